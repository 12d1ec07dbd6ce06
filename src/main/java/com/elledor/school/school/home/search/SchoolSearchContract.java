/*
 * Declares the search screen's roles: the view receives results or error messages, the presenter
 * relays both and forwards searches, and the model performs the search.
 */
package com.elledor.school.school.home.search;

import com.elledor.webtv.commonlib.entity.school.SchoolSearchBean;

public interface SchoolSearchContract {
    interface SchoolSearchView {
        void showSearchResult(SchoolSearchBean bean);

        void showError(String message);
    }

    interface SchoolSearchPresenter{
        void showSearchResult(SchoolSearchBean bean);
        void showError(String message);

        void search(String keyword);
    }

    interface SchoolSearchModel{
        void search(String keyword);
    }
}
