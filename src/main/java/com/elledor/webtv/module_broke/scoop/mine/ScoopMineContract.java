/*
 * Declares three roles for the scoop list. The presenter loads scoops by type and last id, shows
 * them, and deletes or updates one by id. The model has the same delete and update calls, and the
 * view shows the list, the title, messages, errors, toasts or an empty state.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

public interface ScoopMineContract {
    interface ScoopMinePresenter {
        void showScoops(List<ScoopListBean> scoops, boolean showLoading);

        void loadScoops(int type, String lastId);

        void deleteScoop(String id);

        void updateScoop(String id, String content);
    }

    interface ScoopMineModel {
        void deleteScoop(String id);

        void updateScoop(String id, String content);
    }

    interface ScoopMineView {
        void showToast(String message);

        void showScoops(List<ScoopListBean> scoops, boolean showLoading);

        void showError(String message);

        void showMessage(String message);

        void showEmpty(String message);

        void showTitle(String title);
    }
}
