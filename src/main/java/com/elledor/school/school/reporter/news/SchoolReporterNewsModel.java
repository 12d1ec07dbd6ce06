/*
 * Sends one news-list request per loadNews call and passes the outcome to the presenter. The
 * cursor argument is taken as a page number or a last ID, depending on the catalog id. The JSON
 * body is encrypted with the codeKey from DESedeUtil.getUrlMap and posted to that map's url. A
 * non-empty result goes to presenter.showNews, while a failure or empty result goes to showError.
 * Either way, the flag it passes tells whether the cursor was past the first batch.
 */
package com.elledor.school.school.reporter.news;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the encrypted "newsList" request for one catalog. Catalog ids of 1000000 and up are paged
 * by page number (first page "1"), smaller ones by the last news ID (first batch "0").
 */
public class SchoolReporterNewsModel implements SchoolReporterNewsContract.SchoolReporterNewsModel {
    /**
     * Receives every result; the presenter creates this model and passes itself in.
     */
    private SchoolReporterNewsPresenter presenter;

    public SchoolReporterNewsModel(SchoolReporterNewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadNews(String catalogId, final String cursor) {
        // Integer.parseInt throws NumberFormatException for a non-numeric catalogId, before any
        // request is sent. For example, "1000003" gives byPage true and "42" gives false.
        final boolean byPage = Integer.parseInt(catalogId) >= 1000000;
        // With "1000003" and cursor "1", isMore is false (first page); with "42" and cursor "57",
        // isMore is true (later batch).
        final boolean isMore = byPage ? !"1".equals(cursor) : !"0".equals(cursor);
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "newsList");
            jsonObject.put("catalogId", catalogId);
            // Only one paging key is sent: "page" for by-page catalogs, "lastId" otherwise, both
            // carrying the cursor string.
            jsonObject.put(byPage ? "page" : "lastId", cursor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same codeKey encrypts the body and is set as the request's encrypt key.
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A network or API error reports a fixed "fetch failed, try later" message
                        // with the same isMore flag.
                        presenter.showError("获取失败，请稍后再试！", isMore);
                    }

                    @Override
                    public void onSuccess(List<NewsBean> list) {
                        // an empty batch carries "暂无", which the view shows as empty / no more
                        if (list != null && list.size() > 0) {
                            presenter.showNews(list, isMore);
                        } else {
                            // A null list is treated like an empty one.
                            presenter.showError("暂无任何内容！", isMore);
                        }
                    }
                });
    }
}
