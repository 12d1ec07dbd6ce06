/*
 * Account-and-password log-in screen. The log-in button validates the input and calls
 * passwordLogin, which answers through onLoginSuccess or onLoginError; success saves the user as
 * an account log-in and finishes the host activity. The forgotten-password and register buttons
 * only navigate to their routes. initView must run before setListener, because login uses the
 * fields and the presenter that initView sets.
 */
package com.elledor.webtv.module_user.login.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.login.LoginContract;
import com.elledor.webtv.module_user.login.LoginPresenterModel;
import com.elledor.webtv.module_user.login.NewLoginActivity;
import com.elledor.webtv.module_user.util.LoginUtils;

/**
 * Log-in with account (phone) and password.
 */
public class NormalLoginFragment extends BaseFragment implements LoginContract.LoginView {
    private EditText username;
    private EditText password;
    private LoginContract.LoginPresenterModel presenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_normal, container, false);
    }

    @Override
    public void initView() {
        View root = getView();
        username = root.findViewById(R.id.username);
        password = root.findViewById(R.id.password);
        presenter = new LoginPresenterModel(this);
    }

    @Override
    public void setListener() {
        View root = getView();
        root.findViewById(R.id.login_btn).setOnClickListener(v -> login());
        // "/users/newmodify" is the route declared by NewModifyActivity.
        root.findViewById(R.id.forgot_btn).setOnClickListener(v -> RouterManager.navigate("/users/newmodify"));
        root.findViewById(R.id.register_btn).setOnClickListener(v -> RouterManager.navigate("/users/register"));
    }

    private void login() {
        String name = username.getText().toString().trim();
        // The password is not trimmed, so spaces count as part of it; only emptiness is checked
        // here.
        String pwd = password.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入账号");
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
        } else if (getActivity() instanceof NewLoginActivity && !((NewLoginActivity) getActivity()).isRuleChecked()) {
            showToast("请先阅读并同意使用条款和隐私条款");
        } else {
            // Matched by dismissLoading in both result callbacks.
            showLoading();
            presenter.passwordLogin(name, pwd);
        }
    }

    @Override
    public void onLoginSuccess(UserInfoBean user) {
        dismissLoading();
        // Uses the same "accountLogin" tag that PerfectActivity uses after registration.
        LoginUtils.saveLoginInfo(user, "accountLogin");
        showToast("登录成功！");
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onLoginError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    /**
     * Left empty because this screen never calls sendCode.
     */
    @Override
    public void onCodeSent() {
    }

    @Override
    public void onCodeError(String msg) {
    }
}
