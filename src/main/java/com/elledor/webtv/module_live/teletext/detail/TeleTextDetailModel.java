/*
 * Fetches one teletext live's detail by id for the current site and hands the result to the
 * presenter that owns this model: the parsed bean goes to showDetail, and any failure goes to
 * showError with the exception's message. Holds no state besides that presenter.
 */
package com.elledor.webtv.module_live.teletext.detail;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.module_live.common.LiveUrl;

public class TeleTextDetailModel implements TeleTextDetailContract.TeleTextDetailModel {
    private TeleTextDetailPresenter presenter;

    public TeleTextDetailModel(TeleTextDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(String id) {
        EasyHttp.get(LiveUrl.TELETEXT_DETAIL)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("id", id)
                .execute(new SimpleCallBack<TeleTextBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(TeleTextBean bean) {
                        // The bean may be null here; the presenter checks for that and shows an
                        // error instead.
                        presenter.showDetail(bean);
                    }
                });
    }
}
