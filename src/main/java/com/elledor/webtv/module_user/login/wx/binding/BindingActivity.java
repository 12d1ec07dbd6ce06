/*
 * Links an account identified by the "uid" extra to a phone number: the user edits a prefilled
 * nickname, enters a phone number, requests a verification code and submits. initView runs
 * setupViews, which builds the presenter, reads the intent extras and installs the text watcher
 * and the countdown timer. The click handler and requestCode depend on those, so setupViews must
 * run before either is used. Clicks validate the input and hand off to the presenter, which
 * answers through the four BindingView callbacks. On success the login is saved and the screen
 * finishes with a result code.
 */
package com.elledor.webtv.module_user.login.wx.binding;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

@Route(path = "/users/binding")
public class BindingActivity extends BaseActivity implements BindingContract.BindingView {
    /**
     * Created in setupViews and null until initView has run.
     */
    private BindingContract.BindingPresenterModel presenter;
    /**
     * userId comes from the "uid" extra and becomes the first argument of bindAccount; userName
     * only prefills the nickname field.
     */
    private String userId, userName;
    @BindView(3523)
    public EditText editinvitation;

    @BindView(3524)
    public EditText editname;
    @BindView(3884)
    public EditText phononum;

    @BindView(3521)
    public EditText editcode;
    @BindView(3311)
    public Button binding;
    @BindView(3327)
    public Button btncode;
    /**
     * Holds one of "M", "F" or "C" after setupViews normalizes the raw extra.
     */
    private String gender;
    private String iconUrl;

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    public void onRetry() {

    }

    /**
     * Created in setupViews and set back to null in onDestroy, which is why the cleanup paths
     * check it for null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Checks the phone as typed, with no trimming. The timer is started and the button disabled
     * before the request goes out, so a failed request relies on onCodeError to restore the
     * button.
     */
    private void requestCode() {
        String phone = phononum.getText().toString();
        if (StringUtils.isMobilePhone(phone)) {
            countDownTimer.start();
            btncode.setEnabled(false);
            presenter.sendCode(phone);
        } else {
            Toasty.normal(BindingActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    //初始化数据
    private void setupViews() {
        presenter = new BindingPresenterModel(this);
        // getExtras() is dereferenced directly, so the screen expects to be started with an extras
        // bundle.
        userId = getIntent().getExtras().getString("uid");
        userName = getIntent().getExtras().getString("name");
        gender = getIntent().getExtras().getString("gender");
        // For example, "女" maps to "F", while a missing value or any unrecognized text such as
        // "unknown" maps to "C".
        if (TextUtils.isEmpty(gender)) {
            gender = "C";
        } else if (gender.equals("男")) {
            gender = "M";
        } else if (gender.equals("女")) {
            gender = "F";
        } else {
            gender = "C";
        }
        iconUrl = getIntent().getExtras().getString("iconurl");
        editname.setText(userName);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while nickname, phone and code are all non-empty.
                // Whitespace-only text counts as non-empty, and the invitation field is optional
                // and not watched.
                if (TextUtils.isEmpty(editname.getText().toString()) || TextUtils.isEmpty(phononum.getText().toString()) || TextUtils.isEmpty(editcode.getText().toString())) {
                    binding.setEnabled(false);
                } else {
                    binding.setEnabled(true);
                }
            }
        };
        editname.addTextChangedListener(textWatcher);
        phononum.addTextChangedListener(textWatcher);
        editcode.addTextChangedListener(textWatcher);

        // The countdown runs 60,000 ms and ticks every 1,000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 42,700 ms left shows as
                // "42s后重新获取".
                btncode.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                resetCodeButton();
            }
        };
    }

    /**
     * Cancelling first matters when this is called mid-countdown from onCodeError: otherwise later
     * ticks would overwrite the restored label.
     */
    private void resetCodeButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        btncode.setText("获取验证码");
        btncode.setEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cancel before super.onDestroy so no further tick or finish callback touches the views of
        // a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the analytics page
        // is closed correctly.
        MobclickAgent.onPageEnd("微信绑定");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("微信绑定");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBindSuccess(UserInfoBean logonUser) {
        dismissLoading();
        Toasty.normal(this, "登录成功！", Toast.LENGTH_SHORT).show();
        // Login info is persisted under the "accountLogin" tag before the screen closes.
        LoginUtils.saveLoginInfo(logonUser, "accountLogin");
        // Result code 666 is what the launching screen receives when binding succeeds.
        setResult(666);
        finish();
    }

    @Override
    public void onBindError(String msg) {
        dismissLoading();
        Toasty.normal(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeSent() {
        Toasty.normal(this, "验证码已发送，请耐心等待...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeError(String msg) {
        Toasty.normal(this, msg, Toast.LENGTH_SHORT).show();
        // Re-enables the code button at once so the user can retry without waiting for the
        // countdown.
        resetCodeButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_binding;
    }

    @Override
    public void initView() {
        setupViews();
    }

    @OnClick({3753, 3311, 3327})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login_back) {
            finish();
        } else if (id == R.id.binding) {
            // The nickname is checked untrimmed and before the phone number, so only the first
            // failing check shows a message.
            if (StringUtils.containsIllegalChars(editname.getText().toString())) {
                Toasty.normal(BindingActivity.this, "昵称含非法字符", Toast.LENGTH_SHORT).show();
            } else if (StringUtils.isMobilePhone(phononum.getText().toString().trim())) {
                showLoading();
                // Nickname, phone and code are trimmed, but the invitation code is sent exactly as
                // typed.
                presenter.bindAccount(userId, editname.getText().toString().trim(), phononum.getText().toString().trim(), editcode.getText().toString().trim(), editinvitation.getText().toString(), gender, iconUrl);
            } else {
                Toasty.normal(BindingActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btncode) {
            requestCode();
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }
}
