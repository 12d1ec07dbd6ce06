/*
 * Sits between MixLiveListModel, which it creates and which calls back into it, and the view,
 * turning raw results into view calls. Only showList and showError are reached from the model.
 */
package com.elledor.webtv.module_live.teletext.mixlive;

import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.live.MixListBean;

import java.util.List;

public class MixLiveListPresenter implements MixLiveListContract.MixLivePresenter {
    private MixLiveListContract.MixLiveView view;
    private MixLiveListModel model;

    public MixLiveListPresenter(MixLiveListContract.MixLiveView view) {
        this.view = view;
        this.model = new MixLiveListModel(this);
    }

    @Override
    public void loadMixList(String lastId, String liveType) {
        model.loadMixList(lastId, liveType);
    }

    public void showList(List<MixListBean> beans, boolean isShowMore) {
        // A null list and an empty one are treated alike. On load-more they mean the end of the
        // list and show a toast; on the first page they show the empty state.
        if (beans == null || beans.size() == 0) {
            if (isShowMore) {
                view.showToast("没有更多了");
            } else {
                view.showFailure("暂无直播");
            }
        } else {
            view.showList(beans, isShowMore);
        }
    }

    public void showError(ApiException e, boolean isShowMore) {
        // Load-more is checked first, so a network error during load-more still only shows a
        // toast. On the first page a network error gets the no-network mask, and any other code
        // gets the error mask.
        if (isShowMore) {
            view.onLoadMoreFailed(e.getMsg());
        } else if (e.getCode() == ApiException.NETWORK_ERROR) {
            view.showNoNetwork(e.getMsg());
        } else {
            view.showError(e.getMsg());
        }
    }
}
