/*
 * Sends the vlog screen's network requests and reports each outcome to the presenter. Each method
 * builds a JSON object holding the site id, PathConfigConstant.ACTIVE_MODE as version and an
 * action "name", plus per-action fields. It encrypts that JSON with the codeKey from
 * DESedeUtil.getUrlMap(SchoolUrl.url), posts it to that map's url through EasyHttp, and marks the
 * call as encrypted with the same key. A JSONException while building only prints a stack trace,
 * and the request is still sent with the fields added so far. Empty or null responses are turned
 * into failure callbacks so the presenter receives usable data.
 */
package com.elledor.school.school.vlog.play;

import com.elledor.school.common.SchoolUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogThemeDetailBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolVlogPlayModel implements SchoolVlogPlayContract.SchoolVlogPlayModel {
    /**
     * Every success and failure callback is routed through this presenter.
     */
    private SchoolVlogPlayPresenter presenter;
    public SchoolVlogPlayModel(SchoolVlogPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getDetail(int videoId, String s) {
        // Supplies both the endpoint under "url" and the key under "codeKey".
        Map<String,String> codeMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name","vlogDetail");
            jsonObject.put("vlogId",videoId);
            jsonObject.put("username",s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the encrypted JSON string, not form fields.
        EasyHttp.post(codeMap.get("url"))
                .upString(DESedeUtil.encrypt(codeMap.get("codeKey"),jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(codeMap.get("codeKey"))
                .execute(new SimpleCallBack<SchoolVlogBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onDetailError("获取详情数据失败！");
                    }

                    @Override
                    public void onSuccess(SchoolVlogBean itemBean) {
                        // A null bean is reported as a detail error, which the activity still
                        // answers by starting playback.
                        if(itemBean!=null){
                            presenter.onDetailSuccess(itemBean);
                        }else{
                            presenter.onDetailError("暂无详情！");
                        }
                    }
                });
    }

    @Override
    public void like(int videoId, String s) {
        Map<String,String> codeMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("name","likeVlog");
            jsonObject.put("vlogId",videoId);
            jsonObject.put("username",s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(codeMap.get("url"))
                .upString(DESedeUtil.encrypt(codeMap.get("codeKey"),jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(codeMap.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure only shows a message. onLikeResult is not called, so the icon
                        // and count stay as they were.
                        presenter.showMessage("点赞失败！");
                    }

                    @Override
                    public void onSuccess(String itemBean) {
                        // The response body is ignored; true tells the view to show the liked
                        // state and add one.
                        presenter.onLikeResult(true,"点赞成功");
                    }
                });
    }

    @Override
    public void cancelLike(int videoId, String s) {
        Map<String,String> codeMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            // Same request shape as like under another action name. Success reports false, so the
            // view shows the unliked state and subtracts one.
            jsonObject.put("name","cancleLikeVlog");
            jsonObject.put("vlogId",videoId);
            jsonObject.put("username",s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(codeMap.get("url"))
                .upString(DESedeUtil.encrypt(codeMap.get("codeKey"),jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(codeMap.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showMessage("取消失败！");
                    }

                    @Override
                    public void onSuccess(String itemBean) {
                        presenter.onLikeResult(false,"取消成功");
                    }
                });
    }

    @Override
    public void loadList(int tagId, int lastId, int lastBoost) {
        Map<String,String> codeMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            jsonObject.put("lastId",lastId);
            jsonObject.put("lastBoost",lastBoost);
            // Tag 0 asks for vlogHomePage without a tagId; any other tag asks for tagHomePage with
            // that tagId. The lastId/lastBoost cursor is sent in both cases.
            if(tagId==0){
                jsonObject.put("name","vlogHomePage");
            }else{
                jsonObject.put("name","tagHomePage");
                jsonObject.put("tagId",tagId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Separate branches because the responses differ: the general feed returns a list, while
        // the tag feed returns a theme detail object that holds its vlog list.
        if(tagId==0){
            EasyHttp.post(codeMap.get("url"))
                    .upString(DESedeUtil.encrypt(codeMap.get("codeKey"),jsonObject.toString()))
                    .setEncrypt(true)
                    .setEncryptKey(codeMap.get("codeKey"))
                    .execute(new SimpleCallBack<List<SchoolVlogBean>>() {
                        @Override
                        public void onError(ApiException e) {
                            presenter.onLoadFail("获取失败！");
                        }

                        @Override
                        public void onSuccess(List<SchoolVlogBean> list) {
                            // A null or empty list is reported as "no more" through onLoadFail.
                            // onLoadMoreSuccess therefore always gets at least one item, which the
                            // activity relies on to read the last item as the cursor.
                            if(list!=null && list.size()>0){
                                presenter.onLoadMoreSuccess(list);
                            }else{
                                presenter.onLoadFail("暂无更多内容！");
                            }
                        }
                    });
        }else{
            EasyHttp.post(codeMap.get("url"))
                    .upString(DESedeUtil.encrypt(codeMap.get("codeKey"),jsonObject.toString()))
                    .setEncrypt(true)
                    .setEncryptKey(codeMap.get("codeKey"))
                    .execute(new SimpleCallBack<SchoolVlogThemeDetailBean>() {
                        @Override
                        public void onError(ApiException e) {
                            presenter.onLoadFail("获取失败！");
                        }

                        @Override
                        public void onSuccess(SchoolVlogThemeDetailBean schoolVlogThemeDetailBean) {
                            if(schoolVlogThemeDetailBean!=null){
                                // Builds one SchoolThemeBean from the theme detail and sets it on
                                // every returned vlog, so each loaded item carries its tag.
                                SchoolThemeBean tagBean=new SchoolThemeBean(schoolVlogThemeDetailBean.getImgUrl(),schoolVlogThemeDetailBean.getName(),schoolVlogThemeDetailBean.getInfo(),schoolVlogThemeDetailBean.getId());
                                if(schoolVlogThemeDetailBean.getVlogList()!=null && schoolVlogThemeDetailBean.getVlogList().size()>0){
                                    for(int i = 0; i<schoolVlogThemeDetailBean.getVlogList().size(); i++){
                                        schoolVlogThemeDetailBean.getVlogList().get(i).setTag(tagBean);
                                    }
                                    presenter.onLoadMoreSuccess(schoolVlogThemeDetailBean.getVlogList());
                                }else{
                                    presenter.onLoadFail("暂无更多内容！");
                                }
                            }else{
                                presenter.onLoadFail("暂无更多内容！");
                            }
                        }
                    });
        }

    }

    @Override
    public void share(int videoId) {
        Map<String,String> codeMap = DESedeUtil.getUrlMap(SchoolUrl.url);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.ACTIVE_MODE);
            // Unlike the other actions, no username is sent.
            jsonObject.put("name","vlogShare");
            jsonObject.put("vlogId",videoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(codeMap.get("url"))
                .upString(DESedeUtil.encrypt(codeMap.get("codeKey"),jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(codeMap.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    // A share failure is ignored, so the share count is not increased.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        presenter.onShareSuccess();
                    }
                });
    }
}
