/*
 * Declares the three roles of the circle moments screen. The view renders lists, empty, loading
 * and failure states, and the results of praise, delete, comment and coin rewards. The presenter
 * both receives model callbacks and starts user actions. The model loads, submits and cancels
 * requests. The isRefresh flag appears in both onMomentsLoaded and showMoments, so a presenter can
 * pass it straight through.
 */
package com.elledor.webtv.module_circle.circle.moment;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;

import java.util.List;

/**
 * 圈子动态MVP契约类
 * 定义View、Presenter、Model三层接口
 */
public interface CircleMomentContract {

    interface CircleMomentView {

        // 显示动态列表
        void showMoments(List<CircleHomeBean> list, boolean isRefresh);

        // 显示加载失败
        void showLoadFailed(String message);

        // 显示Toast
        void showToast(String message);

        // 显示空视图
        void showEmptyMessage(String message);

        // 显示加载中动画
        void showLoading(String message);

        // 显示点赞结果
        void showPraiseResult(String message);

        // 显示删除结果
        void showDeleteResult(String message);

        // 显示金币奖励
        void showCoinReward(CoinBean coinBean);

        // 显示评论结果
        void showCommentResult(String message);

        // 更新点赞状态
        void updatePraiseState(int position, String fabulous, int fabulousCount);
    }

    /**
     * The on-prefixed methods receive results; the rest start actions, and onPraiseChanged carries
     * a comment id where the view's updatePraiseState takes a praise string.
     */
    interface CircleMomentPresenter {

        // 接收动态数据
        void onMomentsLoaded(List<CircleHomeBean> list, boolean isRefresh);

        // 加载失败
        void onLoadFailed(String message);

        // 下拉刷新
        void onRefresh();

        // 接口请求异常
        void onRequestError(int requestType, String errorMessage);

        /**
         * Takes the same circleId and newsId arguments as the model's loadMoments, so a presenter
         * can forward them unchanged.
         */
        void loadMoments(String circleId, String newsId);

        // 发表动态
        void submitMoment(String circleId, String content, String imgs);

        // 删除动态
        void deleteMoment(String commentId);

        // 接收金币奖励
        void onCoinsReceived(CoinBean coinBean);

        // 点赞变化
        void onPraiseChanged(int position, String commentId, int fabulousCount);
    }

    /**
     * Deleting is declared on the presenter but has no model method here.
     */
    interface CircleMomentModel {

        // 加载动态列表
        void loadMoments(String circleId, String newsId);

        // 取消所有请求
        void cancelRequest();

        // 发表动态
        void submitMoment(String circleId, String content, String imgs);
    }
}
