/*
 * Defines the three roles of the user-centre screen: the view renders results, the model issues
 * the home-page and reporter-card requests, and the presenter relays calls between them in both
 * directions.
 */
package com.elledor.school.school.center;

import com.elledor.webtv.commonlib.entity.school.SchoolCenterBean;
import com.elledor.webtv.commonlib.entity.school.SchoolCertificateBean;

public interface SchoolCenterContract {
    interface SchoolCenterModel {
        void loadHomePage(String username);
        void loadReporterCard(String username);
    }

    interface SchoolCenterView {
        void showMessage(String message);
        void showLoadError(String message);
        void showCenterInfo(SchoolCenterBean bean);
        void showCertificate(SchoolCertificateBean bean);
    }

    /**
     * Declares both directions, so the model reports back through the same object the view uses to
     * start loads.
     */
    interface SchoolCenterPresenter {
        void showMessage(String message);
        void showLoadError(String message);
        void loadHomePage(String username);
        void loadReporterCard(String username);
        void showCenterInfo(SchoolCenterBean bean);
        void showCertificate(SchoolCertificateBean bean);
    }
}
