/*
 * Routes calls between the fragment and the model. Load methods go from the view to the model, and
 * result methods come back from the model and are forwarded to the view, with showMoreTeletext
 * first diverting empty pages to onLoadEmpty.
 */
package com.elledor.webtv.module_live.teletext.fs;

import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.live.TeleTextFSBean;

import java.util.List;

public class FSTeletextPresenter implements FSTeletextContract.FSTeletextPresenter {
    private FSTeletextContract.FSTeletextView view;
    private FSTeletextModel model;

    public FSTeletextPresenter(FSTeletextContract.FSTeletextView view) {
        this.view = view;
        // The model gets this presenter so its asynchronous callbacks return here before reaching
        // the view.
        this.model = new FSTeletextModel(this);
    }

    @Override
    public void showTeletextList(List<TeleTextFSBean> result) {
        view.showTeletextList(result);
    }

    @Override
    public void showRecommendList(List<FollowHomeUserBean.RecommendListBean> result){
        view.showRecommendList(result);
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void loadTeletext(String sceneId,String password) {
        model.fetchTeletext(sceneId,password);
    }

    @Override
    public void loadRecommend(){
        model.fetchRecommend();
    }

    @Override
    public void showMoreTeletext(List<TeleTextFSBean> result) {
        // the view reads the last item as the next cursor, so an empty page goes to onLoadEmpty
        if (result == null || result.isEmpty()) {
            view.onLoadEmpty();
            return;
        }
        view.showMoreTeletext(result);
    }

    @Override
    public void loadDetail(String lastId) {
        // lastId is passed straight through as the model's sceneId cursor.
        model.fetchDetail(lastId);
    }

    @Override
    public void loadBanner() {
        model.fetchBanner();
    }

    @Override
    public void onLoadResult(boolean isSuccess,String sceneId) {
        view.onLoadResult(isSuccess,sceneId);
    }
}
