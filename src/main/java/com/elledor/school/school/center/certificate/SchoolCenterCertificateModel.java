/*
 * Fetches the certificate card. It builds a JSON request body, encrypts it with a key from
 * DESedeUtil, posts it through EasyHttp, and reports the parsed SchoolCertificateBean or an error
 * message to the presenter that created it.
 */
package com.elledor.school.school.center.certificate;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolCertificateBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolCenterCertificateModel implements SchoolCenterCertificateContract.SchoolCenterCertificateModel {
    private SchoolCenterCertificatePresenter presenter;

    public SchoolCenterCertificateModel(SchoolCenterCertificatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadCertificate(String username) {
        // The map supplies the target URL under "url" and the key under "codeKey"; the same key
        // encrypts the body and is handed to the request's encryption setting.
        Map<String, String> encrypt = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", CommonUtils.getInstance().getSiteId());
            object.put("version", PathConfigConstant.ACTIVE_MODE);
            object.put("name", "reporterCard");
            object.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp
                .post(encrypt.get("url"))
                .upString(DESedeUtil.encrypt(encrypt.get("codeKey"), object.toString()))
                .setEncrypt(true)
                .setEncryptKey(encrypt.get("codeKey"))
                .execute(new SimpleCallBack<SchoolCertificateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any network or API failure becomes a retry message for the view, which
                        // the activity's head-icon listener lets the user act on.
                        presenter.showError("获取失败，请点击头像再试！");
                    }

                    @Override
                    public void onSuccess(SchoolCertificateBean bean) {
                        // A successful response with a null body is reported as an error, so the
                        // view never receives a null bean.
                        if (bean != null) {
                            presenter.showCertificate(bean);
                        } else {
                            presenter.showError("暂无任何内容！");
                        }
                    }
                });
    }
}
