/*
 * Forgotten-password screen. The code button requests a modify-type SMS code and runs a 60-second
 * countdown; the submit button validates the form and calls modifyPassword with the Md5Builder.md5
 * output of the new password. NewModifyPresenterModel answers through the NewModifyView callbacks.
 * Success only closes the screen and stores no log-in, so the user signs in again. initView must
 * come before setListener, which uses codeBtn, the timer and the presenter.
 */
package com.elledor.webtv.module_user.login.modifypwd;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.Md5Builder;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.module_user.R;

/**
 * Forgotten password: a new password set with an SMS code sent to the phone.
 */
@Route(path = "/users/newmodify")
public class NewModifyActivity extends BaseActivity implements NewModifyContract.NewModifyView {
    private NewModifyContract.NewModifyPresenterModel presenter;
    private EditText phone;
    private EditText code;
    private EditText newPwd;
    private EditText confirmPwd;
    private TextView codeBtn;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_newmodify;
    }

    @Override
    public void initView() {
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.code);
        newPwd = findViewById(R.id.new_pwd);
        confirmPwd = findViewById(R.id.confirm_pwd);
        codeBtn = findViewById(R.id.code_btn);
        presenter = new NewModifyPresenterModel(this);
        // Uses the same countdown as the code log-in screen: 60 one-second ticks, each showing the
        // whole seconds left.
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
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        codeBtn.setOnClickListener(v -> {
            String phoneNum = phone.getText().toString().trim();
            if (StringUtils.isMobilePhone(phoneNum)) {
                // Started before sendCode so that the button stays blocked while the request is
                // pending; onCodeFailure re-enables it.
                countDownTimer.start();
                codeBtn.setEnabled(false);
                presenter.sendCode(phoneNum);
            } else {
                showToast("请输入正确的手机号");
            }
        });
        findViewById(R.id.commit_btn).setOnClickListener(v -> submit());
    }

    private void submit() {
        String phoneNum = phone.getText().toString().trim();
        String codeStr = code.getText().toString().trim();
        String pwd = newPwd.getText().toString();
        // The checks run in order and only the first failure is shown. The length check uses the
        // untrimmed text, so 6 to 20 characters inclusive pass.
        if (!StringUtils.isMobilePhone(phoneNum)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(codeStr)) {
            showToast("请输入验证码");
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            showToast("密码应为6-20位");
        } else if (!pwd.equals(confirmPwd.getText().toString())) {
            showToast("两次密码不一致");
        } else {
            showLoading();
            // The password is hashed here because modifyPassword sends it exactly as given. The
            // arguments go in the order phone, password, code.
            presenter.modifyPassword(phoneNum, Md5Builder.md5(pwd), codeStr);
        }
    }

    private void resetCodeButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // codeBtn is used without a null check, which works once initView has run.
        codeBtn.setText("获取验证码");
        codeBtn.setEnabled(true);
    }

    @Override
    public void onCodeSent() {
        showToast("验证码已发送，请耐心等待...");
    }

    @Override
    public void onCodeFailure(String msg) {
        showToast(msg);
        resetCodeButton();
    }

    @Override
    public void onModifySuccess() {
        dismissLoading();
        showToast("密码修改成功，请重新登录！");
        finish();
    }

    @Override
    public void onModifyFailure(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from firing after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
