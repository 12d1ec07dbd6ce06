/*
 * Runs the followed-user requests for the presenter. Each method makes a timestamp for that call,
 * builds a key from it, and puts the same timestamp in the URL query. It then encrypts a
 * name=value parameter string with DESedeUtil and posts it through EasyHttp, passing the same key
 * to setEncryptKey. Results and errors go back only through the presenter field, which is set once
 * in the constructor.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist;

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

public class FollowUserListModel implements FollowUserListContract.UserListModel {
    private FollowUserListPresenter presenter;

    public FollowUserListModel(FollowUserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void follow(String dstUsername, ImageView imageView, int position) {
        // The timestamp is 17 digits at millisecond precision: four for the year, two each for
        // month, day, hour, minute and second, and three for milliseconds.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // The key changes with the timestamp. Each request therefore uses its own key, which must
        // match the timestamp sent in the URL.
        String key = "Z5" + timestamp + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timestamp;

        String userName = CommonUtils.getInstance().getUserName();
        // The parameters are joined with "&", and the values are inserted as given. dstUsername
        // names the account to follow.
        String json = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=follow" + "&username=" + userName + "&dstUsername=" + dstUsername;
        String body = DESedeUtil.encrypt(key, json);

        EasyHttp.post(url)
                .upString(body)
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A transport failure always shows the same fixed text, whatever the error
                        // code.
                        presenter.showFollowError("网络异常，关注失败！");
                    }

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        // The raw body is parsed into ApiResult. Code 200 counts as success, and
                        // any other code is turned into a message by CircleUtils.
                        ApiResult apiResult = gson.fromJson(result, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            // imageView and position are returned unchanged, so the caller can
                            // tell which row the result belongs to.
                            presenter.onFollowSuccess("关注成功！", imageView, position);
                        } else {
                            presenter.showFollowError(CircleUtils.getInteractionMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    @Override
    public void unfollow(String dstUsername, ImageView imageView, int position) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timestamp + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timestamp;

        String userName = CommonUtils.getInstance().getUserName();
        String json = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=unfollow" + "&username=" + userName + "&dstUsername=" + dstUsername;
        String body = DESedeUtil.encrypt(key, json);

        EasyHttp.post(url)
                .upString(body)
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Unlike follow, a transport failure here is turned into a message from
                        // the exception's code.
                        presenter.showUnfollowError(CircleUtils.getInteractionMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        ApiResult apiResult = gson.fromJson(result, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.onUnfollowSuccess("取关成功！", imageView, position);
                        } else {
                            presenter.showUnfollowError(CircleUtils.getInteractionMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    @Override
    public void loadUserList() {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timestamp + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timestamp;

        String userName = CommonUtils.getInstance().getUserName();
        String json = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=followList" + "&username=" + userName;
        String body = DESedeUtil.encrypt(key, json);

        // Because the callback type is List<FollowUserList>, EasyHttp hands over the parsed list
        // directly, with no code check here.
        EasyHttp.post(url)
                .upString(body)
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(new SimpleCallBack<List<FollowUserList>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error type 0 makes the presenter call showRefreshError.
                        presenter.dispatchLoadError(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onSuccess(List<FollowUserList> list) {
                        presenter.showUserList(list);
                    }
                });
    }

    @Override
    public void loadDefaultUserList() {
        // Builds the same request as loadUserList with method followList. Only the error handling
        // differs.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timestamp + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timestamp;

        String userName = CommonUtils.getInstance().getUserName();
        String json = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=followList" + "&username=" + userName;
        String body = DESedeUtil.encrypt(key, json);

        EasyHttp.post(url)
                .upString(body)
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(new SimpleCallBack<List<FollowUserList>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error type 1 makes the presenter call showLoadError, with a message
                        // taken from the exception's code.
                        presenter.dispatchLoadError(1, CircleUtils.getInteractionMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(List<FollowUserList> list) {
                        presenter.showUserList(list);
                    }
                });
    }
}
