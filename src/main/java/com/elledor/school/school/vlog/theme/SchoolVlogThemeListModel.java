/*
 * Requests one page of school themes from the server and reports the result to the presenter. The
 * JSON body carries the site id, the active mode, the request name "tagList" and the lastId
 * cursor. It is encrypted with the codeKey taken from DESedeUtil.getUrlMap and then posted to the
 * URL from the same map. In each callback, lastId != 0 tells the presenter whether this was a
 * load-more.
 */
package com.elledor.school.school.vlog.theme;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolVlogThemeListModel implements SchoolVlogThemeListContract.SchoolVlogThemeListModel {
    private SchoolVlogThemeListPresenter presenter;

    public SchoolVlogThemeListModel(SchoolVlogThemeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestThemes(int lastId) {
        // holds the request "url" and the "codeKey" used to encrypt the body
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "tagList");
            jsonObject.put("lastId", lastId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same codeKey both encrypts the body here and is set as the request's encrypt key.
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<List<SchoolThemeBean>>() {
            @Override
            public void onError(ApiException e) {
                // A lastId of 0 means a first-page load. For example, lastId 21 gives true, so the
                // activity keeps its current rows and shows a toast.
                presenter.onLoadError(e.getMessage(), lastId != 0);
            }

            @Override
            public void onSuccess(List<SchoolThemeBean> themeBeans) {
                // A null or empty list is reported as an error whose text contains "暂无". The
                // activity matches that text, and this check also keeps the activity from reading
                // the last element of an empty page.
                if (themeBeans != null && themeBeans.size() > 0) {
                    presenter.onThemesLoaded(themeBeans, lastId != 0);
                } else {
                    presenter.onLoadError("暂无任何内容！", lastId != 0);
                }
            }
        });
    }
}
