/*
 * Fetches the sections of a menu over HTTP and reports to the presenter either a non-empty list
 * through showSections or a code and message through handleResult.
 */
package com.elledor.webtv.module_news.news.information.info;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class InformationModel implements InformationContract.InformationModel {
    private InformationPresenter presenter;

    public InformationModel(InformationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestSections(String id, String type) {
        // Same endpoint and site parameters as FuShunInfoModel, but menuType comes from the caller
        // instead of a fixed -1.
        EasyHttp.get(NewsUrl.SECTION_LIST)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("menuId", id)
                .params("menuType", type)
                .execute(new SimpleCallBack<List<SectionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Server code 202 is treated as no content and sent as code 2; any other
                        // error is sent as code 1 with a parse-failure message. A 202 error thus
                        // ends in showLoadFailed and the Empty mask state.
                        if (e.getCode() == 202) {
                            presenter.handleResult(2, "暂无任何内容！");
                        }else {
                            presenter.handleResult(1, "解析出错，数据加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<SectionBean> sections) {
                        // A null or empty list also becomes code 2, so showSections is reached
                        // only with at least one section.
                        if (sections != null && sections.size() > 0) {
                            presenter.showSections(sections);
                        } else {
                            presenter.handleResult(2, "暂无任何内容！");
                        }
                    }
                });
    }
}
