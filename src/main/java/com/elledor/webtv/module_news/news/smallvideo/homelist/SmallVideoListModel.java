/*
 * Fetches a list of small-video news items and sends a report request for a news item. List
 * results and errors go back through the presenter given at construction, which relays them to its
 * activity.
 */
package com.elledor.webtv.module_news.news.smallvideo.homelist;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class SmallVideoListModel implements SmallVideoListContract.SmallViddeoListModel {
    private SmallVideoListPresenter presenter;

    public SmallVideoListModel(SmallVideoListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void loadNews(String id) {
        // Requests the list for one news id, with secId always sent as "0". The reply is parsed
        // into a list of NewsDetail and passed unchanged to the presenter.
        EasyHttp.get(NewsUrl.SMALL_VIDEO_LIST)
                .params("newsId", id)
                .params("secId", "0")
                .execute(new SimpleCallBack<List<CatchSmallBean.NewsDetail>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Every failure, whether from the network or the server, shows the same
                        // fixed no-more-content message rather than the error's details, so the
                        // screen cannot tell an empty list from a failed request.
                        presenter.showMessage("暂无更多内容！");
                    }

                    @Override
                    public void onSuccess(List<CatchSmallBean.NewsDetail> smallVideoList) {
                        presenter.showNewsList(smallVideoList);
                    }
                });
    }

    //报表
    @Override
    public void reportNews(String id) {
        // Sends the item id together with a fixed siteId. Both callbacks leave the outcome
        // unhandled, so nothing from this request reaches the presenter.
        EasyHttp.get(NewsUrl.NEWS_REPORT)
                .params("siteId", "142")
                .params("newsId", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }
}
