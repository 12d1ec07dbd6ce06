/*
 * Fetches the two scoop lists over HTTP and turns each reply into one presenter call. Both methods
 * send the user name, the site id and the brokeId cursor. updateScoop requests userListUrl and
 * adds brokeType; deleteScoop requests attentionListUrl. Replies branch on whether brokeId is "0":
 * a non-empty list goes to showScoops as a fresh page or an appended one, while an empty list or
 * an error goes to loadScoops with a code that selects the view's reaction.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.module_broke.common.BrokeUrl;

import java.util.List;

public class ScoopMineModel implements ScoopMineContract.ScoopMineModel {
    /**
     * Results are delivered only through this presenter; neither method returns them.
     */
    private ScoopMinePresenter presenter;

    public ScoopMineModel(ScoopMinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void deleteScoop(String brokeId) {
        String username = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.attentionListUrl)
                .params("username", username)
                .params("brokeId", brokeId)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<List<ScoopListBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is handled like an empty reply: type 2 with a first-page
                        // message, or type 3, which just ends the load-more.
                        if (e.getCode() == 202) {
                            if ("0".equals(brokeId)) {
                                presenter.loadScoops(2, "您还没有关注任何内容！");
                            } else {
                                presenter.loadScoops(3, "no more");
                            }
                        } else {
                            // Any other failure gives type 4, the error mask, on a first page. On
                            // a later page it gives type 5, which goes to showEmpty and keeps the
                            // existing items.
                            if ("0".equals(brokeId)) {
                                presenter.loadScoops(4, "解析出错，加载失败！");
                            } else {
                                presenter.loadScoops(5, "解析出错，加载失败！");

                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<ScoopListBean> scoopListBeans) {
                        // A null list counts as empty. isLoadMore is true whenever brokeId is not
                        // "0"; for example, brokeId "57" with 10 items appends them.
                        if (scoopListBeans != null && scoopListBeans.size() > 0) {
                            if ("0".equals(brokeId)) {
                                presenter.showScoops(scoopListBeans, false);
                            } else {
                                presenter.showScoops(scoopListBeans, true);
                            }
                        } else {
                            // The same mapping as code 202.
                            if ("0".equals(brokeId)) {
                                presenter.loadScoops(2, "您还没有关注任何内容！");
                            } else {
                                presenter.loadScoops(3, "no more");
                            }
                        }
                    }
                });
    }

    @Override
    public void updateScoop(String brokeId, String brokeType) {
        String username = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.userListUrl)
                .params("username", username)
                .params("brokeId", brokeId)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("brokeType", brokeType)
                .execute(new SimpleCallBack<List<ScoopListBean>>() {


                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 202) {//没有爆料
                            if ("0".equals(brokeId)) {
                                presenter.loadScoops(2, "您还没有发布任何内容！");
                            } else {
                                presenter.loadScoops(3, "no more");
                            }
                        } else {
                            if ("0".equals(brokeId)) {
                                presenter.loadScoops(4, "解析出错，加载失败！");
                            } else {
                                presenter.loadScoops(5, "解析出错，加载失败！");
                            }
                        }

                    }

                    @Override
                    public void onSuccess(List<ScoopListBean> scoopListBeans) {
                        if (scoopListBeans != null && scoopListBeans.size() > 0) {
                            if ("0".equals(brokeId)) {
                                presenter.showScoops(scoopListBeans, false);
                            } else {
                                presenter.showScoops(scoopListBeans, true);
                            }
                        } else {
                            if ("0".equals(brokeId)) {
                                presenter.loadScoops(2, "您还没有发布任何内容！");
                            } else {
                                presenter.loadScoops(3, "no more");
                            }
                        }
                    }
                });
    }
}
