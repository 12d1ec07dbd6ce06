/*
 * Sends the two user-centre requests to the school service and routes each outcome back to the
 * presenter. Both methods follow the same steps: derive the request address and key from
 * SchoolUrl.url, build a JSON body naming the operation and user, encrypt it with that key, post
 * it, and map the parsed response to a presenter callback.
 */
package com.elledor.school.school.center;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolCenterBean;
import com.elledor.webtv.commonlib.entity.school.SchoolCertificateBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolCenterModel implements SchoolCenterContract.SchoolCenterModel {

    private SchoolCenterPresenter presenter;

    public SchoolCenterModel(SchoolCenterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Lets the anonymous callbacks reach the presenter through the enclosing model instance.
     */
    public static SchoolCenterPresenter getPresenter(SchoolCenterModel model) {
        return model.presenter;
    }

    @Override
    public void loadHomePage(String username) {
        // The map supplies the post address under url and the key under codeKey; the same key
        // encrypts the body and is set on the request.
        Map<String, String> aesMap = DESedeUtil.getUrlMap(SchoolUrl.url);

        JSONObject object = new JSONObject();
        try {
            object.put("siteId", CommonUtils.getInstance().getSiteId());
            object.put("version", PathConfigConstant.ACTIVE_MODE);
            // The name value is the only field that differs between this request and the
            // reporter-card one.
            object.put("name", "userHomePage");
            object.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((PostRequest) EasyHttp.post(aesMap.get("url"))
                .upString(DESedeUtil.encrypt(aesMap.get("codeKey"),object.toString()))
                .setEncrypt(true)
                .setEncryptKey(aesMap.get("codeKey")))
                .execute(new SimpleCallBack<SchoolCenterBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // Home-page failures go to showLoadError, which puts the screen into its
                        // retry state.
                        SchoolCenterModel.getPresenter(SchoolCenterModel.this).showLoadError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(SchoolCenterBean bean) {
                        // A null body is treated as a load error with a no-content message.
                        if (bean != null) {
                            SchoolCenterModel.getPresenter(SchoolCenterModel.this).showCenterInfo(bean);
                        } else {
                            SchoolCenterModel.getPresenter(SchoolCenterModel.this).showLoadError("暂无任何内容！");
                        }
                    }
                });
    }

    @Override
    public void loadReporterCard(String username) {
        Map<String, String> aesMap = DESedeUtil.getUrlMap(SchoolUrl.url);

        JSONObject object = new JSONObject();
        try {
            object.put("siteId", CommonUtils.getInstance().getSiteId());
            object.put("version", PathConfigConstant.ACTIVE_MODE);
            object.put("name", "reporterCard");
            object.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((PostRequest) EasyHttp.post(aesMap.get("url"))
                .upString(DESedeUtil.encrypt(aesMap.get("codeKey"),object.toString()))
                .setEncrypt(true)
                .setEncryptKey(aesMap.get("codeKey")))
                .execute(new SimpleCallBack<SchoolCertificateBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // Unlike the home page, reporter-card failures and empty results only show
                        // a message, leaving the header state unchanged.
                        SchoolCenterModel.getPresenter(SchoolCenterModel.this).showMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(SchoolCertificateBean bean) {
                        if (bean != null) {
                            // A non-null card goes straight to showCertificate, which opens the
                            // certificate screen.
                            SchoolCenterModel.getPresenter(SchoolCenterModel.this).showCertificate(bean);
                        } else {
                            SchoolCenterModel.getPresenter(SchoolCenterModel.this).showMessage("暂无任何内容！");
                        }
                    }
                });
    }
}
