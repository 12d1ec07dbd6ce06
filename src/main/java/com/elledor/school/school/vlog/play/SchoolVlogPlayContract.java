/*
 * Declares the three roles of the vlog play screen. The model sends detail, like, cancel-like,
 * list and share requests. The presenter both forwards those requests and relays their results,
 * and the view receives the results to update the screen.
 */
package com.elledor.school.school.vlog.play;

import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;

import java.util.List;

public interface SchoolVlogPlayContract {
    /**
     * Result callbacks implemented by the play activity; the presenter calls these after the model
     * reports back.
     */
    interface SchoolVlogPlayView {
        void showMessage(String msg);

        void onDetailSuccess(SchoolVlogBean vlogBean);

        void onDetailError(String msg);

        void onLoadMoreSuccess(List<SchoolVlogBean> list);

        void onLoadFail(String msg);

        void onLikeResult(boolean result, String msg);
        void onShareSuccess();
    }

    interface SchoolVlogPlayPresenter {
        void showMessage(String msg);

        void onDetailSuccess(SchoolVlogBean vlogBean);

        void onDetailError(String msg);

        void onLoadMoreSuccess(List<SchoolVlogBean> list);

        void onLoadFail(String msg);

        void onLikeResult(boolean result, String msg);

        /**
         * s is the user name. An empty value is passed when no login is stored.
         */
        void getDetail(int videoId, String s);
        void like(int videoId, String s);
        void cancelLike(int videoId, String s);
        /**
         * i is the tag id, where 0 selects the general feed. lastId and lastBoost identify the
         * last item already shown.
         */
        void loadList(int i, int lastId, int lastBoost);

        void share(int videoId);
        void onShareSuccess();
    }

    /**
     * Request side only; results go back through the presenter passed to the model.
     */
    interface SchoolVlogPlayModel {
        void getDetail(int videoId, String s);
        void like(int videoId, String s);
        void cancelLike(int videoId, String s);
        void loadList(int i, int lastId, int lastBoost);
        void share(int videoId);
    }
}
