/*
 * Sends the network request for union sections and reports back only through the presenter given
 * to its constructor. loadUnions issues a GET to NewsUrl.GET_UNION with the site id, site title,
 * type and section id. A failure forwards the exception message, and a null or empty result
 * becomes an error, so views only receive non-empty lists.
 */
package com.elledor.webtv.module_news.news.union.union;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class UnionModel implements UnionContract.UnionModel {

    private UnionPresenter presenter;

    public UnionModel(UnionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadUnions(String id, int type) {
        GetRequest request = EasyHttp.get(NewsUrl.GET_UNION);
        // Appending "" converts the site id to the String form that params takes; type is
        // converted the same way below.
        request.params("siteId", CommonUtils.getInstance().getSiteId() + "");
        request.params("tagName", CommonUtils.getInstance().getSiteTitle());
        request.params("type", type + "");
        // The section id is sent under the "setions" key.
        request.params("setions", id);
        request.execute(new SimpleCallBack<List<UnionBean>>() {
            @Override
            public void onError(ApiException e) {
                presenter.showError(e.getMessage());
            }

            @Override
            public void onSuccess(List<UnionBean> t) {
                // Checking for null before size keeps an absent body from throwing; both null and
                // empty lead to the same error message.
                if (t != null && t.size() > 0) {
                    presenter.showUnions(t);
                } else {
                    presenter.showError("暂无任何内容！");
                }
            }
        });
    }
}
