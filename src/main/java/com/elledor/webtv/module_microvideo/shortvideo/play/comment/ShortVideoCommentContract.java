package com.elledor.webtv.module_microvideo.shortvideo.play.comment;

import java.util.List;

/**
 * MVP contract of the comment popup of a short video.
 */
public interface ShortVideoCommentContract {
    interface ShortVideoCommentView {
        /**
         * isAdd is true for a following page, false for the first one.
         */
        void showComments(List<ShortVideoCommentBean> comments, boolean isAdd);

        void showLoadError(String msg, boolean isAdd);

        void showCommentSuccess();

        void showMessage(String msg);
    }

    interface ShortVideoCommentPresenter {
        void loadComments(String workId, int page);

        void sendComment(String workId, String phone, String content);
    }

    interface ShortVideoCommentModel {
        void loadComments(String workId, int page);

        void sendComment(String workId, String phone, String content);
    }
}
