/*
 * Requests a list of followed users for the circle user-center screen and passes the outcome back
 * to the presenter that created this model. Each call makes a new timestamp and derives a key from
 * it. It then encrypts form-style parameters with DESedeUtil and posts them to
 * CircleUrl.uploadUrl. Results arrive asynchronously, through the presenter's showUsers on success
 * or loadUsers on failure.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FollowUserCenterModel implements FollowUserCenterContract.FollowUserCenterModel {

    private FollowUserCenterPresenter presenter;

    public FollowUserCenterModel(FollowUserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadFollowing(String userName, String followUserId) {
        // 以时间戳加固定前后缀作为请求加密密钥
        String mTimeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // The operation name goes inside the encrypted body, not in the URL.
        String method = "ownUcenter";
        String mSalt = "XX"+ mTimeStamp +"XXXXX";
        // The query string carries the same timestamp that is embedded in the key, so the key and
        // the URL must both come from this one format call.
        String url = CircleUrl.uploadUrl + "?" + "timestamp=" + mTimeStamp;

        // followUserId is sent as lastId, and the username is read from CommonUtils.
        String open = DESedeUtil.encrypt(mSalt
                , "siteId=" + CommonUtils.getInstance().getSiteId() + "&" +
                        "method=" + method + "&" +
                        "username=" + CommonUtils.getInstance().getUserName() + "&" +
                        "lastId=" + followUserId);

        PostRequest postRequest = (PostRequest) EasyHttp.post(url)
                .upString(open)
                .setEncrypt(true)
                .setEncryptKey(mSalt);

        postRequest.execute(new SimpleCallBack<List<CircleHomeBean>>() {
            @Override
            public void onError(ApiException e) {
                // Every failure is reported as type 1, which the presenter routes to the view's
                // showFailure with this fixed message.
                presenter.loadUsers(1, "解析异常，加载失败！");
            }

            @Override
            public void onSuccess(List<CircleHomeBean> data) {
                presenter.showUsers(data);
            }
        });
    }
}
