/*
 * A debug page listing the stored user name, nickname, sex and invite code from CommonUtils, plus
 * Hawk's "login" mark, one per line; back closes it.
 */
package com.elledor.webtv.module_user.test;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_user.R;

/**
 * Test page showing the stored login state.
 */
@Route(path = "/user/test_user")
public class TestUserActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_user;
    }

    @Override
    public void initView() {
        CommonUtils utils = CommonUtils.getInstance();
        // Checks contains before get, so a missing login mark shows as an empty value.
        // LoginUtils.saveLoginInfo stores the login type under that key, e.g. "accountLogin".
        String text = "userName: " + utils.getUserName()
                + "\nnickName: " + utils.getNickName()
                + "\nsex: " + utils.getSex()
                + "\ninviteCode: " + utils.getInviteCode()
                + "\nlogin: " + (Hawk.contains("login") ? Hawk.get("login") : "");
        ((TextView) findViewById(R.id.content)).setText(text);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }
}
