/*
 * Relays between ScoopMineModel and the view. The request methods forward to the model this
 * presenter creates, and the model calls loadScoops or showScoops back here, which pick the view
 * method to run.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

public class ScoopMinePresenter implements ScoopMineContract.ScoopMinePresenter {
    private ScoopMineContract.ScoopMineView view;
    private ScoopMineModel model;

    public ScoopMinePresenter(ScoopMineContract.ScoopMineView view) {
        this.view = view;
        // The model receives this presenter so its HTTP callbacks can reach the view.
        model = new ScoopMineModel(this);
    }


    @Override
    public void loadScoops(int errType, String msg) {
        // Codes map as 0 to showError, 1 and 5 to showEmpty, 2 to showToast, 3 to showTitle and 4
        // to showMessage; any other value does nothing.
        switch (errType) {
            case 0:
                view.showError(msg);
                break;
            case 1:
                view.showEmpty(msg);
                break;
            case 2:
                view.showToast(msg);
                break;
            case 3:
                view.showTitle(msg);
                break;
            case 4:
                view.showMessage(msg);
                break;
            case 5:
                view.showEmpty(msg);
                break;
        }
    }

    @Override
    public void deleteScoop(String brokeId) {
        model.deleteScoop(brokeId);
    }

    @Override
    public void updateScoop(String brokeId, String brokeType) {
        model.updateScoop(brokeId, brokeType);
    }

    @Override
    public void showScoops(List<ScoopListBean> scoopListBeans, boolean isLoadMore) {
        view.showScoops(scoopListBeans, isLoadMore);
    }
}
