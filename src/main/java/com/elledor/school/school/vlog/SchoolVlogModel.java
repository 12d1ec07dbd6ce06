/*
 * Fetches the vlog feed and the theme list from the school server and hands the results back to
 * the presenter that created this model. Each request builds a JSON body, encrypts it with the
 * codeKey from the URL map, and posts it to that map's URL. An asynchronous callback then routes
 * success or failure to the presenter.
 */
package com.elledor.school.school.vlog;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolVlogModel implements SchoolVlogContract.SchoolVlogModel {
    /**
     * Set once in the constructor, so every callback reports to the presenter that owns this
     * model.
     */
    private SchoolVlogPresenter presenter;

    public SchoolVlogModel(SchoolVlogPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Requests one page of vlogs after lastId and lastBoost; lastId is final so the callbacks can
     * read it. A lastId of 0 gives isAdd false (replace the list), while lastId 57 gives isAdd
     * true (append).
     */
    @Override
    public void loadVideos(final int lastId, int lastBoost) {
        Map<String, String> codeMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject user = new JSONObject();
        // If a put throws, the trace is printed and the request still goes out with the fields
        // added before it.
        try {
            user.put("siteId", CommonUtils.getInstance().getSiteId());
            user.put("version", PathConfigConstant.ACTIVE_MODE);
            user.put("name", "vlogHomePage");
            user.put("lastId", lastId);
            user.put("lastBoost", lastBoost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest myPostRequest = EasyHttp.post(codeMap.get("url"));
        // The same codeKey encrypts the body here and is set as the request's encrypt key on the
        // next line.
        PostRequest postRequest = myPostRequest.upString(DESedeUtil.encrypt(codeMap.get("codeKey"), user.toString())).setEncrypt(true);
        postRequest.setEncryptKey(codeMap.get("codeKey")).execute(new SimpleCallBack<List<SchoolVlogBean>>() {
            @Override
            public void onError(ApiException e) {
                presenter.showError(e.getMessage(), lastId != 0);
            }

            @Override
            public void onSuccess(List<SchoolVlogBean> schoolVlogBeans) {
                // A null or empty list is reported through showError with a fixed message, so an
                // empty page reaches the view as an error rather than as zero vlogs.
                if (schoolVlogBeans != null && schoolVlogBeans.size() > 0) {
                    presenter.showVlogs(schoolVlogBeans, lastId != 0);
                } else {
                    presenter.showError("暂无任何内容！", lastId != 0);
                }
            }
        });
    }

    /**
     * Loads the theme list ("tagList") with lastId fixed at 0; both a failed request and a null or
     * empty list reach the view as showThemes(null).
     */
    @Override
    public void reset() {
        Map<String, String> codeMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject user = new JSONObject();
        try {
            user.put("siteId", CommonUtils.getInstance().getSiteId());
            user.put("version", PathConfigConstant.ACTIVE_MODE);
            user.put("name", "tagList");
            user.put("lastId", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest myPostRequest = EasyHttp.post(codeMap.get("url"));
        PostRequest postRequest = myPostRequest.upString(DESedeUtil.encrypt(codeMap.get("codeKey"), user.toString())).setEncrypt(true);
        postRequest.setEncryptKey(codeMap.get("codeKey")).execute(new SimpleCallBack<List<SchoolThemeBean>>() {
            @Override
            public void onError(ApiException e) {
                presenter.showThemes(null);
            }

            @Override
            public void onSuccess(List<SchoolThemeBean> schoolThemeBeans) {
                if (schoolThemeBeans != null && schoolThemeBeans.size() > 0) {
                    presenter.showThemes(schoolThemeBeans);
                } else {
                    presenter.showThemes(null);
                }
            }
        });
    }
}
