/*
 * Performs the politics screen's network requests and reports every outcome to the presenter. Each
 * request adds the site id and site title from CommonUtils. Results arrive in callbacks and are
 * passed on with the section position captured by the closure. Errors and empty replies are both
 * reported as null, so the view needs only one check for an empty result.
 */
package com.elledor.webtv.module_news.news.politics;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class PoliticsModel implements PoliticsContract.PoliticsModel {
    private PoliticsPresenter presenter;


    public PoliticsModel(PoliticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadChildren(String catalogId,int position) {
        EasyHttp.get(NewsUrl.UNION_LIST)
                .params("siteId", ""+CommonUtils.getInstance().getSiteId())
                .params("tagName",
                        CommonUtils.getInstance().getSiteTitle())
                .params("type", "0")
                .params("setions",catalogId)
                .execute(new SimpleCallBack<List<UnionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onChildrenLoaded(null,position);
                    }

                    @Override
                    public void onSuccess(List<UnionBean> data) {
                        if (data != null && data.size() > 0){
                            presenter.onChildrenLoaded(data,position);
                        }else {
                            presenter.onChildrenLoaded(null,position);
                        }

                    }
                });
    }

    @Override
    public void loadNews(String catalogId, int position) {
        EasyHttp.get(NewsUrl.CATALOG_NEWS_LIST)
                .params("tagName",
                        CommonUtils.getInstance().getSiteTitle())
                .params("siteId",
                        String.valueOf(
                                CommonUtils.getInstance().getSiteId()))
                .params("catalogID", catalogId)
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onNewsLoaded(null,position);
                    }

                    @Override
                    public void onSuccess(List<NewsBean> data) {

                        if (data != null && data.size() > 0){
                            presenter.onNewsLoaded(data,position);
                        }else {
                            presenter.onNewsLoaded(null,position);
                        }


                    }
                });
    }

    @Override
    public void loadCategories(String catalogId) {
        EasyHttp.get(NewsUrl.UNION_LIST)
                .params("siteId",""+CommonUtils.getInstance().getSiteId())
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("type", "0")
                .params("setions",catalogId)
                .timeOut(10000L)
                .execute(new SimpleCallBack<List<UnionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onCategoriesLoaded(null);
                    }

                    @Override
                    public void onSuccess(List<UnionBean> data) {
                        if (data != null && data.size() > 0){
                            presenter.onCategoriesLoaded(data);
                        }else {
                            presenter.onCategoriesLoaded(null);
                        }
                    }
                });
    }
}
