/*
 * Relays between view and model: requestSections goes to a FuShunInfoModel created in the
 * constructor, and the model's showSections reply reaches the view unchanged, null included.
 */
package com.elledor.webtv.module_news.news.information.fs;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public class FuShunInfoPresenter implements FuShunInfoContract.FuShunInfoPresenter {
    private FuShunInfoContract.FuShunInfoView view;
    private FuShunInfoModel model;

    public FuShunInfoPresenter(FuShunInfoContract.FuShunInfoView view) {
        this.view = view;
        model = new FuShunInfoModel(this);
    }

    @Override
    public void showSections(List<SectionBean> sections) {
        view.showSections(sections);
    }

    @Override
    public void requestSections(String menuId) {
        model.requestSections(menuId);
    }
}
