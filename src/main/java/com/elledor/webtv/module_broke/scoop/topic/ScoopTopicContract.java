package com.elledor.webtv.module_broke.scoop.topic;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

/**
 * MVP contract for the scoops of one plate (topic). brokeId "0" asks for the first page.
 * Error codes: 2 nothing yet, 3 no more, 4 first page failed, 5 later page failed.
 */
public interface ScoopTopicContract {

    interface ScoopTopicModel {
        void loadTopicList(String userName, String brokeId, String plateId);
    }

    interface ScoopTopicView {
        void onLoadSuccess(List<ScoopListBean> list, boolean isLoadMore);

        void onLoadFailed(int code, String msg);
    }

    interface ScoopTopicPresenter {
        void loadTopicList(String userName, String brokeId, String plateId);

        void onLoadSuccess(List<ScoopListBean> list, boolean isLoadMore);

        void onLoadFailed(int code, String msg);
    }
}
