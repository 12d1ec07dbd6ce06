/*
 * Connects InfoNewActivity to InfoNewModel. loadSections delegates to the model created in the
 * constructor. The model's results are forwarded to the view: success becomes showSections and
 * errors become the error dialog.
 */
package com.elledor.webtv.module_news.news.information.newinfo;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public class InfoNewPresenter implements InfoNewContract.InfoNewPresenter {
    private InfoNewContract.InfoNewView view;
    private InfoNewModel model;
    public InfoNewPresenter(InfoNewContract.InfoNewView view){
        this.view = view;
        model = new InfoNewModel(this);
    }
    @Override
    public void loadSections(String menuId) {
        model.requestSections(menuId);
    }

    @Override
    public void showSections(List<SectionBean> list) {
        view.showSections(list);
    }

    @Override
    public void showError(String msg) {
        view.showErrorDialog(msg);
    }


}
