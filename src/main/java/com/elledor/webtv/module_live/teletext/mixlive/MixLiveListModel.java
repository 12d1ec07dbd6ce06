/*
 * Fetches one page of the mixed live list over HTTP and passes the outcome to the presenter given
 * at construction. The presenter decides how an empty list or an error is shown.
 */
package com.elledor.webtv.module_live.teletext.mixlive;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.MixListBean;
import com.elledor.webtv.module_live.common.LiveUrl;

import java.util.List;

public class MixLiveListModel implements MixLiveListContract.MixLiveModel {
    private MixLiveListPresenter presenter;

    public MixLiveListModel(MixLiveListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * lastId "0" is the first page. liveType "" asks for every kind.
     */
    @Override
    public void loadMixList(String lastId, String liveType) {
        // Worked out before the request so that both callbacks report the same page kind. Any
        // lastId other than "0", including null, counts as a load-more.
        final boolean isShowMore = !"0".equals(lastId);
        // The site id comes from CommonUtils and is sent as a string; lastId and liveType are sent
        // as given.
        EasyHttp.get(LiveUrl.MIX_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("lastId", lastId)
                .params("type", liveType)
                .execute(new SimpleCallBack<List<MixListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Each error carries the page kind, so the presenter can choose between a
                        // toast and a full-screen mask.
                        presenter.showError(e, isShowMore);
                    }

                    @Override
                    public void onSuccess(List<MixListBean> beans) {
                        presenter.showList(beans, isShowMore);
                    }
                });
    }
}
