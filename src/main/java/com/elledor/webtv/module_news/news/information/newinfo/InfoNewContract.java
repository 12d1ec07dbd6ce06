/*
 * Declares the roles for loading a menu's sections. The model requests them by menu id, the
 * presenter forwards either a list or an error message, and the view shows tabs or an error
 * dialog.
 */
package com.elledor.webtv.module_news.news.information.newinfo;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public interface InfoNewContract {
    interface InfoNewView{
        void showSections(List<SectionBean> list);
        void showErrorDialog(String msg);
    }
    interface InfoNewPresenter{
        void loadSections(String menuId);
        void showSections(List<SectionBean> list);
        void showError(String msg);
    }
    interface InfoNewModel{
        void requestSections(String menuId);
    }
}
