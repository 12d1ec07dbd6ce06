/*
 * Requests the section list for a menu over HTTP GET and reports the result to its presenter,
 * either as a non-empty list or as an error message.
 */
package com.elledor.webtv.module_news.news.information.newinfo;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class InfoNewModel implements InfoNewContract.InfoNewModel {
    private InfoNewPresenter presenter;
    public InfoNewModel(InfoNewPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void requestSections(String menuId) {
        // menuType is always sent as "-1", together with the site title and site id from
        // CommonUtils.
        GetRequest getRequest = EasyHttp.get(NewsUrl.SECTION_LIST)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId",""+ CommonUtils.getInstance().getSiteId())
                .params("menuId",menuId)
                .params("menuType","-1");

        getRequest.execute(new SimpleCallBack<List<SectionBean>>() {

            @Override
            public void onError(ApiException e) {
                // The exception's message becomes the error dialog text directly.
                presenter.showError(e.getMessage());
            }

            @Override
            public void onSuccess(List<SectionBean> list) {
                // A null or empty list is reported as an error. As a result, the view never builds
                // a pager with zero pages from this request.
                if(list != null && list.size() > 0){
                    presenter.showSections(list);
                }else{
                    presenter.showError("暂无任何内容！");
                }
            }
        });
    }
}
