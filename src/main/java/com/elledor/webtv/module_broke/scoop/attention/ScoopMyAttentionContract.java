package com.elledor.webtv.module_broke.scoop.attention;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

/**
 * MVP contract for the scoops the user follows. brokeId "0" asks for the first page.
 * Error codes: 2 nothing followed, 3 no more, 4 first page failed, 5 later page failed.
 */
public interface ScoopMyAttentionContract {

    interface ScoopMyAttentionModel {
        void loadAttention(String brokeId);
    }

    interface ScoopMyAttentionView {
        void showAttentionList(List<ScoopListBean> list, boolean isLoadMore);

        void showError(int code, String msg);
    }

    interface ScoopMyAttentionPresenter {
        void loadAttention(String brokeId);

        void showAttentionList(List<ScoopListBean> list, boolean isLoadMore);

        void dispatchError(int code, String msg);
    }
}
