/*
 * Defines the model, presenter and view roles for liking and disliking one item by id; the
 * presenter relays calls down to the model and results back up to the view.
 */
package com.elledor.webtv.module_broke.utils.itemview;

public interface ScoopItemContract {

    interface ScoopItemModel {
        void sendLike(String borkeId);

        void sendDislike(String borkeId);
    }

    interface ScoopItemPresenter {
        void like(String borkeId);

        void dislike(String borkeId);

        void onLikeResult(boolean success, String borkeId);

        void onDislikeResult(boolean success, String borkeId);
    }

    interface ScoopItemView {
        void onLikeResult(boolean success, String borkeId);

        void onDislikeResult(boolean success, String borkeId);
    }
}
