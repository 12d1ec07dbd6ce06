/*
 * Declares the model, view and presenter roles for the certificate screen. The presenter exposes
 * both the request method and the two result callbacks, so the model reports back through it.
 */
package com.elledor.school.school.center.certificate;

import com.elledor.webtv.commonlib.entity.school.SchoolCertificateBean;

public interface SchoolCenterCertificateContract {
    //Model层
    interface SchoolCenterCertificateModel {
        void loadCertificate(String username);
    }
    //View层
    interface SchoolCenterCertificateView {
        void showError(String error);
        void showCertificate(SchoolCertificateBean bean);
    }
    //Presenter层
    interface SchoolCenterCertificatePresenter {
        void showError(String error);
        void loadCertificate(String username);
        void showCertificate(SchoolCertificateBean bean);
    }
}
