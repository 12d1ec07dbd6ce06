/*
 * Runs the news screen's four network requests through EasyHttp and reports every result to the
 * presenter through its on methods, never by return value or thrown exception. For the news list,
 * an id of "0" or "1" counts as a refresh and any other id as loading more, and empty results or
 * errors become status codes 2 to 5. The recommended-users request is encrypted with a key built
 * from the current time. The ad and top-article requests report success and failure through
 * separate callbacks.
 */
package com.elledor.webtv.module_news.news.newslist;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表获取
 */

public class NewsListModel implements NewsListContract.NewsListModel {

    /**
     * Receives every callback this class makes.
     */
    private NewsListPresenter presenter;

    public NewsListModel(NewsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadNewsList(String innerCode,String id) {
        // siteId is turned into a string by adding "". tagName sends the site title.
        EasyHttp.get(NewsUrl.NEWS_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("InnerCode", innerCode)
                .params("ID", id)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onSuccess(List<NewsBean> response) {
                        // Example: id "1" with an empty response gives onStatus(2), so the view
                        // shows an empty page. id "20" with an empty response gives onStatus(4),
                        // so it shows no more. The flag passed to onNewsList is false for a
                        // refresh and true for a page loaded later.
                        if ("0".equals(id) || "1".equals(id)) {
                            //下拉刷新
                            if (response != null && response.size() > 0) {
                                //有数据
                                presenter.onNewsList(response,false);
                            } else {
                                //整个列表无数据
                                presenter.onStatus(2, "暂无任何内容！");
                            }
                        } else {
                            //上拉加载更多
                            if (response != null && response.size() > 0) {
                                //有数据
                                presenter.onNewsList(response,true);
                            } else {
                                //没有更多内容
                                presenter.onStatus(4, "no more");
                            }
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        if ("0".equals(id) || "1".equals(id)) {
                            //下拉刷新
                            if (e.getCode() == 202) {
                                presenter.onStatus(2, "暂无任何内容！");
                            } else {
                                presenter.onStatus(3, "解析出错，加载失败！");//解析错误
                            }
                        } else {
                            //上拉加载更多
                            if (e.getCode() == 202) {
                                presenter.onStatus(4, "no more");
                            } else {
                                presenter.onStatus(5, "解析出错，加载失败！");//解析错误
                            }
                        }
                    }
                });
    }

    @Override
    public void loadRecommendUsers() {
        // Millisecond timestamp, 17 digits. The same value goes into the key and into the URL
        // query.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time1 = dateFormat.format(new Date());
        // The key is the timestamp wrapped in a fixed prefix and suffix, so it changes with every
        // call.
        String key = "Z5" + time1 + "I2863";
        String url = CommonUtils.getInstance().getCircleUrl() + "?timestamp=" + time1;
        // Plain form-style parameters. The whole string is encrypted with DESede and sent as the
        // request body, and the same key is handed to the HTTP layer through setEncryptKey.
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=newFriends&username=" + CommonUtils.getInstance().getUserName();
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(key, params))
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(new SimpleCallBack<FollowHomeUserBean>() {
                    @Override
                    public void onSuccess(FollowHomeUserBean response) {
                        // A missing list, an empty list and a failed request all reach the view as
                        // null, never as an empty list.
                        if (response != null && response.getRecommendList() != null && response.getRecommendList().size() > 0) {
                            presenter.onRecommendUsers(response.getRecommendList());
                        } else {
                            presenter.onRecommendUsers(null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.onRecommendUsers(null);
                    }
                });
    }

    @Override
    public void loadAdvs(String catalogId) {
        EasyHttp.get(NewsUrl.NEWS_ADV)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("catalogId", catalogId)
                .execute(new SimpleCallBack<List<AdvHomeBean>>() {
                    @Override
                    public void onSuccess(List<AdvHomeBean> response) {
                        // Both an empty result and a failure go to onAdvMessage, with different
                        // texts.
                        if (response != null && response.size() > 0) {
                            //有数据
                            presenter.onAdvs(response);
                        } else {
                            //无广告
                            presenter.onAdvMessage("无广告！");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.onAdvMessage("网络异常，广告获取失败！");
                    }
                });
    }

    @Override
    public void loadTopArticle(String catalogId, String method) {
        // The method parameter is always sent as "queryTopArticle". The reply is read as a raw
        // string.
        EasyHttp.get(CommonUtils.getInstance().getBaseUrl())
                .params("method", "queryTopArticle")
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("catalogID", catalogId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Example: {"returnMeg":"3"} gives a top position of 3. Broken JSON
                            // raises JSONException, and a missing or non-numeric field makes
                            // Integer.valueOf throw NumberFormatException. Both end in
                            // onLoadFailed.
                            JSONObject object = new JSONObject(response);
                            String str = object.optString("returnMeg");
                            int topPosition = Integer.valueOf(str);
                            presenter.onTopArticle(topPosition);
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                            presenter.onLoadFailed();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.onLoadFailed();
                    }
                });
    }
}
