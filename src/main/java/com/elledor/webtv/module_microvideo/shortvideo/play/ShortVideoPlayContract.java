/*
 * Declares the three roles of the play screen. The activity implements the view, the presenter
 * relays calls in both directions, and the model makes the network requests. The presenter
 * interface repeats the view callbacks, so the model reports only to the presenter and never to
 * the view.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

public interface ShortVideoPlayContract {
    interface ShortVideoPlayView {
        void updateVideo(ShortVideoBean video);

        void showLoadError(String msg);

        void showRefreshError(String msg);
        void showLikeSuccess();
        void showMessage(String msg);

        void appendVideos(List<ShortVideoBean> videos);

        void setCommentCount(String count);
    }

    interface ShortVideoPlayPresenter {
        void updateVideo(ShortVideoBean video);

        void showLoadError(String msg);
        void showLikeSuccess();

        void showMessage(String msg);
        void showRefreshError(String msg);

        void appendVideos(List<ShortVideoBean> videos);

        void setCommentCount(String s);

        /**
         * The activity passes the page number as the second argument.
         */
        void requestVideos(String id,String phone,int type);

        void requestCommentCount(String workId);

        void requestVideoDetail(String workId, String phone);

        void requestLike(String workId, String phone);
    }

    interface ShortVideoPlayModel {
        void requestVideos(String id,String phone, int type);

        void requestCommentCount(String workId);
        void requestVideoDetail(String workId, String phone);
        void requestLike(String workId, String phone);
    }
}
