/*
 * Sends the school home-page requests and passes their results to the presenter: getData fetches
 * the home page content and requestData signs a user up for an activity. Each call builds a JSON
 * body naming the operation, encrypts it with the key from the URL map, posts it, and answers
 * through the presenter given to the constructor.
 */
package com.elledor.school.school.home;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolMainBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolMainModel implements SchoolMainContract.SchoolMainModel {
    private SchoolMainPresenter presenter;

    public SchoolMainModel(SchoolMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestData(String name, int actId) {
        // The map supplies the endpoint under "url" and the key under "codeKey"; the same key
        // encrypts the body and is set as the client's encryption key.
        Map<String, String> url = DESedeUtil.getUrlMap(SchoolUrl.url);
        //按照接口要求生成相应的json
        JSONObject json = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever fields were
        // put before the failure.
        try {
            json.put("siteId", CommonUtils.getInstance().getSiteId());
            json.put("version", PathConfigConstant.ACTIVE_MODE);
            // "name" selects the server operation: "signUpActivity" here, "homePage" in getData.
            json.put("name", "signUpActivity");
            json.put("username", name);
            json.put("actId", actId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(url.get("url"))
                .upString(DESedeUtil.encrypt(url.get("codeKey"), json.toString()))
                .setEncrypt(true)
                .setEncryptKey(url.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // The response body is not read; any success reply counts as a sign-up.
                        presenter.onRefreshFinished(true, "报名成功！");
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Here the server's message is shown, whereas getData shows a fixed text.
                        presenter.onRefreshFinished(false, e.getMessage());
                    }
                });
    }

    @Override
    public void getData() {
        Map<String, String> url = DESedeUtil.getUrlMap(SchoolUrl.url);
        //按照接口要求生成相应的json
        JSONObject json = new JSONObject();
        try {
            json.put("siteId", CommonUtils.getInstance().getSiteId());
            json.put("version", PathConfigConstant.ACTIVE_MODE);
            json.put("name", "homePage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(url.get("url"))
                .upString(DESedeUtil.encrypt(url.get("codeKey"), json.toString()))
                .setEncrypt(true)
                .setEncryptKey(url.get("codeKey"))
                .execute(new SimpleCallBack<SchoolMainBean>() {
                    @Override
                    public void onSuccess(SchoolMainBean bean) {
                        // A null bean goes to the same error path as a failed request, only with a
                        // different text.
                        if (bean != null) {
                            presenter.showSchoolMain(bean);
                        } else {
                            presenter.onLoadError("暂无任何内容！");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.onLoadError("获取失败，请稍后再试！");
                    }
                });
    }
}
