package com.elledor.webtv.module_broke.scoop.itemview;

/**
 * MVP contract for following (attention) a scoop from a list row. The request is fire-and-forget,
 * so the view side has nothing to receive.
 */
public interface ScoopItemContract {

    interface ScoopItemModel {
        void addAttention(String brokeId);

        void cancelAttention(String brokeId);
    }

    interface ScoopItemView {
    }

    interface ScoopItemPresenter {
        void addAttention(String brokeId);

        void cancelAttention(String brokeId);
    }
}
