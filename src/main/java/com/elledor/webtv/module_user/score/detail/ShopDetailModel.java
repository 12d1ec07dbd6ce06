/*
 * Issues the item detail and item stock HTTP requests and reports each result to the owning
 * ShopDetailPresenter. A detail failure becomes a user-facing message for showError. A stock
 * result, or a failure standing in as zero, is passed on to checkExchange.
 */
package com.elledor.webtv.module_user.score.detail;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;
import com.elledor.webtv.module_user.common.UserUrl;

public class ShopDetailModel implements ShopDetailContract.ShopDetailModel {

    private ShopDetailPresenter presenter;

    public ShopDetailModel(ShopDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(String itemId) {
        EasyHttp.get(UserUrl.ITEM_DETAILS_URL)
                .params("itemId", itemId)
                .execute(new SimpleCallBack<ShopListBean2>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 means no item content and gets the no-content text that the
                        // view's showError matches by 暂无. Every other code gets a try-later
                        // message.
                        if (e.getCode() == 202) {
                            presenter.showError("暂无任何内容！");
                        }else {
                            presenter.showError("获取失败，请稍后再试！");
                        }
                    }

                    @Override
                    public void onSuccess(ShopListBean2 bean) {
                        // The parsed item goes straight to the view, which fills the text fields
                        // and the banner from it.
                        presenter.showDetail(bean);
                    }
                });
    }

    @Override
    public void queryStock(String itemId) {
        EasyHttp.get(UserUrl.ITEM_STOCK_URL)
                .params("itemId", itemId)
                .execute(new SimpleCallBack<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any stock failure is reported as a stock of 0, so the exchange cannot go
                        // ahead. When the score suffices, the user sees the out-of-stock toast.
                        presenter.checkExchange(0);
                    }

                    @Override
                    public void onSuccess(Integer stock) {
                        presenter.checkExchange(stock);
                    }
                });
    }
}
