/*
 * Fetches the topic list for the current site over HTTP and reports the outcome to the presenter
 * it was built with.
 */
package com.elledor.webtv.module_broke.scoop.home.main;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;
import com.elledor.webtv.module_broke.common.BrokeUrl;

import java.util.List;

public class ScoopHomeMainModel implements ScoopHomeMainContract.ScoopHomeMainModel {
    private ScoopHomeMainPresenter presenter;

    public ScoopHomeMainModel(ScoopHomeMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getTopic(){
        // The site id is sent as a string parameter, made by appending an empty string to it.
        EasyHttp.get(BrokeUrl.plateListUrl)
                .params("siteId",CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<List<ScoopTopicBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 202 is passed on as a load with a null list, so the view
                        // shows only the all-topics tab. Any other error sends a fixed message to
                        // the presenter.
                        if (e.getCode()==202){
                            presenter.onTopicsLoaded(null);
                        } else {
                            presenter.onError("获取数据失败，请重新尝试！");
                        }
                    }

                    @Override
                    public void onSuccess(List<ScoopTopicBean> topics) {
                        presenter.onTopicsLoaded(topics);
                    }
                });
    }
}
