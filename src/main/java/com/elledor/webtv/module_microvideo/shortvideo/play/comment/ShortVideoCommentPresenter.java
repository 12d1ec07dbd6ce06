/*
 * Sits between the comment view and a ShortVideoCommentModel it creates for itself. loadComments
 * and sendComment go straight to the model. The model's results come back through showComments,
 * showLoadError, showCommentSuccess and showMessage, which pass them unchanged to the view given
 * at construction.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.comment;

import java.util.List;

/**
 * Pass-through between the comment popup and its model.
 */
public class ShortVideoCommentPresenter implements ShortVideoCommentContract.ShortVideoCommentPresenter {
    private ShortVideoCommentContract.ShortVideoCommentView view;
    private ShortVideoCommentModel model;

    public ShortVideoCommentPresenter(ShortVideoCommentContract.ShortVideoCommentView view) {
        this.view = view;
        // The model receives this presenter so that its results can flow back through the show
        // methods below.
        this.model = new ShortVideoCommentModel(this);
    }

    @Override
    public void loadComments(String workId, int page) {
        model.loadComments(workId, page);
    }

    @Override
    public void sendComment(String workId, String phone, String content) {
        model.sendComment(workId, phone, content);
    }

    public void showComments(List<ShortVideoCommentBean> comments, boolean isAdd) {
        view.showComments(comments, isAdd);
    }

    public void showLoadError(String msg, boolean isAdd) {
        view.showLoadError(msg, isAdd);
    }

    public void showCommentSuccess() {
        view.showCommentSuccess();
    }

    public void showMessage(String msg) {
        view.showMessage(msg);
    }
}
