/*
 * Sends the two network requests of the sign-up flow and reports their outcomes to the presenter
 * given in the constructor. Each request builds a JSON object with siteId, version and an action
 * name, and encrypts it with the codeKey from DESedeUtil.getUrlMap(SchoolUrl.url). It then posts
 * the result to that map's url, with the same key set on the request. The callbacks run
 * asynchronously, so results reach the view only through the presenter.
 */
package com.elledor.school.school.reporter.sign;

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

public class SchoolReportSignModel implements SchoolReportSignContract.SchoolReportSignModel {
    private SchoolReportSignPresenter presenter;

    public SchoolReportSignModel(SchoolReportSignPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void getUpToken(final boolean isOnClick) {

        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject object = new JSONObject();
        // A JSONException is only printed, and the request still goes out with the fields added
        // before it.
        try {
            object.put("siteId", CommonUtils.getInstance().getSiteId());
            object.put("version", PathConfigConstant.ACTIVE_MODE);
            object.put("name", "getToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostRequest request = EasyHttp.post(map.get("url"));
        request.upString(DESedeUtil.encrypt(map.get("codeKey"), object.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<UpTokenBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A token failure is reported through onSignError with the caller's
                        // isOnClick, which the view uses to decide whether to show anything.
                        presenter.onSignError(isOnClick);
                    }

                    @Override
                    public void onSuccess(UpTokenBean upTokenBean) {
                        presenter.onTokenLoaded(upTokenBean, isOnClick);
                    }
                });
    }

    @Override
    public void signUp(final String userName, String realName, int sex, String phone, int age, int schoolId, String schoolName, String imageUrl) {
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", CommonUtils.getInstance().getSiteId());
            object.put("version", PathConfigConstant.ACTIVE_MODE);
            object.put("name", "signUpReporter");
            object.put("username", userName);
            object.put("realName", realName);
            object.put("phoneNum", phone);
            object.put("sex", sex);
            object.put("age", age);
            object.put("schoolId", schoolId);
            object.put("schoolName", schoolName);
            object.put("logo", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostRequest request = EasyHttp.post(map.get("url"));
        request.upString(DESedeUtil.encrypt(map.get("codeKey"), object.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error's message becomes the toast text on the view.
                        presenter.onSignResult(false, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String o) {
                        // The response body is ignored, and every success reports the same fixed
                        // success text.
                        presenter.onSignResult(true, "申请成功！");
                    }
                });
    }
}
