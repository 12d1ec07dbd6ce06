/*
 * Issues the detail screen's four HTTP GET requests and routes each response to the presenter.
 * Follow and unfollow read the raw response text and decode it with Gson into an ApiResult,
 * treating code 200 as success. Detail and comments use typed callbacks that pass the parsed
 * object straight on. User name and site id are read from CommonUtils at call time, not kept in
 * fields.
 */
package com.elledor.webtv.module_broke.scoop.detail;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopCommentBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.module_broke.common.BrokeUrl;

import java.util.List;

public class ScoopDetailModel implements ScoopDetailContract.ScoopDetailModel {
    private ScoopDetailPresenter presenter;

    public ScoopDetailModel(ScoopDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void cancelLike(String brokeId) {
        String userName = CommonUtils.getInstance().getUserName();
        // The user id goes under the query key borkeId here and in follow, while loadDetail sends
        // brokeId; each request keeps its own key.
        EasyHttp.get(BrokeUrl.attentionUnSubscribeUrl)
                .params("userName", userName)
                .params("borkeId", brokeId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any failure reports the same fixed message, and the exception is not
                        // inspected.
                        presenter.showCancelLikeError("网络异常，取消失败！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        // Only the code field decides the outcome: 200 calls onCancelLikeSuccess,
                        // and any other code reports an error.
                        ApiResult result = gson.fromJson(s, ApiResult.class);
                        if (result.getCode() == 200) {
                            presenter.onCancelLikeSuccess();
                        } else {
                            presenter.showCancelLikeError("解析异常，取消失败！");
                        }
                    }
                });
    }

    @Override
    public void follow(String borkeId) {
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.attentionAddUrl)
                .params("userName", userName)
                .params("borkeId", borkeId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showFollowError("网络异常，关注失败！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        // Same rule as cancelLike: only code 200 counts as a successful follow.
                        ApiResult result = gson.fromJson(s, ApiResult.class);
                        if (result.getCode() == 200) {
                            presenter.onFollowSuccess();
                        } else {
                            presenter.showFollowError("解析异常，关注失败！");
                        }
                    }
                });
    }

    @Override
    public void loadDetail(String borkeId) {
        String userName = CommonUtils.getInstance().getUserName();
        /**
         * 获取爆料详情
         * siteId: 站点id
         * brokeId: 爆料id
         */
        EasyHttp.get(BrokeUrl.brokeDetailUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("brokeId", borkeId)
                .params("userName", userName)
                .execute(new SimpleCallBack<ScoopListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Type 1 makes the presenter call showDetailError, and every failure uses
                        // this one message.
                        presenter.dispatchError(1, "解析出错，加载失败！");
                    }

                    @Override
                    public void onSuccess(ScoopListBean boardlamp) {
                        presenter.showDetail(boardlamp);
                    }
                });
    }

    /**
     * page is sent as its decimal text (page 2 becomes "2"), and the id goes under the key id.
     */
    @Override
    public void loadComments(String borkeId, int page) {
        /**
         * 获取爆料评论
         * id: 爆料id
         */
        EasyHttp.get(BrokeUrl.customBrokeTrackRecordInfoUrl)
                .params("id", borkeId)
                .params("page", page + "")
                .execute(new SimpleCallBack<List<ScoopCommentBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure reaches the view as showComments(null), not through
                        // dispatchError, so the view's showComments must handle a null list.
                        presenter.showComments(null);
                    }

                    @Override
                    public void onSuccess(List<ScoopCommentBean> scoopCommentBeans) {
                        presenter.showComments(scoopCommentBeans);
                    }
                });
    }
}
