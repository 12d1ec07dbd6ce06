/*
 * Sends the follow, unfollow, fans-list and recommended-friends requests for the hot user list and
 * reports each outcome to the presenter given at construction. Every request is built the same
 * way. A millisecond timestamp is formatted and wrapped in fixed text to form that request's key,
 * and it is also appended to CircleUrl.uploadUrl as a query parameter. A form-style body naming
 * the site, method and current user is encrypted with DESedeUtil under that key, and EasyHttp
 * posts it with encryption enabled. Results reach the caller only through the presenter's
 * callbacks, never as return values.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.hot;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.FollowRecUserListBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FollowHotUserListModel implements FollowHotUserListContract.HotUserListModel {
    /**
     * Receives every result. The presenter builds this model with itself as the argument, so the
     * two hold references to each other.
     */
    private FollowHotUserListPresenter presenter;

    public FollowHotUserListModel(FollowHotUserListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 用户关注
     *
     * @param dstUsername
     */
    @Override
    public void followUser(String dstUsername, ImageView comfirmView, int postion) {
        // 加密参数
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // Formatted once to 17 digits with millisecond precision and reused for both the key and
        // the URL, so the two always match. Formatting twice could give values a millisecond
        // apart.
        String timestamp = sdf.format(new Date());
        String secretKey = "Z5" + timestamp + "I2863";

        // The timestamp goes unencrypted in the query string, while the body is encrypted.
        String uploadUrl = CircleUrl.uploadUrl+"?timestamp="+timestamp;
        String userName = CommonUtils.getInstance().getUserName();

        // Example body: siteId=<site>&method=follow&username=<me>&dstUsername=<target>. Between
        // follow and unfollow, only the method value differs.
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=follow"+
                "&username=" + userName+"&dstUsername="+dstUsername;
        String params = DESedeUtil.encrypt(secretKey,content);
        // The encrypted body is uploaded as a raw string, and setEncrypt(true) with setEncryptKey
        // gives EasyHttp the same per-request key.
        EasyHttp.post(uploadUrl)
                .upString(params)
                .setEncrypt(true)
                .setEncryptKey(secretKey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Transport failures get a fixed network-error message rather than one
                        // derived from the exception code.
                        presenter.showFollowFailed("网络异常，关注失败！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The callback is typed String, so the reply is parsed here into
                        // ApiResult. Only code 200 counts as success.
                        ApiResult apiResult = new Gson().fromJson(s,ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            // The image view and position are passed back unchanged so the view
                            // can update the row that was tapped.
                            presenter.onFollowSuccess("关注成功！",comfirmView,postion);
                        }else {
                            // Any non-200 code is turned into display text by
                            // CircleUtils.getInteractionMessage.
                            presenter.showFollowFailed(CircleUtils.getInteractionMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    /**
     * Same request shape as followUser, with method=unfollow. Unlike followUser, transport errors
     * here are mapped through getInteractionMessage using the exception's code.
     */
    @Override
    public void unfollowUser(String dstUsername, ImageView imageView,int position) {
        // 加密参数
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = sdf.format(new Date());
        String secretKey = "Z5" + timestamp + "I2863";

        String uploadUrl = CircleUrl.uploadUrl+"?timestamp="+timestamp;
        String userName = CommonUtils.getInstance().getUserName();

        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=unfollow"+
                "&username=" + userName+"&dstUsername="+dstUsername;
        String params = DESedeUtil.encrypt(secretKey,content);
        EasyHttp.post(uploadUrl)
                .upString(params)
                .setEncrypt(true)
                .setEncryptKey(secretKey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showUnfollowFailed(CircleUtils.getInteractionMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResult apiResult = new Gson().fromJson(s,ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.onUnfollowSuccess("取关成功！",imageView,position);
                        }else {
                            presenter.showUnfollowFailed(CircleUtils.getInteractionMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    /**
     * Requests method=fansList for the current user with no target user. Errors are reported as
     * list type 0, which the presenter shows through the view's empty-state error.
     */
    @Override
    public void loadHotUsers() {
        // 加密参数
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = sdf.format(new Date());
        String secretKey = "Z5" + timestamp + "I2863";

        String uploadUrl = CircleUrl.uploadUrl+"?timestamp="+timestamp;
        String userName = CommonUtils.getInstance().getUserName();

        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=fansList"
                + "&username=" + userName;
        String params = DESedeUtil.encrypt(secretKey,content);
        // The callback's generic type makes EasyHttp deliver the reply as a list of
        // CircleHomeBean.User instead of a raw string.
        EasyHttp.post(uploadUrl)
                .upString(params)
                .setEncrypt(true)
                .setEncryptKey(secretKey)
                .execute(new SimpleCallBack<List<CircleHomeBean.User>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.updateListType(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.User> userList) {

                    }
                });
    }

    /**
     * 得到用户推荐列表数据
     */
    @Override
    public void loadData() {
        // 加密参数
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = sdf.format(new Date());
        String secretKey = "Z5" + timestamp + "I2863";

        String uploadUrl = CircleUrl.uploadUrl+"?timestamp="+timestamp;
        String userName = CommonUtils.getInstance().getUserName();

        // Sends method=moreRecommendFriends with only the current user. The callback type has the
        // reply delivered directly as a FollowRecUserListBean.
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=moreRecommendFriends"
                + "&username=" + userName;
        String params = DESedeUtil.encrypt(secretKey,content);
        EasyHttp.post(uploadUrl)
                .upString(params)
                .setEncrypt(true)
                .setEncryptKey(secretKey)
                .execute(new SimpleCallBack<FollowRecUserListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // List type 1 routes to the view's showLoadError, with the message derived
                        // from the exception code.
                        presenter.updateListType(1,CircleUtils.getInteractionMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(FollowRecUserListBean followRecUserListBean) {
                            // The bean is forwarded as received, with no check on its contents.
                            presenter.showRecommendList(followRecUserListBean);
                    }
                });
    }
}
