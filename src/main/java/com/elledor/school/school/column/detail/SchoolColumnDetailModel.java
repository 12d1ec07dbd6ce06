/*
 * Builds the school-detail request, encrypts it and posts it, then reports the parsed result to
 * the presenter. Both the endpoint URL and the encryption key come from the map DESedeUtil derives
 * from SchoolUrl.url. Every call ends in exactly one presenter callback: showDetail for a non-null
 * body, showError for a null body or any request failure.
 */
package com.elledor.school.school.column.detail;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolDetailBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolColumnDetailModel implements SchoolColumnDetailContract.SchoolColumnDetailModel {

    private SchoolColumnDetailPresenter presenter;

    public SchoolColumnDetailModel(SchoolColumnDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(int schoolId) {
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject postData = new JSONObject();
        // A JSONException only prints its trace; the request is still sent with whatever fields
        // were put before it failed.
        try {
            postData.put("siteId", CommonUtils.getInstance().getSiteId());
            postData.put("version", PathConfigConstant.ACTIVE_MODE);
            postData.put("name", "schoolDetail");
            postData.put("schoolId", schoolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body is encrypted with codeKey, and the same key is given to the client with
        // encryption turned on for the exchange.
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), postData.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<SchoolDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Every network or API failure maps to one fixed retry message, so the
                        // view shows the content-error image unless the device is offline.
                        presenter.showError("获取出错，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(SchoolDetailBean schoolDetailBean) {
                        // A null body is reported as empty content, with a message the view
                        // recognises by its prefix.
                        if (schoolDetailBean != null) {
                            presenter.showDetail(schoolDetailBean);
                        } else {
                            presenter.showError("暂无任何内容！");
                        }
                    }

                });
    }

}
