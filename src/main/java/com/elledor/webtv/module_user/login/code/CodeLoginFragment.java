/*
 * Phone-and-SMS-code log-in screen. The code button starts a 60-second countdown and disables
 * itself before sendCode runs; resetCodeButton restores it when the countdown ends or a code error
 * arrives. The log-in button validates the input and calls codeLogin, and the LoginView callbacks
 * close the loading dialog; on success they save the user and finish the host activity. initView
 * must run before setListener, which uses codeBtn and the presenter that initView creates.
 */
package com.elledor.webtv.module_user.login.code;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.login.LoginContract;
import com.elledor.webtv.module_user.login.LoginPresenterModel;
import com.elledor.webtv.module_user.login.NewLoginActivity;
import com.elledor.webtv.module_user.util.LoginUtils;

/**
 * Log-in with the phone number and an SMS code.
 */
public class CodeLoginFragment extends BaseFragment implements LoginContract.LoginView {
    private EditText phone;
    private EditText code;
    private TextView codeBtn;
    private CountDownTimer countDownTimer;
    private LoginContract.LoginPresenterModel presenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_code, container, false);
    }

    @Override
    public void initView() {
        View root = getView();
        phone = root.findViewById(R.id.phone);
        code = root.findViewById(R.id.code);
        codeBtn = root.findViewById(R.id.code_btn);
        presenter = new LoginPresenterModel(this);
        // Runs 60,000 ms in 1,000 ms steps. Each tick shows the whole seconds left by integer
        // division; for example, 42,700 ms shows 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeBtn.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                resetCodeButton();
            }
        };
    }

    @Override
    public void setListener() {
        View root = getView();
        codeBtn.setOnClickListener(v -> {
            String phoneNum = phone.getText().toString().trim();
            if (StringUtils.isMobilePhone(phoneNum)) {
                // The countdown starts before the request, so repeat taps are blocked while it is
                // pending. A failed send re-enables the button through onCodeError.
                countDownTimer.start();
                codeBtn.setEnabled(false);
                presenter.sendCode(phoneNum, LoginContract.CODE_LOGIN);
            } else {
                showToast("请输入正确的手机号");
            }
        });
        root.findViewById(R.id.login_btn).setOnClickListener(v -> login());
    }

    private void login() {
        String phoneNum = phone.getText().toString().trim();
        String codeStr = code.getText().toString().trim();
        if (!StringUtils.isMobilePhone(phoneNum)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(codeStr)) {
            showToast("请输入验证码");
        } else if (getActivity() instanceof NewLoginActivity && !((NewLoginActivity) getActivity()).isRuleChecked()) {
            showToast("请先阅读并同意使用条款和隐私条款");
        } else {
            // Each showLoading is matched by dismissLoading in onLoginSuccess or onLoginError.
            showLoading();
            presenter.codeLogin(phoneNum, codeStr);
        }
    }

    private void resetCodeButton() {
        // Cancelling first means a pending tick cannot overwrite the restored text. The null
        // checks allow calls before initView has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (codeBtn != null) {
            codeBtn.setText("获取验证码");
            codeBtn.setEnabled(true);
        }
    }

    @Override
    public void onLoginSuccess(UserInfoBean user) {
        dismissLoading();
        // "codeLogin" records which log-in method LoginUtils stores with the user.
        LoginUtils.saveLoginInfo(user, "codeLogin");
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

    @Override
    public void onCodeSent() {
        showToast("验证码已发送，请耐心等待...");
    }

    @Override
    public void onCodeError(String msg) {
        showToast(msg);
        resetCodeButton();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from writing to codeBtn after the view is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
