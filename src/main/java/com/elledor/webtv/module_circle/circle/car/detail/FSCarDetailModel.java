/*
 * Fetches one car post for a topic id and hands either the parsed result or a fixed error message
 * to FSCarDetailPresenter. Each call builds a fresh key from the current time, encrypts the query
 * with it and posts it to the circle endpoint.
 */
package com.elledor.webtv.module_circle.circle.car.detail;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleCarDetailBean;
import com.elledor.webtv.module_circle.common.CircleUrl;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FSCarDetailModel implements FSCarDetailContract.FSCarDetailModel {
    private FSCarDetailPresenter presenter;

    public FSCarDetailModel(FSCarDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(int topicId) {
        // The timestamp is seventeen digits, from year down to milliseconds. The key below and the
        // URL's timestamp parameter share this one value, so both must come from the same call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = dateFormat.format(new Date());
        String desKeys = "XX" + timestamp + "XXXXX";

        // The method name and ids travel inside the encrypted body; only the timestamp appears in
        // the URL.
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=fushunTopicInfo&topicId=" + topicId;
        params = DESedeUtil.encrypt(desKeys, params);//des基于密钥desKeys加密参数params
        EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(params)
                .setEncrypt(true)
                .setEncryptKey(desKeys)
                .execute(new SimpleCallBack<CircleCarDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Every request failure gives this same message; the exception's details
                        // are not passed on.
                        presenter.showError("网络异常，加载失败！");
                    }

                    @Override
                    public void onSuccess(CircleCarDetailBean bean) {
                        presenter.showDetail(bean);
                    }
                });
    }
}
