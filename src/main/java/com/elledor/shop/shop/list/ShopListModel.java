/*
 * Posts a request for one page of shops of a given type and passes the parsed list, or a fixed
 * failure message, to the presenter. The site id, type and page are all sent as strings. The
 * failure text does not contain "暂无", so the activity treats it as a real error, not as an empty
 * result.
 */
package com.elledor.shop.shop.list;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean;

import java.util.List;

public class ShopListModel implements ShopListContract.ShopListModel {
    private ShopListPresenter presenter;

    public ShopListModel(ShopListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadList(int typeId, int page) {
        EasyHttp.post(ShopUrl.shopListByTypeUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("type", typeId + "")
                .params("page", page + "")
                .execute(new SimpleCallBack<List<ShopListBean>>() {
                    @Override
                    public void onSuccess(List<ShopListBean> data) {
                        // The list goes on unchanged; showList handles a null list as an empty
                        // result.
                        presenter.showList(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.showError("获取列表失败！");
                    }
                });
    }
}
