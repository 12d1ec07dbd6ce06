/*
 * Requests one page of a school's course albums with the albumList operation and reports the
 * outcome to the presenter. The cursor values lastId and lastViewCount go into the encrypted JSON
 * body along with schoolId, and lastId also decides the load-more flag in both callbacks. The
 * request is posted with encryption enabled under the key from the URL map, and results arrive
 * asynchronously through the callback.
 */
package com.elledor.school.school.column.course;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolCourseListBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolColumnCourseModel implements SchoolColumnCourseContract.SchoolColumnCourseModel {
    private SchoolColumnCoursePresenter presenter;

    public SchoolColumnCourseModel(SchoolColumnCoursePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取专辑
     */
    @Override
    public void loadCourses(int schoolId, final int lastId, int lastViewCount) {
        Map<String, String> map = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request still goes out with the fields added so
        // far.
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name", "albumList");
            jsonObject.put("lastId", lastId);
            jsonObject.put("schoolId", schoolId);
            // lastViewCount travels with lastId as the paging cursor, and both are 0 for a first
            // page.
            jsonObject.put("lastViewCount",lastViewCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<List<SchoolCourseListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The server's error text is replaced by a fixed retry message without 暂无,
                        // so showLoadError treats it as a general error. With lastId 0 the flag is
                        // false, which selects the full error view.
                        presenter.showLoadError("获取失败，请稍后再试！", lastId != 0);
                    }

                    @Override
                    public void onSuccess(List<SchoolCourseListBean> courseList) {
                        // An empty or null reply becomes an error whose message contains 暂无, which
                        // SchoolColumnCourseActivity.showLoadError treats as empty content.
                        if (courseList != null && courseList.size() > 0) {
                            presenter.showCourses(courseList, lastId != 0);
                        } else {
                            presenter.showLoadError("暂无任何内容！", lastId != 0);
                        }
                    }
                });
    }
}
