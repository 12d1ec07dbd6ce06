/*
 * Relays between a SunnyView and the SunnyModel it creates. loadSections goes down to the model,
 * and the model's callbacks come back through showSections and showError to the view unchanged.
 */
package com.elledor.webtv.module_news.news.sunny;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public class SunnyPresenter implements SunnyContract.SunnyPresenter{
    private SunnyModel model;
    private SunnyContract.SunnyView view;

    public SunnyPresenter(SunnyContract.SunnyView view){
        this.view = view;
        // Passing this presenter lets the model's asynchronous callbacks reach the view through
        // it.
        model = new SunnyModel(this);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void loadSections(String menuId) {
        model.loadSections(menuId);
    }

    @Override
    public void showSections(List<SectionBean> sections) {
        view.showSections(sections);
    }
}
