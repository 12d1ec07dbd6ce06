/*
 * Sends the report and the upload-token requests to the endpoint from DESedeUtil.getUrlMap. Each
 * request is a JSON object of siteId, version and an action name, encrypted with that map's
 * codeKey. Each callback is passed to the presenter.
 */
package com.elledor.school.school.reporter.publish;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.UpTokenBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolReportPublishModel implements SchoolReportPublishContract.SchoolReportPublishModel {

    private SchoolReportPublishPresenter presenter;

    public SchoolReportPublishModel(SchoolReportPublishPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void postReport(String username, String content, String thumb) {
        // The map supplies both the endpoint url and the codeKey used to encrypt the body.
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        String url = map.get("url");
        String codeKey = map.get("codeKey");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "postManuscript");
            jsonObject.put("username", username);
            jsonObject.put("content", content);
            jsonObject.put("image", thumb);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = jsonObject.toString();
        // The body is the encrypted JSON string, and the same codeKey is given to EasyHttp as its
        // encrypt key.
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(codeKey, params))
                .setEncrypt(true)
                .setEncryptKey(codeKey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The exception message reaches the user as a toast through the view.
                        presenter.onSubmitResult(false, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The response body is not read; any success gives a fixed confirmation
                        // message.
                        presenter.onSubmitResult(true, "投稿成功！");
                    }
                });
    }

    @Override
    public void requestToken(final boolean type) {
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        String url = map.get("url");
        String codeKey = map.get("codeKey");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "getToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = jsonObject.toString();

        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(codeKey, params))
                .setEncrypt(true)
                .setEncryptKey(codeKey)
                .execute(new SimpleCallBack<UpTokenBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onSubmitFailed(type);
                    }

                    @Override
                    public void onSuccess(UpTokenBean upTokenBean) {
                        presenter.onTokenLoaded(upTokenBean,type);
                    }
                });
    }
}
