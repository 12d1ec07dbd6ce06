/*
 * Fetches the school center's vlog list and theme list from the school endpoint and reports each
 * result to the presenter it was built with. Each load builds a JSON request that names an
 * operation, encrypts it with the key from the URL map, and posts it with encryption enabled under
 * the same key. Vlog results carry a flag that is true whenever lastId is non-zero, so the
 * presenter can tell an appended page from a first page. Both load methods return at once, and
 * results arrive later through the callbacks.
 */
package com.elledor.school.school.center.vlog;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolCenterVlogModel implements SchoolCenterVlogContract.SchoolCenterVlogModel {
    /**
     * Every result goes to this presenter. It is set once in the constructor.
     */
    private SchoolCenterVlogPresenter presenter;

    public SchoolCenterVlogModel(SchoolCenterVlogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadVlogs(String username, int tagId, int lastId) {
        // The URL map gives both the post address ("url") and the key ("codeKey") used to encrypt
        // the body and to configure encryption on the request.
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever fields were
        // added before it.
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "userVlogList");
            // A lastId of 0 marks a first load, and the same value decides the loadMore flag in
            // both callbacks below.
            jsonObject.put("lastId",lastId);
            jsonObject.put("username",username);
            jsonObject.put("tagId",tagId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text encrypted under codeKey and sent as a string; setEncrypt and
        // setEncryptKey hand the same key to the HTTP layer.
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<List<SchoolVlogBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The server message is passed through unchanged. lastId != 0 gives the
                        // flag: lastId 57 yields true (load-more), while lastId 0 yields false
                        // (first load).
                        presenter.showLoadFailure(e.getMessage(), lastId != 0);
                    }

                    @Override
                    public void onSuccess(List<SchoolVlogBean> vlogBeans) {
                        // A null or empty list is reported as a failure with a fixed no-content
                        // message, so showVlogs only receives lists with at least one item.
                        if (vlogBeans != null && vlogBeans.size() > 0) {
                            presenter.showVlogs(vlogBeans, lastId != 0);
                        } else {
                            presenter.showLoadFailure("暂无任何内容！", lastId != 0);
                        }
                    }
                });
    }

    @Override
    public void loadThemes(String username) {
        // This uses the same request pattern as loadVlogs, but with the userTagList operation and
        // no paging fields, so all themes come from one call.
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "userTagList");
            jsonObject.put("username",username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<List<SchoolThemeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Theme errors go to showMessage with no load-more flag, because themes
                        // are not paged.
                        presenter.showMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<SchoolThemeBean> schoolThemeBeans) {
                        if (schoolThemeBeans != null && schoolThemeBeans.size() > 0) {
                          presenter.showThemes(schoolThemeBeans);
                        } else {
                            presenter.showMessage("暂无任何内容！");
                        }
                    }
                });
    }
}
