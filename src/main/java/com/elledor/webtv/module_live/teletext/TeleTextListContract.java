package com.elledor.webtv.module_live.teletext;

import com.elledor.webtv.commonlib.entity.live.TeleTextBean;

import java.util.List;

/**
 * View, presenter and model of the teletext live lists. isLoadMore tells a load-more reply from a
 * first page or refresh.
 */
public class TeleTextListContract {
    public interface TeleTextListView {
        /**
         * list holds at least one item.
         */
        void showList(List<TeleTextBean> list, boolean isLoadMore);

        void showEmpty(String error, boolean isLoadMore);

        void showNetworkError(String message, boolean isLoadMore);

        void showError(String message, boolean isLoadMore);

        void onPasswordChecked(boolean isEffect, TeleTextBean bean);
    }

    public interface TeleTextListPresenter {
        void getList(String lastId, String type);

        void checkPassword(String sceneId, String password, TeleTextBean bean);
    }

    public interface TeleTextListModel {
        void loadList(String lastId, String type);

        void checkPassword(String sceneId, String password, TeleTextBean bean);
    }
}
