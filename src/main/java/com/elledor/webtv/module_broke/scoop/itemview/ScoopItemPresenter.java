/*
 * Creates its model with itself as owner and forwards each follow or unfollow call, keyed by the
 * scoop id string. The view reference is kept, but nothing is sent back to it.
 */
package com.elledor.webtv.module_broke.scoop.itemview;

/**
 * Passes follow / unfollow of a scoop row on to the model.
 */
public class ScoopItemPresenter implements ScoopItemContract.ScoopItemPresenter {

    private ScoopItemContract.ScoopItemView view;
    private ScoopItemModel model;

    public ScoopItemPresenter(ScoopItemContract.ScoopItemView view) {
        this.view = view;
        this.model = new ScoopItemModel(this);
    }

    @Override
    public void addAttention(String brokeId) {
        model.addAttention(brokeId);
    }

    @Override
    public void cancelAttention(String brokeId) {
        model.cancelAttention(brokeId);
    }
}
