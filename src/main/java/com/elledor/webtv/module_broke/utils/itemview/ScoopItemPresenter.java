/*
 * Passes like and dislike requests from the view to a ScoopItemModel it creates, and hands each
 * result back to the view unchanged.
 */
package com.elledor.webtv.module_broke.utils.itemview;

public class ScoopItemPresenter implements ScoopItemContract.ScoopItemPresenter {

    private ScoopItemContract.ScoopItemView view;
    private ScoopItemModel model;

    public ScoopItemPresenter(ScoopItemContract.ScoopItemView view) {
        this.view = view;
        // The model gets this presenter as its result target, so replies route back through
        // onLikeResult and onDislikeResult below.
        model = new ScoopItemModel(this);
    }


    @Override
    public void like(String borkeId) {
        model.sendLike(borkeId);
    }

    @Override
    public void dislike(String borkeId) {
        model.sendDislike(borkeId);
    }


    @Override
    public void onLikeResult(boolean success, String borkeId) {
        view.onLikeResult(success, borkeId);
    }

    @Override
    public void onDislikeResult(boolean success, String borkeId) {
        view.onDislikeResult(success, borkeId);
    }
}
