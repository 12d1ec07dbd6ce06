/*
 * Builds an encrypted search request, posts it, and reports the parsed SchoolSearchBean or the
 * error message to the presenter that created this model.
 */
package com.elledor.school.school.home.search;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolSearchBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolSearchModel implements SchoolSearchContract.SchoolSearchModel {

    private SchoolSearchPresenter presenter;

    public SchoolSearchModel(SchoolSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void search(String keyword) {
        // From this map, "url" is the post target, and "codeKey" encrypts the request body and is
        // also set as the encryption key on the request.
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject encryptJObj = new JSONObject();
        try {
            encryptJObj.put("siteId", CommonUtils.getInstance().getSiteId());
            encryptJObj.put("version", PathConfigConstant.ACTIVE_MODE);
            encryptJObj.put("name", "search");
            encryptJObj.put("keyword",keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), encryptJObj.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<SchoolSearchBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the exception's message reaches the view, which shows it as a
                        // toast.
                        presenter.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(SchoolSearchBean bean) {
                        presenter.showSearchResult(bean);
                    }
                });
    }
}
