/*
 * Final step of phone registration. It takes the phone and verified code delivered as route
 * extras, collects nickname, password and an optional invitation code, and calls register. That
 * request also logs the new account in, and onLoginSuccess saves it, posts finishActivity and
 * closes this screen.
 */
package com.elledor.webtv.module_user.login.code.perfect;

import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.login.LoginContract;
import com.elledor.webtv.module_user.login.LoginPresenterModel;
import com.elledor.webtv.module_user.util.LoginUtils;

/**
 * Completes a new account for the verified phone: nickname, password and an optional invitation
 * code, then logs the user in.
 */
@Route(path = "/users/perfect")
public class PerfectActivity extends BaseActivity implements LoginContract.LoginView {
    /**
     * Filled from the "code" extra by the inject call in initView; if it is null or empty, submit
     * refuses to send.
     */
    @Autowired(name = "code")
    public String code;
    @Autowired(name = "phone")
    public String phone;

    private LoginContract.LoginPresenterModel presenter;
    private EditText nickname;
    private EditText newPwd;
    private EditText confirmPwd;
    private EditText inviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_perfect;
    }

    @Override
    public void initView() {
        // Must run before submit reads phone and code.
        ARouter.getInstance().inject(this);
        nickname = findViewById(R.id.nickname);
        newPwd = findViewById(R.id.new_pwd);
        confirmPwd = findViewById(R.id.confirm_pwd);
        inviteCode = findViewById(R.id.code);
        presenter = new LoginPresenterModel(this);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.commit_btn).setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = nickname.getText().toString().trim();
        String pwd = newPwd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入昵称");
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            showToast("密码应为6-20位");
        } else if (!pwd.equals(confirmPwd.getText().toString())) {
            showToast("两次密码不一致");
        } else if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(code)) {
            showToast("请先验证手机号");
        } else {
            showLoading();
            // The raw password goes to the presenter, which hashes it; an empty invitation code is
            // still sent, as an empty field.
            presenter.register(phone, code, name, pwd, inviteCode.getText().toString().trim());
        }
    }

    @Override
    public void onLoginSuccess(UserInfoBean user) {
        dismissLoading();
        LoginUtils.saveLoginInfo(user, "accountLogin");
        showToast("注册成功！");
        // Posts finishActivity on the shared bus before closing, so subscribers can react to the
        // finished registration.
        BusFactory.getBus().post(new Event.finishActivity());
        finish();
    }

    @Override
    public void onLoginError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    /**
     * Left empty because this screen never requests a code.
     */
    @Override
    public void onCodeSent() {
    }

    @Override
    public void onCodeError(String msg) {
    }
}
