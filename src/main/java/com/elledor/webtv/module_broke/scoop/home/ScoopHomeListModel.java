/*
 * Sends the HTTP GET requests for the scoop screen and passes every result back to the presenter.
 * Each list request works out isLoadMore from the lastId string: any value other than "0" counts
 * as load-more. An ApiException with code 202 is reported as "no content", and any other error as
 * a load failure. loadScoops uses the reward list with brokeType "2", loadScoopPage uses the plate
 * list with brokeType "1", and refresh fetches the broadcast records for the header.
 */
package com.elledor.webtv.module_broke.scoop.home;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.broke.ScoopBroadcastBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.module_broke.common.BrokeUrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoopHomeListModel implements ScoopHomeListContract.ScoopHomeListModel {
    private ScoopHomeListPresenter presenter;

    public ScoopHomeListModel(ScoopHomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadScoops(String userName, String lastId) {
        GetRequest api = (GetRequest) EasyHttp.get(BrokeUrl.rewardListUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("userName", userName)
                .params("brokeId", lastId)
                .params("brokeType", "2");
        api.execute(new SimpleCallBack<List<ScoopListBean>>() {
            @Override
            public void onSuccess(List<ScoopListBean> result) {
                // A lastId of "0" gives false, which makes the fragment clear its list before
                // adding the result.
                presenter.showScoops(result, !"0".equals(lastId));
            }

            @Override
            public void onError(ApiException e) {
                // Code 202 is the only error that gets the "no content" message; the fragment
                // shows either message on the mask, or as a toast for load-more.
                if (e.getCode() == 202) {
                    presenter.showResult("暂无任何相关内容!", !"0".equals(lastId));
                } else {
                    presenter.showResult("加载失败!", !"0".equals(lastId));
                }
            }
        });
    }

    @Override
    public void loadScoopPage(String userName, String plateId, String lastId) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        // A plateId of "-1" means the list with no plate filter, so the key is left out; any other
        // value, such as "3", is sent as plateId.
        if (!"-1".equals(plateId)) {
            map.put("plateId", plateId);
        }
        map.put("brokeId", lastId);
        map.put("brokeType", "1");
        map.put("siteId", CommonUtils.getInstance().getSiteId() + "");
        // The login token is sent to both endpoints.
        map.put("token", (String) AppConfigUtil.getInstance().get("loginToken"));

        GetRequest api = null;
        // Site id 145 selects the token-based list URL, and every other site id uses the plain
        // list URL; the parameters are the same for both.
        if (CommonUtils.getInstance().getSiteId() == 145) {
            api = (GetRequest) EasyHttp.get(BrokeUrl.brokeListByTokenUrl)
                    .params(map);
        } else {
            api = (GetRequest) EasyHttp.get(BrokeUrl.brokeListUrl)
                    .params(map);
        }

        api.execute(new SimpleCallBack<List<ScoopListBean>>() {
            @Override
            public void onSuccess(List<ScoopListBean> result) {
                presenter.showScoops(result, !"0".equals(lastId));
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 202) {
                    presenter.showResult("暂无任何相关内容!", !"0".equals(lastId));
                } else {
                    presenter.showResult("加载失败!", !"0".equals(lastId));
                }
            }
        });
    }

    @Override
    public void refresh() {
        GetRequest api = (GetRequest) EasyHttp.get(BrokeUrl.pzNewRecordUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "");
        api.execute(new SimpleCallBack<List<ScoopBroadcastBean>>() {
            @Override
            public void onError(ApiException e) {
                // An error sends null, which the fragment ignores, so the flipper keeps whatever
                // it showed before.
                presenter.showBroadcasts(null);
            }

            @Override
            public void onSuccess(List<ScoopBroadcastBean> result) {
                presenter.showBroadcasts(result);
            }
        });
    }
}
