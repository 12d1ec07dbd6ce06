/*
 * Sends a new comment and loads pages of comments for one vlog, reporting to the presenter that
 * created this model. Both methods build a JSON body with site, version and an action name,
 * encrypt it with the codeKey from the URL map, post it to the map's URL, and route the
 * asynchronous callback to the presenter. Sending reports a verify flag or a fixed failure
 * message; loading reports a page or an error, flagged for appending by lastId.
 */
package com.elledor.school.school.vlog.comment;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolCommentSendBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogCommentBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolVlogCommentModel implements SchoolVlogCommentContract.SchoolVlogCommentModel {
    private SchoolVlogCommentPresenter presenter;

    public SchoolVlogCommentModel(SchoolVlogCommentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Posts a "makeComment" request; any request failure shows the same fixed message, whatever
     * the ApiException says.
     */
    @Override
    public void sendComment(String username, String content, int vlogId) {
        Map<String, String> codeMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject user = new JSONObject();
        try {
            user.put("siteId", CommonUtils.getInstance().getSiteId());
            user.put("version", PathConfigConstant.ACTIVE_MODE);
            user.put("name", "makeComment");
            user.put("username", username);
            user.put("content", content);
            user.put("vlogId", vlogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest myPostRequest = EasyHttp.post(codeMap.get("url"));
        PostRequest postRequest = myPostRequest.upString(DESedeUtil.encrypt(codeMap.get("codeKey"), user.toString())).setEncrypt(true);
        postRequest.setEncryptKey(codeMap.get("codeKey")).execute(new SimpleCallBack<SchoolCommentSendBean>() {
            @Override
            public void onError(ApiException e) {
                presenter.showMessage("评论失败！");
            }

            @Override
            public void onSuccess(SchoolCommentSendBean schoolCommentSendBean) {
                // Success passes only the response bean's need-verify flag to the presenter; no
                // comment list is returned or refreshed here.
                presenter.showVerifyState(schoolCommentSendBean.isNeedVerify());
            }
        });
    }

    /**
     * Loads comments for vlogId after lastId; lastId is final so the callbacks can read it. A
     * lastId of 0 gives isAdd false (new list), while lastId 30 gives isAdd true (append).
     */
    @Override
    public void loadComments(int vlogId, final int lastId) {
        Map<String, String> codeMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject user = new JSONObject();
        try {
            user.put("siteId", CommonUtils.getInstance().getSiteId());
            user.put("version", PathConfigConstant.ACTIVE_MODE);
            user.put("name", "commentList");
            user.put("lastId", lastId);
            user.put("vlogId", vlogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest myPostRequest = EasyHttp.post(codeMap.get("url"));
        PostRequest postRequest = myPostRequest.upString(DESedeUtil.encrypt(codeMap.get("codeKey"), user.toString())).setEncrypt(true);
        postRequest.setEncryptKey(codeMap.get("codeKey")).execute(new SimpleCallBack<List<SchoolVlogCommentBean>>() {
            @Override
            public void onError(ApiException e) {
                // Unlike the vlog feed, the exception's message is dropped in favour of a fixed
                // text.
                presenter.showError("获取失败，请稍后再试！", lastId != 0);
            }

            @Override
            public void onSuccess(List<SchoolVlogCommentBean> schoolCommentBeans) {
                // A null or empty page also goes through showError, so an empty page and a failure
                // reach the view by the same method, told apart only by their message text.
                if (schoolCommentBeans != null && schoolCommentBeans.size() > 0) {
                    presenter.showComments(schoolCommentBeans, lastId != 0);
                } else {
                    presenter.showError("暂无任何内容！", lastId != 0);
                }
            }
        });
    }
}
