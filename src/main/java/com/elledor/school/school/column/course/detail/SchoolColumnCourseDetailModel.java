/*
 * Requests one album's detail from the school endpoint and hands the outcome to the presenter. The
 * request is a JSON object naming the site, version, operation and albumId, encrypted with a key
 * taken from the same URL map as the endpoint. Failures become a fixed generic message, a null
 * result becomes an empty-content message that the view recognises by its text, and any other
 * result goes on as the detail.
 */
package com.elledor.school.school.column.course.detail;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolCourseDetailBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolColumnCourseDetailModel implements SchoolColumnCourseDetailContract.SchoolColumnCourseDetailModel{
    private SchoolColumnCourseDetailPresenter presenter;

    public SchoolColumnCourseDetailModel(SchoolColumnCourseDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestDetail(int albumId) {
        // The map supplies both the endpoint under "url" and the key under "codeKey"; the same key
        // encrypts the body and is handed to the client with encryption turned on.
        Map<String, String> urlMap = DESedeUtil.getUrlMap(SchoolUrl.url);

        JSONObject object = new JSONObject();
        try {
            object.put("siteId", CommonUtils.getInstance().getSiteId());
            object.put("version", PathConfigConstant.ACTIVE_MODE);
            object.put("name","albumDetail");
            object.put("albumId",albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(urlMap.get("url"))
                .upJson(DESedeUtil.encrypt(urlMap.get("codeKey"),object.toString()))
                .setEncrypt(true)
                .setEncryptKey(urlMap.get("codeKey"))
                .execute(new SimpleCallBack<SchoolCourseDetailBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // Every API or transport error maps to this one message, and the
                        // ApiException details are not passed on.
                        presenter.showError("获取出错，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(SchoolCourseDetailBean bean) {
                        if (bean != null) {
                            presenter.showCourseDetail(bean);
                        } else {
                            presenter.showError("暂无任何内容！");
                        }
                    }
                });
    }
}
