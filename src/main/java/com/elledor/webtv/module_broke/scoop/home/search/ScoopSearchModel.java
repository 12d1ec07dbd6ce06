/*
 * Runs one search request and turns its result into presenter callbacks. A GET is sent with the
 * site ID, the paging cursor brokeId and the keyword. isLoadMore is derived from the cursor: any
 * value other than "0" counts as a load-more.
 */
package com.elledor.webtv.module_broke.scoop.home.search;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.module_broke.common.BrokeUrl;

import java.util.List;

public class ScoopSearchModel implements ScoopSearchContract.ScoopSearchModel {

    private ScoopSearchPresenter presenter;

    public ScoopSearchModel(ScoopSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void search(String brokeId, String key) {
        // The numeric site ID is turned into a string by concatenation for the query parameter.
        String siteId = CommonUtils.getInstance().getSiteId() + "";
        EasyHttp.get(BrokeUrl.searchBrokeUrl)
                .params("siteId", siteId)
                .params("brokeId", brokeId)
                .params("key", key)
                .execute(new SimpleCallBack<List<ScoopListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // 请求失败
                        if (e.getCode() == 202) {
                            // Error code 202 is reported with the no-results message and any other
                            // error with the generic failure message. Both carry the same
                            // isLoadMore flag, so the view chooses between a toast and the error
                            // mask.
                            presenter.onLoadError("暂无任何相关内容!", !"0".equals(brokeId));
                        } else {
                            presenter.onLoadError("加载失败!", !"0".equals(brokeId));
                        }
                    }

                    @Override
                    public void onSuccess(List<ScoopListBean> newsList) {
                        // For example, brokeId "0" gives false and the view clears its list, while
                        // "87" gives true and the view appends.
                        presenter.onLoadSuccess(newsList, !"0".equals(brokeId));
                    }
                });
    }
}
