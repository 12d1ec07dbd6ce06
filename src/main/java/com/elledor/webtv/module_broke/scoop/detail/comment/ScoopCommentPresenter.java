/*
 * Relays calls between the view and the model. submitComment goes straight to the model and
 * showResult straight to the view, with no checks of its own. Each presenter creates its own model
 * and passes itself in, so the model can report back.
 */
package com.elledor.webtv.module_broke.scoop.detail.comment;

public class ScoopCommentPresenter implements ScoopCommentContract.ScoopCommentPresenter {
    private ScoopCommentModel model;
    private ScoopCommentContract.ScoopCommentView view;

    public ScoopCommentPresenter(ScoopCommentContract.ScoopCommentView view){
        this.view = view;
        model = new ScoopCommentModel(this);
    }

    @Override
    public void submitComment(String brokeId, String content) {
        model.submitComment(brokeId,content);
    }

    @Override
    public void showResult(String result, boolean is) {
        view.showResult(result,is);
    }
}
