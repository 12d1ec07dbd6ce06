/*
 * Relays user-centre calls: load requests from the view go to its model, and model results go back
 * to the view, with no logic of its own.
 */
package com.elledor.school.school.center;

import com.elledor.webtv.commonlib.entity.school.SchoolCenterBean;
import com.elledor.webtv.commonlib.entity.school.SchoolCertificateBean;

public class SchoolCenterPresenter implements SchoolCenterContract.SchoolCenterPresenter {

    /**
     * The view that receives every result; it is fixed at construction.
     */
    private SchoolCenterContract.SchoolCenterView view;
    private SchoolCenterModel model;

    public SchoolCenterPresenter(SchoolCenterContract.SchoolCenterView view) {
        this.view = view;
        // The model is built with this presenter, so each view, presenter and model triple is
        // created together by the view.
        this.model = new SchoolCenterModel(this);
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void showLoadError(String message) {
        view.showLoadError(message);
    }

    @Override
    public void loadHomePage(String username) {
        model.loadHomePage(username);
    }

    @Override
    public void loadReporterCard(String username) {
        model.loadReporterCard(username);
    }

    @Override
    public void showCenterInfo(SchoolCenterBean bean) {
        view.showCenterInfo(bean);
    }

    @Override
    public void showCertificate(SchoolCertificateBean bean) {
        view.showCertificate(bean);
    }
}
