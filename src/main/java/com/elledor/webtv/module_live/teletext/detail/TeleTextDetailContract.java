package com.elledor.webtv.module_live.teletext.detail;

import com.elledor.webtv.commonlib.entity.live.TeleTextBean;

/**
 * Detail of one teletext live, for its video page and detail pages.
 */
public class TeleTextDetailContract {
    public interface TeleTextDetailView {
        void showDetail(TeleTextBean bean);

        void showError(String message);
    }

    public interface TeleTextDetailPresenter {
        void loadDetail(String id);
    }

    public interface TeleTextDetailModel {
        void loadDetail(String id);
    }
}
