/*
 * Declares the model, view and presenter roles for loading scoop topics: the presenter asks the
 * model for topics, and the model's results or error messages go back through the presenter to the
 * view.
 */
package com.elledor.webtv.module_broke.scoop.home.main;

import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;

import java.util.List;

public interface ScoopHomeMainContract {

    interface ScoopHomeMainModel{
        void getTopic();
    }

    interface ScoopHomeMainView{
        void showTopics(List<ScoopTopicBean> topics);

        void showError(String msg);
    }

    interface ScoopHomeMainPresenter{
        void getTopic();

        void onTopicsLoaded(List<ScoopTopicBean> topics);

        void onError(String msg);
    }

}
