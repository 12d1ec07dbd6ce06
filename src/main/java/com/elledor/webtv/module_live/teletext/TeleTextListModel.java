/*
 * Fetches pages of teletext lives and checks scene passwords over HTTP, handing each reply back to
 * the presenter that created this model. loadList works out the load-more flag from lastId before
 * the request and captures it in the callback, so every reply tells the first page apart from a
 * continuation. Each outcome of both requests is routed to a presenter method; nothing is returned
 * or kept here.
 */
package com.elledor.webtv.module_live.teletext;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.module_live.common.LiveUrl;

import java.util.List;

public class TeleTextListModel implements TeleTextListContract.TeleTextListModel {
    /**
     * Typed as the concrete presenter class, not the contract interface, because the callbacks
     * call showList, showNetworkError, showError and onPasswordChecked, which only the class
     * declares.
     */
    private TeleTextListPresenter presenter;

    public TeleTextListModel(TeleTextListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * lastId "0" asks for the first page; any other value continues after that id.
     */
    @Override
    public void loadList(String lastId, String type) {
        // Computed once and captured as final, so each callback reports the mode of the request
        // that produced it, even if later requests use other ids. E.g. lastId "0" gives false,
        // "42" gives true.
        final boolean isLoadMore = !"0".equals(lastId);
        EasyHttp.get(LiveUrl.TELETEXT_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("lastId", lastId)
                .params("type", type)
                .execute(new SimpleCallBack<List<TeleTextBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network failures get their own view method; every other error code goes
                        // to showError, both with the exception's message and the captured mode.
                        if (e.getCode() == ApiException.NETWORK_ERROR) {
                            presenter.showNetworkError(e.getMsg(), isLoadMore);
                        } else {
                            presenter.showError(e.getMsg(), isLoadMore);
                        }
                    }

                    @Override
                    public void onSuccess(List<TeleTextBean> list) {
                        presenter.showList(list, isLoadMore);
                    }
                });
    }

    /**
     * Any failure, a wrong password included, counts as not passed.
     */
    @Override
    public void checkPassword(String sceneId, String password, TeleTextBean bean) {
        EasyHttp.post(LiveUrl.CHECK_SCENE_PSW)
                .params("sceneId", sceneId)
                .params("psw", password)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onPasswordChecked(false, bean);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        presenter.onPasswordChecked(true, bean);
                    }
                });
    }
}
