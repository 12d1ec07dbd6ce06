/*
 * Requests a menu's section list from the server, adding the current site title and site id from
 * CommonUtils, and reports the outcome to SunnyPresenter. A failed request and a null or empty
 * reply both end in showError, each with its own message; only a non-empty list reaches
 * showSections.
 */
package com.elledor.webtv.module_news.news.sunny;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class SunnyModel implements SunnyContract.CYSunnyModel{
    private SunnyPresenter presenter;

    public SunnyModel(SunnyPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void loadSections(String menuId) {
        // menuType is always sent as "-1". The site title and id are read at call time, so each
        // load uses the current site.
        EasyHttp.get(NewsUrl.SECTION_LIST)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("menuId", menuId)
                .params("menuType", "-1")
                .execute(new SimpleCallBack<List<SectionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The ApiException's details are not shown; every failure gets the same
                        // try-again-later message.
                        presenter.showError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(List<SectionBean> sections) {
                        if (sections != null && sections.size() > 0) {
                            presenter.showSections(sections);
                        } else {
                            presenter.showError("暂无任何内容！");
                        }
                    }
                });
    }
}
