/*
 * Sends follow and unfollow requests for one item on behalf of the current user. Both methods
 * follow the same path: they read the user name from CommonUtils, issue a GET with the name and
 * the item id as query parameters, and parse a successful body into an ApiResult and read its
 * code.
 */
package com.elledor.webtv.module_broke.scoop.itemview;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_broke.common.BrokeUrl;

public class ScoopItemModel implements ScoopItemContract.ScoopItemModel{

    private ScoopItemPresenter presenter;

    public ScoopItemModel(ScoopItemPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * The outcome is handled only inside the callback, so the caller cannot learn from the return
     * value whether the follow succeeded.
     */
    @Override
    public void addAttention(String brokeId) {
        // The user name is looked up on every call rather than cached, so each request carries
        // whatever name CommonUtils holds at that moment.
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.attentionAddUrl)
                .params("userName", userName)
                .params("borkeId", brokeId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String responseStr) {
                        Gson gson = new Gson();
                        // The body is parsed into the generic ApiResult wrapper, and only its code
                        // is read from it.
                        ApiResult responseBean = gson.fromJson(responseStr, ApiResult.class);
                        responseBean.getCode();
                    }
                });
    }

    /**
     * Mirrors addAttention with the same parameter names, so the server can tell follow from
     * unfollow only by the endpoint URL.
     */
    @Override
    public void cancelAttention(String brokeId) {
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.attentionUnSubscribeUrl)
                .params("userName", userName)
                .params("borkeId", brokeId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String responseStr) {
                        Gson gson = new Gson();
                        ApiResult responseBean = gson.fromJson(responseStr, ApiResult.class);
                        responseBean.getCode();
                    }
                });
    }
}
