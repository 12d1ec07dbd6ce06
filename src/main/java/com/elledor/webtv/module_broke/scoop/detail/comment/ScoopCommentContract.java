/*
 * Declares the view, presenter and model roles of the comment screen. The presenter carries both
 * the submit call down to the model and the showResult call back up to the view.
 */
package com.elledor.webtv.module_broke.scoop.detail.comment;

public interface ScoopCommentContract {
    /**
     * 视图
     */
    interface ScoopCommentView{
        void showResult(String result,boolean is);
    }

    /**
     * presenter
     */
    interface ScoopCommentPresenter{
        void submitComment(String brokeId,String content);
        void showResult(String result,boolean is);
    }

    /**
     * model
     */
    interface ScoopCommentModel{
        /**
         * 提交评论
         * @param brokeId 新闻id
         * @param content 评论内容
         */
        void submitComment(String brokeId,String content);
    }
}
