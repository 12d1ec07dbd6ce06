/*
 * Runs the picture page's network requests and reports each outcome to the presenter. Two requests
 * read the section's news list with the same parameters and differ only in what they report:
 * requestData reports whether an unseen picture news exists, and loadPage reports its id. Two
 * others fetch a picture set from one of two detail URLs through one shared handler. currentId and
 * seenIds change only when a set with pictures arrives, and nextPictureId reads them to skip every
 * set already shown.
 */
package com.elledor.webtv.module_news.news.picturenews;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.PictureBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests of the picture news page; every result goes back through the presenter.
 */
public class PictureNewsModel implements PictureNewsContract.PictureNewsModel {
    private PictureNewsPresenter presenter;
    // id of the picture set now shown, left out of the section's other sets
    private String currentId;
    /**
     * Ids of the sets shown before currentId. The list only grows for the life of the model.
     */
    private List<String> seenIds = new ArrayList<>();

    public PictureNewsModel(PictureNewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestData(String sectionId) {
        requestSection(sectionId, new SimpleCallBack<List<NewsBean>>() {
            @Override
            public void onError(ApiException e) {
                // Code 202 counts as none (0), and any other error counts as failure (2).
                presenter.dispatchResult(e.getCode() == 202 ? 0 : 2, sectionId);
            }

            @Override
            public void onSuccess(List<NewsBean> list) {
                // Example: if the list's only type 2 entry is the current set, the result is 0 and
                // the next button is hidden.
                presenter.dispatchResult(nextPictureId(list) != null ? 1 : 0, sectionId);
            }
        });
    }

    @Override
    public void loadPictures(String id) {
        requestPicture(NewsUrl.PICTURE_DETAIL, id);
    }

    @Override
    public void loadDetail(String id) {
        requestPicture(NewsUrl.NEWS_DETAIL, id);
    }

    @Override
    public void loadPage(String sectionId) {
        requestSection(sectionId, new SimpleCallBack<List<NewsBean>>() {
            @Override
            public void onError(ApiException e) {
                presenter.showMessage("暂无更多图集！");
            }

            @Override
            public void onSuccess(List<NewsBean> list) {
                String next = nextPictureId(list);
                // When there is no unseen set, an empty string is sent, which the page treats as
                // the end.
                presenter.showList(next == null ? "" : next);
            }
        });
    }

    private void requestSection(String sectionId, SimpleCallBack<List<NewsBean>> callBack) {
        EasyHttp.get(NewsUrl.NEWS_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("InnerCode", sectionId)
                .params("ID", "1")
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .execute(callBack);
    }

    /** First picture news (type 2) of the list not shown yet. */
    private String nextPictureId(List<NewsBean> list) {
        if (list == null) {
            return null;
        }
        for (NewsBean news : list) {
            // Example: after sets A then B, currentId is B and seenIds holds A, so for the list
            // A(2), C(3), D(2) the result is D.
            if ("2".equals(news.getType()) && !news.getID().equals(currentId) && !seenIds.contains(news.getID())) {
                return news.getID();
            }
        }
        return null;
    }

    private void requestPicture(String url, String id) {
        EasyHttp.get(url)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("userName", CommonUtils.getInstance().getUserName())
                .params("newsId", id)
                .execute(new SimpleCallBack<PictureBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.hideLoading();
                        if (e.getCode() == 202) {
                            presenter.showEmpty();
                        } else {
                            presenter.showError("解析出错，加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(PictureBean bean) {
                        presenter.hideLoading();
                        // A set with no pictures counts as empty and leaves currentId unchanged.
                        if (bean == null || bean.getPictures() == null || bean.getPictures().isEmpty()) {
                            presenter.showEmpty();
                        } else {
                            // The previous set moves into seenIds before the new id takes its
                            // place, so a set shown earlier is never offered again.
                            if (currentId != null) {
                                seenIds.add(currentId);
                            }
                            currentId = id;
                            presenter.showPicture(bean);
                        }
                    }
                });
    }
}
