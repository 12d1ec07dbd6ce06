/*
 * Sits between the information fragment and its model. Load calls pass straight to the model
 * created in the constructor, and the model's callbacks come back here to be forwarded to the
 * fragment. Apart from those two references it holds no state, so each method is a one-line
 * delegation except the state-code dispatch.
 */
package com.elledor.webtv.module_news.news.information.info.fragment;

import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class InformationFragmentPresenter implements InformationFragmentContract.InformationFragmentPresenter {
    private InformationFragment view;
    private InformationFragmentModel model;
    public InformationFragmentPresenter(InformationFragment view){
        this.view = view;
        // Passing this connects the model's callbacks back to this presenter.
        model = new InformationFragmentModel(this);
    }
    @Override
    public void showStateMessage(int state, String message) {
        // Codes 1 and 5 both show a load error, and any code outside 0 to 5 does nothing. The
        // model sends only 2 to 5. For example, a later page that fails with code 202 arrives as 4
        // and shows the no-more message.
        switch (state){
            case 0 :
                view.showToast(message);
                break;
            case 1 :
                view.showLoadError(message);
                break;
            case 2 :
                view.showEmptyMessage(message);
                break;
            case 3 :
                view.showParseError(message);
                break;
            case 4 :
                view.showNoMoreMessage(message);
                break;
            case 5 :
                view.showLoadError(message);
                break;
        }
    }

    @Override
    public void loadNewsList(String catalogId, String id) {
        model.requestNewsList(catalogId,id);
    }

    @Override
    public void loadAdvs(String catalogId) {
        model.requestAdvs(catalogId);
    }

    @Override
    public void loadTopArticle(String catalogId) {
        model.requestTopArticle(catalogId);
    }

    @Override
    public void showNewsList(List<NewsBean> list, boolean isChange) {
        view.showNewsList(list,isChange);
    }

    @Override
    public void showAdvs(List<AdvHomeBean> adList) {
        view.showAdvs(adList);
    }

    @Override
    public void showTopIndex(int topIndex) {
        view.showTopIndex(topIndex);
    }

    @Override
    public void showAdMessage(String message) {
        view.showAdMessage(message);
    }

    @Override
    public void showTopArticleError() {
        view.showTopArticleError();
    }
}
