/*
 * Declares the three roles of the comment screen: the model issues comment requests, the presenter
 * both starts those requests and receives their results, and the view displays what the presenter
 * forwards.
 */
package com.elledor.school.school.vlog.comment;

import com.elledor.webtv.commonlib.entity.school.SchoolVlogCommentBean;

import java.util.List;

public interface SchoolVlogCommentContract {
    interface SchoolVlogCommentModel {
        void loadComments(int vlogId, int lastId);

        void sendComment(String username, String content, int vlogId);

    }

    interface SchoolVlogCommentPresenter {
        void showComments(List<SchoolVlogCommentBean> list, boolean isAdd);

        void showError(String msg, boolean isAdd);

        void showMessage(String msg);

        /**
         * Carries the need-verify flag taken from a send-comment response.
         */
        void showVerifyState(boolean isVerify);

        void loadComments(int vlogId, int lastId);

        void sendComment(String username, String content, int vlogId);

    }

    interface SchoolVlogCommentView {
        void showComments(List<SchoolVlogCommentBean> list, boolean isAdd);

        void showError(String msg, boolean isAdd);

        void showMessage(String msg);

        void showVerifyState(boolean isVerify);
    }
}
