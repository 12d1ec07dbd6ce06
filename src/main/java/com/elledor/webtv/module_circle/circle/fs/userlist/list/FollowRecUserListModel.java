/*
 * Sends the follow, unfollow and two paged user-list requests for the follow/recommend user list,
 * and hands each result back to the presenter passed to its constructor. Every request is built
 * the same way. A millisecond timestamp goes into both the URL query and a per-request key. The
 * key=value parameter string is encrypted with that key through DESedeUtil. EasyHttp then posts it
 * with encryption on and the same key. Follow and unfollow parse the raw JSON into ApiResult
 * themselves and treat code 200 as success. The list calls let the callback deliver a typed
 * List<FollowUserList>.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.list;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowUserList;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 关注/推荐用户列表界面
 */

public class FollowRecUserListModel implements FollowRecUserListContract.UserListModel {

    /**
     * Receives every result and error from the async callbacks; set once in the constructor and
     * never replaced.
     */
    private FollowRecUserListPresenter presenter;

    public FollowRecUserListModel(FollowRecUserListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void follow(String dstUsername, ImageView imageView, int position) {
        // Seventeen digits, from year down to milliseconds. The same value feeds the key and the
        // query string, so both match within one request.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // Per-request key: the timestamp wrapped in fixed text. The body is encrypted with it and
        // it is also handed to setEncryptKey, so the two uses must stay the same string.
        String tokenId = "Z5" + timestamp + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timestamp;
        String username = CommonUtils.getInstance().getUserName();
        // The body joins siteId, method, username and dstUsername as key=value pairs with &, then
        // encrypts the whole string; the method value selects the server action.
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(tokenId, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=follow&username=" + username + "&dstUsername=" + dstUsername))
                .setEncrypt(true)
                .setEncryptKey(tokenId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A transport failure shows a fixed message; the exception's code is not
                        // used on this path.
                        presenter.showToast("网络异常，关注失败！");
                    }

                    @Override
                    public void onSuccess(String followEntity) {
                        Gson gson = new Gson();
                        // Reaching onSuccess only means the call completed; the server's own
                        // outcome is the code inside ApiResult.
                        ApiResult apiResult = gson.fromJson(followEntity, ApiResult.class);
                        // Only code 200 counts as success. The ImageView and position come back
                        // untouched so the view can update the row that was tapped.
                        if(apiResult.getCode() == 200){
                            presenter.onFollowSuccess("关注成功！", imageView, position);
                        }else {
                            // Any other code is turned into a user-facing text by CircleUtils and
                            // shown as a plain toast.
                            presenter.showToast(CircleUtils.getInteractionMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    @Override
    public void unfollow(String dstUsername, ImageView imageView, int position) {
        // Same request steps as follow, with method=unfollow.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String tokenId = "Z5" + timestamp + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timestamp;
        String username = CommonUtils.getInstance().getUserName();
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(tokenId, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=unfollow&username=" + username + "&dstUsername=" + dstUsername))
                .setEncrypt(true)
                .setEncryptKey(tokenId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Unlike follow, the error text here is derived from the exception code
                        // and goes through showErrorToast.
                        presenter.showErrorToast(CircleUtils.getInteractionMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(String followEntity) {
                        Gson gson = new Gson();
                        ApiResult apiResult = gson.fromJson(followEntity, ApiResult.class);
                        if(apiResult.getCode() == 200){
                            // The row's ImageView and position are handed back so the view can
                            // reset that row's follow state.
                            presenter.onUnfollowSuccess("取关成功！", imageView, position);
                        }else {
                            presenter.showErrorToast(CircleUtils.getInteractionMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    /**
     * Type 2 is routed to loadTopUsers. Every other value, including 0 and 1, loads the
     * hot-recommend page in this method.
     */
    @Override
    public void loadUserList(int type, int lastId) {
        if (type == 2) {
            loadTopUsers(lastId);
        } else {
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            String tokenId = "Z5" + timestamp + "I2863";
            String url = CircleUrl.uploadUrl + "?timestamp=" + timestamp;
            String username = CommonUtils.getInstance().getUserName();
            // Same request steps with method=hotRecommendFriendsPage; lastId is sent unchanged for
            // paging.
            EasyHttp.post(url)
                    .upString(DESedeUtil.encrypt(tokenId, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=hotRecommendFriendsPage&username=" + username + "&lastId=" + lastId))
                    .setEncrypt(true)
                    .setEncryptKey(tokenId)
                    .execute(new SimpleCallBack<List<FollowUserList>>() {
                        @Override
                        public void onError(ApiException e) {
                            // Failure is reported as type 1, which the presenter shows as a
                            // refresh error with a code-derived message.
                            presenter.showLoadResult(1, CircleUtils.getInteractionMessage(e.getCode()));
                        }

                        @Override
                        public void onSuccess(List<FollowUserList> followEntity) {
                            // The callback has already parsed the body into the list, so it goes
                            // straight to the presenter.
                            presenter.showUserList(followEntity);
                        }
                    });
        }
    }

    /**
     * 推荐用户列表
     *
     * @param lastId 用于分页查询上一页最后一个用户Id
     */
    @Override
    public void loadTopUsers(int lastId) {
        // Same request steps with method=otherRecommendFriendsPage.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String tokenId = "Z5" + timestamp + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timestamp;
        String username = CommonUtils.getInstance().getUserName();
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(tokenId, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=otherRecommendFriendsPage&username=" + username + "&lastId=" + lastId))
                .setEncrypt(true)
                .setEncryptKey(tokenId)
                .execute(new SimpleCallBack<List<FollowUserList>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failure is reported as type 0, which the presenter shows as a load
                        // error, with a fixed text instead of the error code.
                        presenter.showLoadResult(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onSuccess(List<FollowUserList> followEntity) {
                        presenter.showUserList(followEntity);
                    }
                });
    }
}
