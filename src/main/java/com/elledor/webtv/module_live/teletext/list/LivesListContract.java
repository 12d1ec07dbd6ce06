/*
 * Groups the view, presenter and model roles of the live-list screen. The presenter starts loads
 * on the model and gets results back, and each result call carries isMore, which is true when the
 * data extends the list rather than replacing it.
 */
package com.elledor.webtv.module_live.teletext.list;

import com.elledor.webtv.commonlib.entity.live.LiveRoomBean;

import java.util.List;

public class LivesListContract {
    public interface LiveListView {
        void showLives(List<LiveRoomBean> list, boolean isMore);

        void showError(String msg, boolean isMore);

        void showEmpty(boolean isMore);
    }

    public interface LiveListPresenter {
        void loadLiveList(String lastId, String liveType);

        void showLives(List<LiveRoomBean> list, boolean isMore);

        void showError(String msg, boolean isMore);
    }

    public interface LiveListModel {
        void loadLiveList(String lastId, String liveType);
    }
}
