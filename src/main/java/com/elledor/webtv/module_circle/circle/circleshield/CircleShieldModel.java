/*
 * Sends the block-list screen's three requests (block a user, unblock a user, load the blocked
 * list) and reports each outcome to CircleShieldPresenter. Every request follows the same steps:
 * take a timestamp of the current time, build a key from it, and write a query naming the method
 * with the site id and the current username. That query is encrypted with the key and posted to
 * the circle endpoint, whose URL carries the timestamp. The tapped row's ImageView is passed
 * through untouched so the presenter can hand it back to the view.
 */
package com.elledor.webtv.module_circle.circle.circleshield;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 描述：屏蔽列表model
 */
public class CircleShieldModel implements CircleShieldContract.CircleShieldModel {
    private CircleShieldPresenter presenter;

    public CircleShieldModel(CircleShieldPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void block(String dstUserName, ImageView shield) {
        // The timestamp is seventeen digits, from year down to milliseconds. The same value goes
        // into both the key and the URL, so both are taken from this one call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = dateFormat.format(new Date());
        String desKeys = "XX" + timestamp + "XXXXX";

        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;
        String nameMine = CommonUtils.getInstance().getUserName();
        // nameMine is the acting user and dstUserName is the user being blocked; both go into the
        // encrypted body, not the URL.
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=block&username=" + nameMine+"&dstUsername="+dstUserName;
        params = DESedeUtil.encrypt(desKeys, params);   //des基于密钥desKeys加密参数params
           EasyHttp.post(url)
                .upString(params)
                .setEncrypt(true)
                .setEncryptKey(desKeys)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A transport failure always gives this fixed text; only a server reply
                        // with a code other than 200 gets a code-specific message.
                        presenter.showBlockError("网络异常，屏蔽失败！");
                    }

                    @Override
                    public void onSuccess(String strResult) {
                        Gson gson = new Gson();
                        // The reply is parsed here only for its status code. A code of 200 counts
                        // as success, and any other code is turned into a message by CircleUtils.
                        ApiResult bean = gson.fromJson(strResult, ApiResult.class);
                        if (bean.getCode() == 200) {
                            presenter.showBlocked("您已屏蔽该用户！",shield);
                        } else {
                            presenter.showBlockError(CircleUtils.getInteractionMessage(bean.getCode()));
                        }
                    }
                });

    }

    @Override
    public void unblock(String dstUserName, ImageView shield) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = dateFormat.format(new Date());
        String desKeys = "XX" + timestamp + "XXXXX";

        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;

        String nameMine = CommonUtils.getInstance().getUserName();
        // This is the same request as block, except for the method name.
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=unblock&username=" + nameMine+"&dstUsername="+dstUserName;
        params = DESedeUtil.encrypt(desKeys, params);//des基于密钥desKeys加密参数params
        EasyHttp.post(url)
                .upString(params)
                .setEncrypt(true)
                .setEncryptKey(desKeys)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showUnblockError("网络异常，取消失败！");
                    }

                    @Override
                    public void onSuccess(String strResult) {
                        Gson gson = new Gson();
                        ApiResult bean = gson.fromJson(strResult, ApiResult.class);
                        if (bean.getCode() == 200) {
                            presenter.showUnblocked("解除屏蔽成功！",shield);
                        } else {
                            presenter.showUnblockError(CircleUtils.getInteractionMessage(bean.getCode()));
                        }
                    }
                });

    }

    @Override
    public void loadBlockedList() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = dateFormat.format(new Date());
        String desKeys = "XX" + timestamp + "XXXXX";

        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;
        String nameMine = CommonUtils.getInstance().getUserName();
        // There is no target user here, because the list is of users blocked by nameMine.
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=defriendList&username=" + nameMine;
        params = DESedeUtil.encrypt(desKeys, params);   //des基于密钥desKeys加密参数params
        // The callback's type argument delivers the reply already parsed as a user list, unlike
        // block and unblock, which parse their replies themselves.
        EasyHttp.post(url)
                .upString(params)
                .setEncrypt(true)
                .setEncryptKey(desKeys)
                .execute(new SimpleCallBack<List<CircleHomeBean.User>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Type 1 marks this as a list failure. The message is derived from the
                        // exception's code rather than being fixed text as in block and unblock.
                        presenter.showListError(1, CircleUtils.getInteractionMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.User> users) {
                        presenter.showUserList(users);
                    }
                });

    }
}
