/*
 * Collects a phone number and SMS code for registration. The code button checks the number, starts
 * a 60-second countdown and asks LoginPresenterModel to send a register code. The next button
 * checks both inputs and asks the server whether the number already has an account; a number with
 * no account is passed with its code to the "/users/perfect" route, and this screen closes. The
 * presenter is given this activity as its LoginView, and onCodeError re-enables the code button.
 * onDestroy cancels the timer so it stops ticking once the screen is gone.
 */
package com.elledor.webtv.module_user.login.register;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.common.UserUrl;
import com.elledor.webtv.module_user.login.LoginContract;
import com.elledor.webtv.module_user.login.LoginPresenterModel;

/**
 * First step of registering: the phone number and its SMS code. A number that has no account yet
 * goes on to the perfect-info screen with both.
 */
@Route(path = "/users/register")
public class NewRegisterActivity extends BaseActivity implements LoginContract.LoginView {
    private LoginContract.LoginPresenterModel presenter;
    private EditText phone;
    private EditText code;
    private TextView codeBtn;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_register;
    }

    @Override
    public void initView() {
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.code);
        codeBtn = findViewById(R.id.code_btn);
        presenter = new LoginPresenterModel(this);
        // Counts down 60 000 ms in 1 000 ms steps. The label shows whole seconds, truncated by
        // long division: 59 500 ms left shows 59. onFinish restores the button.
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
            // The countdown and the disabled state start before the request. Repeated taps cannot
            // send again until the timer ends or onCodeError resets the button.
            if (StringUtils.isMobilePhone(phoneNum)) {
                countDownTimer.start();
                codeBtn.setEnabled(false);
                presenter.sendCode(phoneNum, LoginContract.CODE_REGISTER);
            } else {
                showToast("请输入正确的手机号");
            }
        });
        findViewById(R.id.next_btn).setOnClickListener(v -> next());
    }

    /**
     * Only checks the inputs here and asks the server whether the number exists. The code itself
     * is not checked on this screen; it is only passed on to the next one.
     */
    private void next() {
        final String phoneNum = phone.getText().toString().trim();
        final String codeStr = code.getText().toString().trim();
        if (!StringUtils.isMobilePhone(phoneNum)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(codeStr)) {
            showToast("请输入验证码");
            return;
        }
        showLoading();
        // The query carries the site id and the phone number. A network or API error only hides
        // the loading view and shows a busy message, so the user stays on this screen.
        EasyHttp.get(UserUrl.USER_EXIST_URL)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("telphone", phoneNum)
                .execute(new SimpleCallBack<Boolean>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        showToast("网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onSuccess(Boolean exist) {
                        dismissLoading();
                        // A null answer counts as not registered, so the flow goes on to the next
                        // screen.
                        if (exist != null && exist) {
                            showToast("该手机号已注册，请直接登录");
                        } else {
                            ARouter.getInstance().build("/users/perfect")
                                    .withString("phone", phoneNum)
                                    .withString("code", codeStr)
                                    .navigation(NewRegisterActivity.this);
                            // Finishing removes this form from the back stack, so going back from
                            // the next screen does not return here.
                            finish();
                        }
                    }
                });
    }

    /**
     * The cancel matters when onCodeError runs mid-countdown. Without it, a later tick would
     * overwrite the restored label while the button is already enabled.
     */
    private void resetCodeButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        codeBtn.setText("获取验证码");
        codeBtn.setEnabled(true);
    }

    /**
     * The login callbacks have no use on this screen; only the code callbacks do anything.
     */
    @Override
    public void onLoginSuccess(UserInfoBean user) {
    }

    @Override
    public void onLoginError(String msg) {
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
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
