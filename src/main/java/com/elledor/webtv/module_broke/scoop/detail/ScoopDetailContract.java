/*
 * Declares the three roles of the scoop detail screen: a model that issues requests, a view that
 * renders results, and a presenter between them. The presenter carries both the request methods
 * the view calls and the result callbacks the model calls.
 */
package com.elledor.webtv.module_broke.scoop.detail;

import com.elledor.webtv.commonlib.entity.circle.ScoopCommentBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

public interface ScoopDetailContract {
    /**
     * Methods return nothing, and their results come back through presenter callbacks.
     */
    interface ScoopDetailModel {

        void loadDetail(String borkeId);
        void loadComments(String borkeId,int page);
        void cancelLike(String brokeId);
        void follow(String borkeId);
    }

    interface ScoopDetailPresenter {
        void showDetail(ScoopListBean boardlamp);
        void onFollowSuccess();
        void showComments(List<ScoopCommentBean> list);
        /**
         * type selects which view error method receives msg.
         */
        void dispatchError(int type,String msg);
        void cancelLike(String brokeId);
        void follow(String borkeId);
        void loadDetail(String borkeId);
        void loadComments(String borkeId,int page);
        void onCancelLikeSuccess();
        void showCancelLikeError(String msg);
        void showFollowError(String msg);
    }

    interface ScoopDetailView {
        void showDetail(ScoopListBean boardlamp);
        void onFollowSuccess();
        void showComments(List<ScoopCommentBean> list);
        /**
         * Detail errors and comment errors have separate methods here, while the presenter side
         * reports both through dispatchError.
         */
        void showDetailError(String msg);
        void showCommentError(String msg);
        void onCancelLikeSuccess();
        void showCancelLikeError(String msg);
        void showFollowError(String msg);
    }
}
