/*
 * Relays calls between view and model. It creates its SchoolCenterCertificateModel in the
 * constructor, passing itself as the callback target. The view's loadCertificate goes to that
 * model, and the model's showCertificate or showError results are forwarded unchanged to the view.
 */
package com.elledor.school.school.center.certificate;

import com.elledor.webtv.commonlib.entity.school.SchoolCertificateBean;

public class SchoolCenterCertificatePresenter implements SchoolCenterCertificateContract.SchoolCenterCertificatePresenter {
    private SchoolCenterCertificateContract.SchoolCenterCertificateView view;
    private SchoolCenterCertificateModel model;

    public SchoolCenterCertificatePresenter(SchoolCenterCertificateContract.SchoolCenterCertificateView view) {
        this.view = view;
        this.model = new SchoolCenterCertificateModel(this);
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void loadCertificate(String username) {
        model.loadCertificate(username);
    }

    @Override
    public void showCertificate(SchoolCertificateBean bean) {
        view.showCertificate(bean);
    }
}
