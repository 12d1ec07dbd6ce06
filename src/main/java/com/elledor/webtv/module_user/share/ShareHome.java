/*
 * Shows the logged-in user's invitation code and the users they have invited, and links to the
 * other share pages. initData first checks the stored login state through LoginUtils. Only when
 * the user is logged in does it fill in the code and request the invited list. Otherwise it
 * toasts, routes to login and closes itself. The network answer goes to showUsers, which rebuilds
 * the count label and the rows from scratch each time. This holds for a list and for the 202 "no
 * data" error alike.
 */
package com.elledor.webtv.module_user.share;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.common.UserUrl;
import com.elledor.webtv.module_user.util.LoginUtils;

import java.util.List;

/**
 * Inviting friends: the user's invitation code, the users invited so far, and the ways to share.
 */
@Route(path = "/users/shareHome")
public class ShareHome extends BaseActivity {
    /**
     * Label with the number of invited users; only showUsers writes it.
     */
    private TextView count;
    /**
     * The view under the recycler_view id is used as a plain LinearLayout, so rows are added to it
     * one by one with no adapter.
     */
    private LinearLayout userList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_home;
    }

    @Override
    public void initView() {
        count = findViewById(R.id.count);
        userList = findViewById(R.id.recycler_view);
    }

    @Override
    public void initData() {
        // The shown checkLogin answers synchronously from stored values, so the result arrives
        // before initData returns.
        LoginUtils.checkLogin(new LoginUtils.LoginCallBack() {
            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    ((TextView) findViewById(R.id.code)).setText(CommonUtils.getInstance().getInviteCode());
                    // Loaded only after the login check passes, since the request sends the stored
                    // user name.
                    loadInvitedUsers();
                } else {
                    showToast("尚未登录或登录已失效！");
                    // Opens login and then finishes this page, so it is removed from the back
                    // stack rather than left showing with no user.
                    RouterManager.navigateToLogin(ShareHome.this, 0);
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    private void loadInvitedUsers() {
        // A GET with the stored user name and the site id, the id turned into a string, as
        // parameters; the reply is parsed as a list of InvitedUserBean.
        EasyHttp.get(UserUrl.INVITED_USER_LIST_URL)
                .params("username", CommonUtils.getInstance().getUserName())
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<List<InvitedUserBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // 202 is the server's "no data": nobody invited yet.
                        if (e.getCode() == 202) {
                            // Passing null takes the empty path in showUsers: the count reads 0
                            // and any old rows are cleared.
                            showUsers(null);
                        } else {
                            // Other failures only toast, so the count and rows keep whatever the
                            // last successful load put there.
                            showToast(e.getMessage());
                        }
                    }


                    @Override
                    public void onSuccess(List<InvitedUserBean> users) {
                        showUsers(users);
                    }
                });
    }

    private void showUsers(List<InvitedUserBean> users) {
        // Clears old rows first, so a second load replaces the list instead of appending to it.
        userList.removeAllViews();
        // A null list counts as empty; with three users the label reads "已邀请 3 人".
        int size = users == null ? 0 : users.size();
        count.setText("已邀请 " + size + " 人");
        for (int i = 0; i < size; i++) {
            InvitedUserBean user = users.get(i);
            // Inflated with the list as parent but not attached, so the row gets the parent's
            // layout params and is added exactly once by addView below.
            View item = LayoutInflater.from(this).inflate(R.layout.item_share_invited_user, userList, false);
            ((TextView) item.findViewById(R.id.name)).setText(user.getNickName());
            ((TextView) item.findViewById(R.id.date)).setText(user.getCreateTime());
            userList.addView(item);
        }
    }

    @Override
    public void setListener() {
        // Back closes the page; the other two buttons route to the face-to-face share page and the
        // teaching page.
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.map_btn).setOnClickListener(v -> RouterManager.navigate(this, "/users/shareFacingtwo"));
        findViewById(R.id.introduce_content).setOnClickListener(v -> RouterManager.navigate(this, "/users/teachActivity"));
    }
}
