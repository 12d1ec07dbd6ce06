/*
 * Fetches one page of the user's orders over HTTP and reports back to the presenter. Empty or
 * failed results go to showError, and non-empty lists go to showOrders. Every callback marks the
 * result as a load-more unless the requested page was "1".
 */
package com.elledor.webtv.module_user.score.detail.order.mine;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.entity.shop.ShopOrderBean;
import com.elledor.webtv.module_user.common.UserUrl;

import java.util.List;

public class ShopOrderMineModel implements ShopOrderMineContract.ShopOrderMineModel {

    private ShopOrderMinePresenter presenter;

    public ShopOrderMineModel(ShopOrderMinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadOrders(final String phone, final String page) {
        ((GetRequest) EasyHttp.get(UserUrl.ORDER_LIST_URL)
                .params("page", page)
                .params("phone", phone))
                .execute(new SimpleCallBack<List<ShopOrderBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is reported as empty content rather than a failure, so the view
                        // shows its empty image.
                        if (e.getCode() == 202) {
                            // The load-more flag comes from the page string: "1" gives false and
                            // "2" gives true.
                            presenter.showError("暂无任何内容！", !page.equals("1"));
                        } else {
                            presenter.showError("请求失败，请重新获取！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<ShopOrderBean> data) {
                        // A null or empty list is handled like code 202, through the empty-content
                        // error path.
                        if (data != null && data.size() > 0) {
                            presenter.showOrders(data, !page.equals("1"));
                        } else {
                            presenter.showError("暂无任何内容！", !page.equals("1"));
                        }
                    }
                });
    }
}
