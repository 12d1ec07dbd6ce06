/*
 * Sends like and dislike requests for an item as GET calls carrying the current user name and the
 * item id, then reports the outcome to the presenter. Each reply is parsed with Gson and counts as
 * success only when its code is 200; a network error or any other code reports failure, always
 * with the same id so the presenter can match the result to its item.
 */
package com.elledor.webtv.module_broke.utils.itemview;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_broke.common.BrokeUrl;

public class ScoopItemModel implements ScoopItemContract.ScoopItemModel {

    /**
     * Receives every result; it is set once in the constructor, which ScoopItemPresenter calls
     * with itself.
     */
    private ScoopItemPresenter presenter;

    public ScoopItemModel(ScoopItemPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A like goes to attentionAddUrl, while sendDislike below uses attentionUnSubscribeUrl, as the
     * detail page's follow and cancel do.
     * borkeId is final so the anonymous callback can capture it.
     */
    @Override
    public void sendLike(final String borkeId) {
        // The user name is read at call time, so a login change between calls is picked up.
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.attentionAddUrl)
                .params("userName", userName)
                .params("borkeId", borkeId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onLikeResult(false, borkeId);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // HTTP success alone isn't enough: the body's code must be 200, so a reply
                        // carrying code 401 still reports false.
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.onLikeResult(true, borkeId);
                        } else {
                            presenter.onLikeResult(false, borkeId);
                        }
                    }
                });
    }

    @Override
    public void sendDislike(final String borkeId) {
        String userName = CommonUtils.getInstance().getUserName();
        // Same flow as sendLike but against the unsubscribe URL, reporting through
        // onDislikeResult.
        EasyHttp.get(BrokeUrl.attentionUnSubscribeUrl)
                .params("userName", userName)
                .params("borkeId", borkeId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onDislikeResult(false, borkeId);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.onDislikeResult(true, borkeId);
                        } else {
                            presenter.onDislikeResult(false, borkeId);
                        }
                    }
                });
    }
}
