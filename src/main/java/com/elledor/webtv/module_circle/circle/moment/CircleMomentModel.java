/*
 * Sends the circle moment requests for the presenter: loading a page of moments, creating a moment
 * and deleting one. Every request goes through post, which puts siteId and username in front of
 * the caller's parameters, encrypts the whole form string with a key built around a millisecond
 * timestamp, and sends that same timestamp in the URL query. A loaded page reaches the presenter
 * only if cancelRequest has not raised generation since the request was sent. Create results come
 * back to the presenter as request type 2, while delete passes the caller's own callback straight
 * through.
 */
package com.elledor.webtv.module_circle.circle.moment;

import android.net.Uri;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 圈子动态model。requestType：1 加载动态，2 发表动态，3 删除动态
 */
public class CircleMomentModel implements CircleMomentContract.CircleMomentModel {
    private final CircleMomentContract.CircleMomentPresenter presenter;
    /** cancelRequest后到达的回调一律丢弃 */
    private int generation;
    /** 话题id，不为空时只列该话题下的动态 */
    private String tagId = "";

    public CircleMomentModel(CircleMomentContract.CircleMomentPresenter presenter) {
        this.presenter = presenter;
    }

    private <T> void post(String params, SimpleCallBack<T> callBack) {
        // One 17-digit string, year through millisecond, feeds both the key and the query
        // parameter, so formatting it once keeps the two identical.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timestamp + "I2863";
        // params is appended right after the username pair, so every caller's string must begin
        // with "&".
        String data = "siteId=" + CommonUtils.getInstance().getSiteId()
                + "&username=" + CommonUtils.getInstance().getUserName() + params;
        // The same key that encrypted the body is handed to EasyHttp along with the encrypt flag.
        EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(DESedeUtil.encrypt(key, data))
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(callBack);
    }

    /**
     * @param circleId 圈子id，空为全部圈子的最新动态
     * @param newsId   上一页最后一条动态的id，"0"为第一页
     */
    @Override
    public void loadMoments(String circleId, final String newsId) {
        // Snapshot of generation when the request is sent. For example, a page sent at generation
        // 3 is dropped if onRefresh calls cancelRequest and raises it to 4 before the reply
        // arrives.
        final int current = generation;
        // Asking for page "0" marks a refresh, so the presenter replaces the shown list instead of
        // appending to it.
        final boolean isRefresh = "0".equals(newsId);
        // A null circleId is sent as an empty value rather than the text "null".
        post("&method=topicList&circleId=" + (circleId == null ? "" : circleId) + "&tagId=" + tagId + "&lastTopicId=" + newsId,
                new SimpleCallBack<List<CircleHomeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (current == generation) {
                            presenter.onRequestError(1, CircleUtils.getInteractionMessage(e.getCode()));
                        }
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean> list) {
                        if (current == generation) {
                            presenter.onMomentsLoaded(list, isRefresh);
                        }
                    }
                });
    }

    public void setTagId(String tagId) {
        // Null is stored as "", so the tagId field of the next request is empty rather than
        // "null".
        this.tagId = tagId == null ? "" : tagId;
    }

    @Override
    public void cancelRequest() {
        generation++;
    }

    @Override
    public void submitMoment(String circleId, String content, String imgs) {
        // Only content is URI-encoded, so an "&" or "=" typed by the user cannot split the form
        // fields; circleId and imgs are appended as given. This request carries no generation
        // check.
        post("&method=createTopic&circleId=" + circleId + "&content=" + Uri.encode(content) + "&imgs=" + imgs,
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onRequestError(2, "网络异常，发表失败！");
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Only code 200 counts as success, and success reloads the first page
                        // through presenter.onRefresh. A reply that parses to null is reported
                        // with code -1.
                        ApiResult apiResult = new Gson().fromJson(result, ApiResult.class);
                        if (apiResult != null && apiResult.getCode() == 200) {
                            presenter.onRefresh();
                        } else {
                            presenter.onRequestError(2, CircleUtils.getInteractionMessage(apiResult == null ? -1 : apiResult.getCode()));
                        }
                    }
                });
    }

    /**
     * The caller supplies the callback, so delete replies bypass the generation check and the
     * presenter's error routing.
     */
    public void deleteMoment(String topicId, SimpleCallBack<String> callBack) {
        post("&method=deleteTopic&topicId=" + topicId, callBack);
    }
}
