/*
 * Fetches one page of live rooms over HTTP and hands the result to the presenter given at
 * construction. The request runs asynchronously, and its callback passes either the list or an
 * error message to the presenter. With either one it passes a flag that is true only when lastId
 * is not "0", meaning the request was for a follow-up page.
 */
package com.elledor.webtv.module_live.teletext.list;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.LiveRoomBean;
import com.elledor.webtv.module_live.common.LiveUrl;

import java.util.List;

public class LiveListModel implements LivesListContract.LiveListModel {
    private LivesListPresenter presenter;

    public LiveListModel(LivesListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadLiveList(String lastId, String liveType) {
        String url = LiveUrl.LIVE_LIST;
        EasyHttp.get(url)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("liveId", lastId)
                .params("liveType", liveType)
                .execute(new SimpleCallBack<List<LiveRoomBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A lastId of "0" marks a first load, so isMore is false there and true
                        // for any other cursor; onSuccess repeats the same test.
                        presenter.showError("获取数据失败", !lastId.equals("0"));
                    }

                    @Override
                    public void onSuccess(List<LiveRoomBean> liveRoomBeans) {
                        presenter.showLives(liveRoomBeans, !lastId.equals("0"));
                    }
                });

    }
}
