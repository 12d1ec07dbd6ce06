/*
 * Sits between the moment view and CircleMomentModel, which it builds with itself as the model's
 * callback target. It remembers the circleId last passed to loadMoments or submitMoment, so that
 * onRefresh, also called by the model after a successful post, reloads page one of that same
 * circle. Load failures (type 1) go to the view's load-failed state and other failures become
 * toasts. Delete replies are turned into a message here rather than in the model.
 */
package com.elledor.webtv.module_circle.circle.moment;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.util.List;

/**
 * 圈子动态presenter
 */
public class CircleMomentPresenter implements CircleMomentContract.CircleMomentPresenter {
    private final CircleMomentContract.CircleMomentView view;
    private final CircleMomentModel model;
    /**
     * Null until loadMoments or submitMoment runs. A refresh before then sends an empty circleId,
     * which by the model's contract means the newest moments of all circles.
     */
    private String circleId;

    public CircleMomentPresenter(CircleMomentContract.CircleMomentView view) {
        this.view = view;
        this.model = new CircleMomentModel(this);
    }

    public void setTagId(String tagId) {
        model.setTagId(tagId);
    }

    @Override
    public void onMomentsLoaded(List<CircleHomeBean> list, boolean isRefresh) {
        // An empty first page shows the empty message. An empty later page is still forwarded to
        // showMoments, possibly as null, with isRefresh false.
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                view.showEmptyMessage("暂无任何动态！");
            } else {
                view.showMoments(list, false);
            }
        } else {
            view.showMoments(list, isRefresh);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        view.showLoadFailed(message);
    }

    /** 重新加载第一页 */
    @Override
    public void onRefresh() {
        // Cancelling first stops an older in-flight page from landing after, and on top of, the
        // new first page.
        model.cancelRequest();
        model.loadMoments(circleId, "0");
    }

    @Override
    public void onRequestError(int requestType, String errorMessage) {
        // Type 1 is a list load; types 2 and 3 are publish and delete, which only need a toast.
        if (requestType == 1) {
            onLoadFailed(errorMessage);
        } else {
            view.showToast(errorMessage);
        }
    }

    @Override
    public void loadMoments(String circleId, String newsId) {
        this.circleId = circleId;
        model.loadMoments(circleId, newsId);
    }

    @Override
    public void submitMoment(String circleId, String content, String imgs) {
        this.circleId = circleId;
        // The loading prompt appears before the request. Success leads to onRefresh and failure to
        // onRequestError with type 2.
        view.showLoading("提交中...");
        model.submitMoment(circleId, content, imgs);
    }

    @Override
    public void deleteMoment(String commentId) {
        model.deleteMoment(commentId, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                view.showDeleteResult("网络异常，删除失败！");
            }

            @Override
            public void onSuccess(String result) {
                ApiResult apiResult = new Gson().fromJson(result, ApiResult.class);
                // A reply that parses to null becomes -1 before the message lookup, so a message
                // is always produced.
                int code = apiResult == null ? -1 : apiResult.getCode();
                view.showDeleteResult(code == 200 ? "删除成功！" : CircleUtils.getInteractionMessage(code));
            }
        });
    }

    @Override
    public void onCoinsReceived(CoinBean coinBean) {
        view.showCoinReward(coinBean);
    }

    @Override
    public void onPraiseChanged(int position, String commentId, int fabulousCount) {
        view.updatePraiseState(position, commentId, fabulousCount);
    }
}
