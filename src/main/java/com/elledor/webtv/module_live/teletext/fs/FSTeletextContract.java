/*
 * Groups the three roles of the teletext screen: a model that starts fetches, a presenter that
 * starts loads and receives results, and a view that displays them. The presenter repeats several
 * of the view's display methods, so results can pass from the model through the presenter to the
 * view.
 */
package com.elledor.webtv.module_live.teletext.fs;

import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.live.TeleTextFSBean;

import java.util.List;

public interface FSTeletextContract {
    interface FSTeletextModel {
        /**
         * Takes an activity status and the current item id, so a later page can be fetched
         * relative to an item already shown.
         */
        void fetchTeletext(String activityStatus,String currentId);

        void fetchRecommend();

        void fetchDetail(String id);

        void fetchBanner();
    }

    interface FSTeletextView {
        void showTeletextList(List<TeleTextFSBean> items);

        void showRecommendList(List<FollowHomeUserBean.RecommendListBean> items);

        void showError(String error);

        void showMoreTeletext(List<TeleTextFSBean> items);

        /**
         * Reports whether a load succeeded, with an error text for the failure case.
         */
        void onLoadResult(boolean isSuccess, String error);

        void onLoadStart();

        void onLoadFinish();

        void onLoadEmpty();
    }

    /**
     * Its load methods match the model's fetch methods one to one, and its show methods match the
     * view's display methods.
     */
    interface FSTeletextPresenter {
        void loadTeletext(String activityStatus,String currentId);

        void loadRecommend();

        void loadDetail(String id);

        void showTeletextList(List<TeleTextFSBean> items);

        void showRecommendList(List<FollowHomeUserBean.RecommendListBean> items);

        void showError(String error);

        void showMoreTeletext(List<TeleTextFSBean> items);

        void onLoadResult(boolean isSuccess, String error);

        void loadBanner();
    }
}
