/*
 * Fetches a news page, the ad list and the top-article index over HTTP GET, and reports each
 * outcome to the presenter given in the constructor. Each request runs asynchronously through a
 * SimpleCallBack. Its onSuccess or onError turns the result into a presenter call or a numeric
 * state code. The site id from the CommonUtils singleton is added to every request, and the site
 * title only to the news request.
 */
package com.elledor.webtv.module_news.news.information.info.fragment;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationFragmentModel implements InformationFragmentContract.InformationFragmentModel {
    /**
     * Receives every result; it is set once in the constructor.
     */
    private InformationFragmentPresenter presenter;
    public InformationFragmentModel(InformationFragmentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestNewsList(String catalogId ,String id) {
        GetRequest getRequest = EasyHttp.get(NewsUrl.NEWS_LIST)
                .params("siteId",""+ CommonUtils.getInstance().getSiteId())
                .params("InnerCode",catalogId)
                .params("ID",id)
                .params("tagName", CommonUtils.getInstance().getSiteTitle());

        getRequest.execute(new SimpleCallBack<List<NewsBean>>() {
            @Override
            public void onError(ApiException e) {
                // Error code 202 is treated as no data: state 2 (empty) on a first page, state 4
                // (no more) on later pages. Other codes give 3 on a first page and 5 otherwise, so
                // id "3" with code 500 ends as state 5.
                if("0".equals(id) || "1".equals(id)){
                    if(e.getCode() == 202){
                        presenter.showStateMessage(2,"暂无内容！");
                    }else {
                        presenter.showStateMessage(3,"解析出错，加载失败！");
                    }
                }else{
                    if(e.getCode() == 202){
                        presenter.showStateMessage(4,"no more");
                    }else{
                        presenter.showStateMessage(5,"解析出错，加载失败！");
                    }
                }
            }

            @Override
            public void onSuccess(List<NewsBean> list) {
                if("0".equals(id) || "1".equals(id)){
                    // A null or empty list is treated like the 202 error. The view therefore gets
                    // the same empty state whichever way the server reports no data.
                    if(list != null && list.size() > 0){
                        presenter.showNewsList(list,false);
                    }else {
                        presenter.showStateMessage(2,"暂无内容！");
                    }
                }else{
                    if(list != null && list.size() > 0){
                        // true tells the view this page follows an earlier one.
                        presenter.showNewsList(list,true);
                    }else {
                        presenter.showStateMessage(4,"no more");
                    }
                }
            }
        });
    }

    @Override
    public void requestAdvs(String catalogId) {
        GetRequest getRequest = EasyHttp.get(NewsUrl.ADV_LIST)
                .params("siteId",""+ CommonUtils.getInstance().getSiteId())
                .params("catalogId",catalogId);

        getRequest.execute(new SimpleCallBack<List<AdvHomeBean>>() {
            @Override
            public void onError(ApiException e) {
                presenter.showAdMessage("广告数据解析失败！");
            }

            @Override
            public void onSuccess(List<AdvHomeBean> list) {
                // A null or empty ad list goes to showAdMessage instead, so showAdvs is never
                // called with an empty list.
                if(list != null && list.size() > 0){
                    presenter.showAdvs(list);
                }else{
                    presenter.showAdMessage("无广告！");
                }
            }
        });
    }

    @Override
    public void requestTopArticle(String catalogId) {
        // Unlike the other two requests, this one calls the base URL with a method parameter and
        // takes the raw response body as a String.
        GetRequest getRequest = EasyHttp.get(CommonUtils.getInstance().getBaseUrl())
                .params("method","queryTopArticle")
                .params("siteId",""+ CommonUtils.getInstance().getSiteId())
                .params("catalogID",catalogId);

        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                presenter.showTopArticleError();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The index is read as text from the returnMeg field, so {"returnMeg":"2"}
                    // gives 2. A missing or non-numeric value throws NumberFormatException and
                    // ends in the same error call as malformed JSON.
                    int topIndex = Integer.valueOf(jsonObject.optString("returnMeg"));
                    presenter.showTopIndex(topIndex);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    presenter.showTopArticleError();
                }
            }
        });
    }
}
