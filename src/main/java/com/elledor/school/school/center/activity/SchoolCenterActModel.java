/*
 * Sends the request for one page of the user's reporter activities and turns the outcome into
 * presenter callbacks. loadReporterActs reads the endpoint and key from DESedeUtil.getUrlMap and
 * packs site id, mode, action name, cursor and user name into JSON. It encrypts that JSON with the
 * key and posts it. The response callback reports either loadSuccess or loadError, and marks the
 * call as load-more whenever lastId is not 0.
 */
package com.elledor.school.school.center.activity;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolReporterActBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolCenterActModel implements SchoolCenterActContract.SchoolCenterActModel {

    private SchoolCenterActPresenter presenter;

    public SchoolCenterActModel(SchoolCenterActPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadReporterActs(String userName, int lastId) {
        // The map supplies the "url" to post to and the "codeKey". That same key encrypts the body
        // and is also given to setEncryptKey for the request.
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObjects = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // already added.
        try {
            jsonObjects.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObjects.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObjects.put("name", "userReportActList");
            jsonObjects.put("lastId", lastId);
            jsonObjects.put("username", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObjects.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<List<SchoolReporterActBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The load-more flag comes from the lastId captured for this call, so a
                        // first-page request (0) reports false.
                        presenter.loadError(e.getMessage(), lastId == 0 ? false : true);
                    }

                    @Override
                    public void onSuccess(List<SchoolReporterActBean> schoolReporterBeans) {
                        // A null or empty list is reported as an error whose text contains "暂无".
                        // The fragment then shows the empty state or a "no more" toast, and
                        // onLoadSuccess never receives a list without a last item to read.
                        if (schoolReporterBeans != null && schoolReporterBeans.size() > 0) {
                            presenter.loadSuccess(schoolReporterBeans, lastId == 0 ? false : true);
                        } else {
                            presenter.loadError("暂无任何内容！", lastId == 0 ? false : true);
                        }
                    }
                });
    }
}
