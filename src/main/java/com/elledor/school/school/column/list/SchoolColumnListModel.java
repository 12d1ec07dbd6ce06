/*
 * Fetches one batch of schools for a column from the school endpoint and hands the result to the
 * presenter. It takes the endpoint "url" and "codeKey" from DESedeUtil.getUrlMap, builds a JSON
 * body with site, version, request name, type and lastId, encrypts it with codeKey and posts it
 * through EasyHttp with setEncrypt under the same key. Replies are mapped to showList or
 * showError, with lastId deciding whether the view treats them as a first batch or a load-more.
 */
package com.elledor.school.school.column.list;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolListBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolColumnListModel implements SchoolColumnListContract.SchoolColumnListModel {
    private SchoolColumnListPresenter presenter;

    public SchoolColumnListModel(SchoolColumnListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadList(int type,int lastId) {

        // The map supplies both the request URL and the key used to encrypt the body.
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "schoolList");
            jsonObject.put("type",type);
            jsonObject.put("lastId", lastId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<List<SchoolListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // lastId 0 maps to isRefresh false, a first batch shown as a full-screen
                        // error; any other value, such as 42, maps to true, a load-more shown as a
                        // toast.
                        presenter.showError("获取失败，请稍后再试！", lastId==0?false:true);

                    }

                    @Override
                    public void onSuccess(List<SchoolListBean> list) {
                        // A null or empty list becomes an error whose text contains "暂无", which
                        // the view recognises as an empty result rather than a failure.
                        if (list!=null&&list.size()>0){
                            presenter.showList(list,lastId==0?false:true);
                        }else {
                            presenter.showError("暂无任何内容！",lastId==0?false:true);
                        }
                    }
                });

    }
}
