/*
 * Forwards each detail-screen action unchanged to a CircleDetailModel. The model then calls the
 * view back itself. The presenter keeps no state and adds no checks.
 */
package com.elledor.webtv.module_circle.circle.detail;

/**
 * 圈子详情presenter：把页面请求交给model，结果由model直接回调页面
 */
public class CircleDetailPresenter implements CircleDetailContract.CircleDetailPresenter {
    private final CircleDetailModel model;

    public CircleDetailPresenter(CircleDetailContract.CircleDetailView view) {
        // The model is built around the same view, so results skip the presenter. Changing what
        // the view receives means editing CircleDetailModel.
        this.model = new CircleDetailModel(view);
    }

    @Override
    public void getDetail(String topicId) {
        model.getDetail(topicId);
    }

    @Override
    public void loadMoreComments(String topicId, String lastPostId) {
        model.loadMoreComments(topicId, lastPostId);
    }

    @Override
    public void comment(String topicId, String content, String reply) {
        model.comment(topicId, content, reply);
    }

    @Override
    public void praise(String topicId) {
        model.praise(topicId);
    }

    @Override
    public void cancelPraise(String topicId) {
        model.cancelPraise(topicId);
    }

    @Override
    public void follow(String dstUsername) {
        model.follow(dstUsername);
    }

    @Override
    public void chat(String dstUsername) {
        model.chat(dstUsername);
    }

    @Override
    public void deletePost(String topicId) {
        model.deletePost(topicId);
    }

    @Override
    public void deleteComment(String postId) {
        model.deleteComment(postId);
    }
}
