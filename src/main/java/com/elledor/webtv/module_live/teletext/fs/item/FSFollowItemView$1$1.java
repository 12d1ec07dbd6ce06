/*
 * Runs after the login check started by a follow-button tap. A logged-in user gets a follow or an
 * unfollow POST, chosen by the clicked user's current flag; otherwise the login screen opens. Each
 * request uses a millisecond timestamp that appears both in the query string and inside the
 * encryption key. Responses go to FSFollowItemView$1$1$1 or FSFollowItemView$1$1$2, which update
 * the shared list and refresh the row.
 */
package com.elledor.webtv.module_live.teletext.fs.item;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Carries the adapter, the clicked user and its adapter position so the response handlers can
 * reach all three.
 */
public class FSFollowItemView$1$1 implements UserService.LoginCallBack {
    public final FSFollowItemView$1 itemAdapter;
    public final FollowHomeUserBean.RecommendListBean bean;
    public final int position;

    public FSFollowItemView$1$1(FSFollowItemView$1 itemAdapter, FollowHomeUserBean.RecommendListBean followRecommendListBean, int position) {
        this.itemAdapter = itemAdapter;

        this.bean = followRecommendListBean;
        this.position = position;
    }

    @Override
    public void onResult(boolean loginStatus) {
        if (loginStatus) {
            // The request parameters are encrypted with a key built around the request timestamp
            if (!this.bean.isFollow()) {
                // The timestamp is formatted once, for example 20240101120000123, and reused in
                // both the key and the URL, so the two always match.
                String currentTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
                String signKey = "KEY_PREFIX" + currentTime + "KEY_SUFFIX";
                String path = CommonUtils.getInstance().getFollowUrl() + "?timestamp=" + currentTime;
                String userName = CommonUtils.getInstance().getUserName();
                ((PostRequest) EasyHttp.post(path).upString(DESedeUtil.encrypt(signKey, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=follow&username=" + userName + "&dstUsername=" + this.bean.getUsername())).setEncrypt(true).setEncryptKey(signKey)).execute(new FSFollowItemView$1$1$1(this));
                return;
            }
            // Reached only when the user is already followed, so the same steps are repeated with
            // method=unfollow.
            String currentTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            String signKey = "KEY_PREFIX" + currentTime + "KEY_SUFFIX";
            String path = CommonUtils.getInstance().getFollowUrl() + "?timestamp=" + currentTime;
            String userName = CommonUtils.getInstance().getUserName();
            ((PostRequest) EasyHttp.post(path).upString(DESedeUtil.encrypt(signKey, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=unfollow&username=" + userName + "&dstUsername=" + this.bean.getUsername())).setEncrypt(true).setEncryptKey(signKey)).execute(new FSFollowItemView$1$1$2(this));
            return;
        }
        // Mode 0 is passed to the login route as given.
        RouterManager.navigateToLogin(FSFollowItemView.getContext(this.itemAdapter.followItemView), 0);
    }

    /**
     * Login-check errors are ignored: no toast, no navigation and no request.
     */
    @Override
    public void onError(String msg) {

    }
}
