/*
 * Fetches the reporter home page content for the current site and hands the outcome to its
 * presenter. loadData builds a JSON body with the site id, mode and the "reportHomepage" action.
 * It encrypts the body with the codeKey that DESedeUtil.getUrlMap returns next to the URL, and
 * posts it. The response is parsed into SchoolReporterHomeBean. A failed request and a null result
 * both end in presenter.showError, while a non-null bean goes to presenter.showHomeData.
 */
package com.elledor.school.school.reporter;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolReporterHomeBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolReporterModel implements SchoolReporterContract.SchoolReporterModel {
    /**
     * Used only from the asynchronous callbacks; the presenter creates this model with itself as
     * argument.
     */
    private SchoolReporterPresenter presenter;

    public SchoolReporterModel(SchoolReporterPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void loadData() {
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        final JSONObject jsonObject = new JSONObject();
        // A JSONException here is only printed, so the request still goes out with whatever keys
        // were added before the failure.
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name","reportHomepage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same codeKey encrypts the body and is also set on the request as its encryption key,
        // so both come from one map lookup.
        PostRequest request = EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"));

        request.execute(new SimpleCallBack<SchoolReporterHomeBean>() {
            @Override
            public void onError(ApiException e) {
                presenter.showError("获取失败，请稍后再试！");
            }

            @Override
            public void onSuccess(SchoolReporterHomeBean schoolReporterHomeBean) {
                // A null bean is reported as "no content" rather than as a request failure, so the
                // view gets two distinct messages.
                if(schoolReporterHomeBean != null){
                    presenter.showHomeData(schoolReporterHomeBean);
                }else {
                    presenter.showError("暂无任何内容！");
                }
            }
        });
    }
}
