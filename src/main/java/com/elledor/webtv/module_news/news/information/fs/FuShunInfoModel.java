/*
 * Fetches a menu's section list over HTTP and hands the result to the presenter, reducing each
 * outcome to either a non-empty list or null.
 */
package com.elledor.webtv.module_news.news.information.fs;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class FuShunInfoModel implements FuShunInfoContract.FuShunInfoModel {
    private FuShunInfoPresenter presenter;

    public FuShunInfoModel(FuShunInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestSections(String menuId) {
        // The query carries the site title and site id from CommonUtils, the given menuId, and a
        // fixed menuType of -1 sent as the string "-1".
        EasyHttp.get(NewsUrl.SECTION_LIST)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("menuId", menuId)
                .params("menuType", -1 + "")
                .execute(new SimpleCallBack<List<SectionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Request errors are reported the same way as an empty reply, as null.
                        presenter.showSections(null);
                    }

                    @Override
                    public void onSuccess(List<SectionBean> sections) {
                        // null and empty lists both become null, so a non-null result always holds
                        // at least one section.
                        if (sections != null && sections.size() > 0) {
                            presenter.showSections(sections);
                        } else {
                            presenter.showSections(null);
                        }
                    }
                });
    }
}
