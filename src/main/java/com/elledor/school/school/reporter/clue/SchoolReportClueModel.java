/*
 * Network side of the clue screen: saveClue posts the clue and loadToken fetches the upload token,
 * both to the same endpoint. Each method builds a JSON body with the site id, mode and an action
 * name, encrypts it with the codeKey that comes with the URL, and posts it. Neither method returns
 * a result; outcomes reach the screen only later, through the presenter callbacks.
 */
package com.elledor.school.school.reporter.clue;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.UpTokenBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolReportClueModel implements SchoolReportClueContact.SchoolReportClueModel {
    private SchoolReportCluePresenter presenter;

    public SchoolReportClueModel(SchoolReportCluePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void saveClue(String userName, String title, String content, String location, String phone, double longitude, double latitude, String images) {
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "provideClue");
            jsonObject.put("username", userName);
            jsonObject.put("title", title);
            jsonObject.put("address", location);
            jsonObject.put("phoneNum", phone);
            jsonObject.put("lng", longitude);
            jsonObject.put("lat", latitude);
            jsonObject.put("content", content);
            jsonObject.put("image", images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"));

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The exception message goes straight to the view's toast.
                presenter.onSubmitFinished(false,e.getMessage());
            }

            @Override
            public void onSuccess(String schoolReporterHomeBean) {
                // The response body is ignored; every success shows the same fixed success
                // message.
                presenter.onSubmitFinished(true,"提交成功！");
            }
        });
    }

    @Override
    public void loadToken(boolean isSaveContent) {
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name","getToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"));

        request.execute(new SimpleCallBack<UpTokenBean>() {
            @Override
            public void onError(ApiException e) {
                // isSaveContent is passed back so the view can tell the startup fetch from one
                // that a submit is waiting on.
                presenter.onSubmitFailed(isSaveContent);
            }
            @Override
            public void onSuccess(UpTokenBean upTokenBean) {
                presenter.onTokenLoaded(upTokenBean,isSaveContent);
            }
        });
    }
}
