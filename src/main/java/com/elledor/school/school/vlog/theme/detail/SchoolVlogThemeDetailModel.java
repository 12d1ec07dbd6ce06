/*
 * Fetches one page of a vlog theme from the school service and hands the result to the presenter.
 * The request body is a JSON object naming the tagHomePage call with site, version, tag and cursor
 * fields. It is encrypted with the key from DESedeUtil.getUrlMap, and the same key is set on the
 * request. On success every vlog is stamped with a theme bean built from the response; a null body
 * or a network error becomes a fixed message.
 */
package com.elledor.school.school.vlog.theme.detail;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogThemeDetailBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolVlogThemeDetailModel implements SchoolVlogThemeDetailContract.SchoolVlogThemeDetailModel {
    private SchoolVlogThemeDetailPresenter presenter;

    public SchoolVlogThemeDetailModel(SchoolVlogThemeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestThemeDetail(int tagId, int lastBoost, int lastId) {
        // The map supplies the endpoint under "url" and the cipher key under "codeKey".
        Map params = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "tagHomePage");
            jsonObject.put("tagId", tagId);
            jsonObject.put("lastId", lastId);
            jsonObject.put("lastBoost", lastBoost);
        } catch (JSONException e) {
            // A JSONException is only logged; the request still goes out with the fields put so
            // far.
            e.printStackTrace();
        }
        PostRequest postRequest = (PostRequest) EasyHttp.post((String) params.get("url")).upString(DESedeUtil.encrypt((String) params.get("codeKey"), jsonObject.toString())).setEncrypt(true).setEncryptKey((String) params.get("codeKey"));
        postRequest.execute(new SimpleCallBack<SchoolVlogThemeDetailBean>() {
            @Override
            public void onError(ApiException error) {
                // The ApiException detail is dropped and the view gets a fixed retry message. That
                // message lacks the 暂无 marker, so a failed first page shows the error image rather
                // than the empty one.
                presenter.showLoadError("获取失败，请稍后再试！", lastId != 0);
            }

            @Override
            public void onSuccess(SchoolVlogThemeDetailBean schoolVlogThemeDetailBean) {
                if (schoolVlogThemeDetailBean != null) {
                    // The theme bean takes its image, name, info and id from the response and
                    // becomes each vlog's tag, which the screen's grid reads for the tag name.
                    SchoolThemeBean themeBean = new SchoolThemeBean(schoolVlogThemeDetailBean.getImgUrl(), schoolVlogThemeDetailBean.getName(), schoolVlogThemeDetailBean.getInfo(), schoolVlogThemeDetailBean.getId());
                    if (schoolVlogThemeDetailBean.getVlogList() != null && schoolVlogThemeDetailBean.getVlogList().size() > 0) {
                        for (int i = 0; i < schoolVlogThemeDetailBean.getVlogList().size(); i++) {
                            ((SchoolVlogBean) schoolVlogThemeDetailBean.getVlogList().get(i)).setTag(themeBean);
                        }
                    }
                    // isLoadMore comes from the lastId of this request alone: 0 marks a first
                    // page, and any other value, such as 57, marks a load-more.
                    presenter.showThemeDetail(schoolVlogThemeDetailBean, lastId == 0 ? false : true);
                } else {
                    // A null body is reported with a message carrying the 暂无 marker, which the
                    // view treats as empty content.
                    presenter.showLoadError("暂无任何内容！", lastId == 0 ? false : true);
                }
            }
        });
    }
}
