/*
 * Runs the fragment's network requests and hands every result back to the presenter that created
 * it. Four requests are covered: the scene password check, the encrypted recommendation query, the
 * paged teletext list and the banner list. Failures are passed on as a false flag, a null list or
 * an error message, so the view side decides how to show them.
 */
package com.elledor.webtv.module_live.teletext.fs;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.live.TeleTextFSBean;
import com.elledor.webtv.module_live.common.LiveUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FSTeletextModel implements FSTeletextContract.FSTeletextModel {
    private FSTeletextPresenter presenter;

    public FSTeletextModel(FSTeletextPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * The sceneId is passed back with the result so the view can open that scene without keeping
     * its own copy.
     */
    @Override
    public void fetchTeletext(String sceneId,String password) {
        PostRequest request = EasyHttp.post(LiveUrl.CHECK_SCENE_PSW)
                .params("sceneId", sceneId)
                .params("psw", password)
                ;
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                presenter.onLoadResult(false,sceneId);
            }

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                // The raw response body is parsed here, and the result depends on its code field,
                // not just on the request completing.
                ApiResult apiResult = gson.fromJson(s,ApiResult.class);
                // A code of 200 counts as a correct password; any other code, or a transport
                // error, is reported as a failure.
                if (apiResult.getCode() == 200){
                    presenter.onLoadResult(true,sceneId);
                }else {
                    presenter.onLoadResult(false,sceneId);
                }
            }
        });
    }

    @Override
    public void fetchRecommend() {
        // The millisecond timestamp is formatted once and used both inside the key and in the
        // timestamp query parameter, so the two always agree.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String date = format.format(new Date());
        // request key: fixed prefix + timestamp + fixed suffix
        String password = "KEY_PREFIX" + date + "KEY_SUFFIX";
        String url = CommonUtils.getInstance().getFollowUrl() + "?timestamp=" + date;
        String userId = CommonUtils.getInstance().getUserName();
        // The form-style body is DESede-encrypted with the timestamp-based key, and the same key
        // is set on the request for its encrypted handling.
        PostRequest request = EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(password, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=newFriends&username=" + userId))
                .setEncrypt(true)
                .setEncryptKey(password);
        request.execute(new SimpleCallBack<FollowHomeUserBean>() {
            @Override
            public void onError(ApiException e) {
                presenter.showRecommendList(null);
            }

            @Override
            public void onSuccess(FollowHomeUserBean followHomeUserBean) {
                // A null bean, a null list or an empty list are all reported as null, which the
                // fragment treats as nothing to insert.
                if (followHomeUserBean != null && followHomeUserBean.getRecommendList() != null && followHomeUserBean.getRecommendList().size() > 0) {
                    presenter.showRecommendList(followHomeUserBean.getRecommendList());
                } else {
                    presenter.showRecommendList(null);
                }
            }
        });
    }

    @Override
    public void fetchDetail(String sceneId) {
        // sceneId is the paging cursor: "0" for the first page, or otherwise the id of the last
        // item the fragment loaded.
        GetRequest request = EasyHttp.get(LiveUrl.FS_TELETEXT_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("sceneId", sceneId)
                ;
        request.execute(new SimpleCallBack<List<TeleTextFSBean>>() {
            @Override
            public void onError(ApiException e) {
                presenter.showError(e.getMessage());
            }

            @Override
            public void onSuccess(List<TeleTextFSBean> fsListBeans) {
                presenter.showMoreTeletext(fsListBeans);
            }
        });
    }

    @Override
    public void fetchBanner() {
        GetRequest request = EasyHttp.get(LiveUrl.FS_TELETEXT_BANNER)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                ;
        request.execute(new SimpleCallBack<List<TeleTextFSBean>>() {
            @Override
            public void onError(ApiException e) {
                // A failed banner request is reported as null, so the fragment skips the header
                // but still loads the list.
                presenter.showTeletextList(null);
            }

            @Override
            public void onSuccess(List<TeleTextFSBean> fsListBeans) {
                presenter.showTeletextList(fsListBeans);
            }
        });
    }
}
