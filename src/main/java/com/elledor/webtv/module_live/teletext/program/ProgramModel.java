/*
 * Fetches one programme's detail over HTTP and hands the result back to the presenter that created
 * it: the bean on success, or the error's message on failure.
 */
package com.elledor.webtv.module_live.teletext.program;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_live.common.LiveUrl;

public class ProgramModel implements ProgramContract.ProgramModel {
    private ProgramPresenter presenter;

    public ProgramModel(ProgramPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadProgram(String id) {
        // Both query parameters go as strings: the current site id from CommonUtils, and the
        // programme id exactly as the page received it.
        EasyHttp.get(LiveUrl.PROGRAM_DETAIL)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("id", id)
                .execute(new SimpleCallBack<ProgramBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(ProgramBean bean) {
                        presenter.showProgram(bean);
                    }
                });
    }
}
