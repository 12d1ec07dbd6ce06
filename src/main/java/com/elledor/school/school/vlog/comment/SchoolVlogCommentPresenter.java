/*
 * Holds no state of its own. It creates its model in the constructor and hands itself to it, so
 * the model's results come back through the show methods. Those methods pass them to the view
 * unchanged, with isAdd intact. The paging cursor and list live entirely in the view.
 */
package com.elledor.school.school.vlog.comment;

import com.elledor.webtv.commonlib.entity.school.SchoolVlogCommentBean;

import java.util.List;

/**
 * Forwards the comment window's requests to the model and the model's results to the view.
 */
public class SchoolVlogCommentPresenter implements SchoolVlogCommentContract.SchoolVlogCommentPresenter {
    private SchoolVlogCommentContract.SchoolVlogCommentView view;
    private SchoolVlogCommentModel model;

    public SchoolVlogCommentPresenter(SchoolVlogCommentContract.SchoolVlogCommentView view) {
        this.view = view;
        // Passing this is what routes the model's callbacks to the show methods below.
        this.model = new SchoolVlogCommentModel(this);
    }

    @Override
    public void showComments(List<SchoolVlogCommentBean> list, boolean isAdd) {
        view.showComments(list, isAdd);
    }

    @Override
    public void showError(String msg, boolean isAdd) {
        view.showError(msg, isAdd);
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void showVerifyState(boolean isVerify) {
        view.showVerifyState(isVerify);
    }

    @Override
    public void loadComments(int vlogId, int lastId) {
        // Returns at once; the page arrives later through showComments or showError.
        model.loadComments(vlogId, lastId);
    }

    @Override
    public void sendComment(String username, String content, int vlogId) {
        // Username and content are already checked by the caller; success comes back through
        // showVerifyState.
        model.sendComment(username, content, vlogId);
    }
}
