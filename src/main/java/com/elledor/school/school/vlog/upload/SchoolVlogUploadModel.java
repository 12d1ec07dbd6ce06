/*
 * Sends the upload screen's three server requests: the upload token, the full theme list, and the
 * publish itself. Each request builds a JSON body with siteId, version and an action name, and
 * encrypts it with the codeKey from DESedeUtil.getUrlMap(SchoolUrl.url). It then posts the body to
 * that map's url and reports the outcome to the presenter through SimpleCallBack.
 */
package com.elledor.school.school.vlog.upload;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：学校版短视频上传Model类
 */
public class SchoolVlogUploadModel implements SchoolVlogUploadContract.SchoolVlogUploadModel {

    private SchoolVlogUploadPresenter presenter;

    public SchoolVlogUploadModel(SchoolVlogUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void publishVlog(String summary, String videoUrl,String cover, String userName,int tagId) {
        // The map supplies "url" and "codeKey". The same key encrypts the body and is passed to
        // setEncryptKey.
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent with the fields that were
        // added before the failure.
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            // The "name" value chooses the server action; the other two requests use "tagListAll"
            // and "getToken".
            jsonObject.put("name", "uploadVlog");
            jsonObject.put("username", userName);
            jsonObject.put("videoUrl", videoUrl);
            jsonObject.put("info", summary);
            jsonObject.put("logo", cover);
            // tagId is the id of the theme chosen in the tag layout.
            jsonObject.put("tagId", tagId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Every ApiException becomes the same fixed message. The view clears its
                        // publishing flag on this message.
                        presenter.showError("发布失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The response body is ignored; any success is reported with a fixed
                        // message saying the video awaits review.
                        presenter.onPublishSuccess("发布成功,等待审核！");
                    }
                });
    }

    @Override
    public void loadThemes() {
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "tagListAll");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<List<SchoolThemeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure is reported as a null list, which leaves the view's tag layout
                        // without an adapter.
                        presenter.onThemesLoaded(null);
                    }

                    @Override
                    public void onSuccess(List<SchoolThemeBean> items) {
                        presenter.onThemesLoaded(items);
                    }
                });
    }

    /**
     * 获取token
     */
    @Override
    public void loadToken(boolean isPublish) {
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "getToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<UpTokenBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // isPublish is captured from the call, so the view learns whether this
                        // token was requested by a publish.
                        presenter.onUploadFailed(isPublish);
                    }

                    @Override
                    public void onSuccess(UpTokenBean tokenInfoList) {
                        // On success the token and the same isPublish flag are handed back; the
                        // view resumes publish when the flag is true.
                        presenter.onTokenReceived(tokenInfoList, isPublish);
                    }
                });
    }
}
