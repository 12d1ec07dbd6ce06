/*
 * Sends the activity-detail and sign-up requests and reports their outcomes to the presenter. Both
 * methods follow the same pattern. They take the endpoint and key from the map built from
 * SchoolUrl.url, and put siteId, version, the operation name, the username and an id into a JSON
 * object. They then encrypt it with the "codeKey" value and post it with encryption enabled.
 * Results arrive asynchronously in the callbacks, which forward them to the presenter, and the
 * view then receives them.
 */
package com.elledor.school.school.reporter.detail;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolReporterActBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolReporterActDetailModel implements SchoolReporterActDetailContract.SchoolReporterActDetailModel {


    /**
     * Receives every result; the presenter passes itself in when it creates this model.
     */
    private SchoolReporterActDetailPresenter presenter;

    public SchoolReporterActDetailModel(SchoolReporterActDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(String username, int actId) {
        // "url" gives the endpoint, and "codeKey" is used both to encrypt the body and as the
        // encrypt key of the request.
        Map<String, String> urlMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject pJson = new JSONObject();
        try {
            pJson.put("siteId", CommonUtils.getInstance().getSiteId());
            pJson.put("version", PathConfigConstant.ACTIVE_MODE);
            // The "name" value selects the server operation. This request sends the id under
            // "reportActId", while signUp uses "actId".
            pJson.put("name", "reportActivityDetail");
            pJson.put("username", username);
            pJson.put("reportActId", actId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = DESedeUtil.encrypt(urlMap.get("codeKey"), pJson.toString());
        EasyHttp.post(urlMap.get(
                "url")).upJson(
                params).setEncrypt(true).setEncryptKey(
                        urlMap.get(
                                "codeKey")).execute(
                new SimpleCallBack<SchoolReporterActBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // Every failure becomes this fixed message, so the view shows the generic
                        // error image unless the device is offline.
                        presenter.showError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(SchoolReporterActBean t) {
                        // A null bean is reported as no content; the "暂无" in the message makes the
                        // view show the empty-content image.
                        if (t != null) {
                            presenter.showDetail(t);
                        } else {
                            presenter.showError("暂无任何内容！");
                        }

                    }
                });
    }

    @Override
    public void signUp(String username, int actId) {
        Map<String, String> urlMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject pJson = new JSONObject();
        try {
            pJson.put("siteId", CommonUtils.getInstance().getSiteId());
            pJson.put("version", PathConfigConstant.ACTIVE_MODE);
            pJson.put("name", "signUpActivity");
            pJson.put("username", username);
            pJson.put("actId", actId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = DESedeUtil.encrypt(urlMap.get("codeKey"), pJson.toString());
        EasyHttp.post(urlMap.get(
                "url")).upJson(
                params).setEncrypt(true).setEncryptKey(
                        urlMap.get(
                                "codeKey")).execute(
                new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        // The failure message from the request goes straight to the view's toast.
                        presenter.onSignResult(false, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        // The response body is not read; any successful response counts as a
                        // registration.
                        presenter.onSignResult(true, "报名成功！");
                    }
                });
    }
}
