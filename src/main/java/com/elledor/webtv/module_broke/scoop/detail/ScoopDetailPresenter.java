/*
 * Relays calls between the scoop detail activity and its model. The constructor creates the model
 * with this presenter as its callback target. Requests from the activity go to the model, and each
 * model result comes back here and is forwarded unchanged to the matching activity method. The one
 * exception is dispatchError, which picks an activity method by type.
 */
package com.elledor.webtv.module_broke.scoop.detail;

import com.elledor.webtv.commonlib.entity.circle.ScoopCommentBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

public class ScoopDetailPresenter implements ScoopDetailContract.ScoopDetailPresenter{
    private ScoopDetailActivity activity;
    /**
     * Created in the constructor and never replaced, so each presenter has exactly one model.
     */
    private ScoopDetailModel model;


    public ScoopDetailPresenter(ScoopDetailActivity activity) {
        this.activity = activity;
        model = new ScoopDetailModel(this);
    }

    @Override
    public void showDetail(ScoopListBean boardlamp) {
        activity.showDetail(boardlamp);
    }

    @Override
    public void onFollowSuccess() {
        activity.onFollowSuccess();
    }

    @Override
    public void showComments(List<ScoopCommentBean> list) {
        activity.showComments(list);
    }

    @Override
    public void dispatchError(int type, String msg) {
        // 0 goes to showCommentError and 1 to showDetailError; any other type is dropped.
        // ScoopDetailModel sends only type 1.
        switch (type) {
            case 0:
                activity.showCommentError(msg);
                break;
            case 1:
                activity.showDetailError(msg);
                break;
        }
    }

    @Override
    public void cancelLike(String brokeId) {
        model.cancelLike(brokeId);
    }

    @Override
    public void follow(String borkeId) {
        model.follow(borkeId);
    }

    @Override
    public void loadDetail(String borkeId) {
        model.loadDetail(borkeId);
    }

    @Override
    public void loadComments(String borkeId, int page) {
        model.loadComments(borkeId, page);
    }

    @Override
    public void onCancelLikeSuccess() {
        activity.onCancelLikeSuccess();
    }

    @Override
    public void showCancelLikeError(String msg) {
        activity.showCancelLikeError(msg);
    }

    @Override
    public void showFollowError(String msg) {
        activity.showFollowError(msg);
    }

}
