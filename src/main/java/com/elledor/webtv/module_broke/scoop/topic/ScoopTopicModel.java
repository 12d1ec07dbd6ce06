/*
 * Fetches one page of scoop posts for the topic screen and reports the result to
 * ScoopTopicPresenter. brokeId works as a paging cursor: "0" marks a first-page request and any
 * other value a follow-up page. Each outcome reaches the presenter as a success with a loadMore
 * flag or as a numbered failure.
 */
package com.elledor.webtv.module_broke.scoop.topic;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.module_broke.common.BrokeUrl;

import java.util.List;

public class ScoopTopicModel implements ScoopTopicContract.ScoopTopicModel {
    private ScoopTopicPresenter presenter;

    public ScoopTopicModel(ScoopTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadTopicList(String userName, String brokeId, String plateId) {
        int siteId = CommonUtils.getInstance().getSiteId();
        // Site 145 uses the token list URL and every other site uses the plain list URL; the login
        // token is sent either way.
        String url = siteId == 145 ? BrokeUrl.brokeListByTokenUrl : BrokeUrl.brokeListUrl;
        EasyHttp.get(url)
                .params("token", (String) AppConfigUtil.getInstance().get("loginToken"))
                .params("userName", userName)
                .params("brokeId", brokeId)
                .params("plateId", plateId)
                .params("siteId", siteId + "")
                .execute(new SimpleCallBack<List<ScoopListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failure codes: 2 is an empty first page, 3 means no more pages, and 4
                        // and 5 are other errors on the first and later pages. API code 202 is
                        // handled like empty data in onSuccess.
                        if (e.getCode() == 202) {
                            if ("0".equals(brokeId)) {
                                presenter.onLoadFailed(2, "暂无任何相关内容！");
                            } else {
                                presenter.onLoadFailed(3, "no more");
                            }
                        } else {
                            if ("0".equals(brokeId)) {
                                presenter.onLoadFailed(4, "解析出错，加载失败！");
                            } else {
                                presenter.onLoadFailed(5, "解析出错，加载失败！");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<ScoopListBean> data) {
                        // Null or empty data counts as no content; brokeId "57" with an empty list
                        // reports code 3, "no more".
                        if (data != null && data.size() > 0) {
                            if ("0".equals(brokeId)) {
                                // loadMore is false for the first page, so the presenter can
                                // replace the list instead of appending.
                                presenter.onLoadSuccess(data, false);
                            } else {
                                presenter.onLoadSuccess(data, true);
                            }
                        } else {
                            if ("0".equals(brokeId)) {
                                presenter.onLoadFailed(2, "暂无任何相关内容！");
                            } else {
                                presenter.onLoadFailed(3, "no more");
                            }
                        }
                    }
                });
    }
}
