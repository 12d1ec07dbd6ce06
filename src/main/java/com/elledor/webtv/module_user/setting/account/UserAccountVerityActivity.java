/*
 * Verifies the user by SMS before a password change. It shows the formatted account name, asks the
 * presenter to send a code, and runs a 60-second countdown that blocks new requests. It then
 * starts the modify screen for a result, passing the typed code. codeSent, the timer and the tips
 * and button texts are shared by the click handler, the timer callbacks and the presenter
 * callbacks. setListener must run before onCodeSent, because it creates the timer. A RESULT_OK
 * from the modify screen is passed upward and closes this screen.
 */
package com.elledor.webtv.module_user.setting.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.elledor.webtv.module_user.login.modifypwd.NewModifyContract;
import com.elledor.webtv.module_user.login.modifypwd.NewModifyPresenterModel;

@Route(path = "/user/account_verity")
public class UserAccountVerityActivity extends BaseActivity implements NewModifyContract.NewModifyView {

    private NewModifyContract.NewModifyPresenterModel presenter;

    /**
     * Has the same value as UserAccountActivity. A request code only has to match within the
     * activity that started the screen.
     */
    private static final int requestCode = 100;

    /**
     * Becomes true in onCodeSent and false when the timer finishes or sending fails. It gates
     * repeat requests.
     */
    private boolean codeSent = false;

    private CountDownTimer countDownTimer;

    @BindView(R2.id.tips)
    public TextView tips;
    @BindView(R2.id.phone_num)
    public TextView phoneNum;
    @BindView(R2.id.code)
    public EditText code;
    @BindView(R2.id.code_btn)
    public TextView codeBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_account_verity;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        presenter = new NewModifyPresenterModel(this);
        phoneNum.setText(StringUtils.formatPhoneNum(CommonUtils.getInstance().getUserName()));
    }

    @Override
    public void setListener() {
        // Counts down 60000 ms in 1000 ms steps. It is only started from onCodeSent.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millis) {
                // Integer division truncates, so 59980 ms shows as 59.
                codeBtn.setText(millis/1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                codeBtn.setText("获取短信校验码");
                // Resets the state so that a new code can be requested.
                codeSent = false;
                tips.setText("我们将发送校验码到你的手机:");
            }
        };
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @OnClick({R2.id.back_btn, R2.id.code_btn, R2.id.next_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn){
            finish();
        } else if (id == R.id.code_btn){
            // codeSent is set only once the send is confirmed. Taps made before onCodeSent arrives
            // still reach the presenter.
            if (!codeSent) {
                presenter.sendCode(CommonUtils.getInstance().getUserName());
            }
        } else if (id == R.id.next_btn){
            // Only emptiness is checked here. The code itself is sent to the server later by the
            // modify screen.
            if (TextUtils.isEmpty(code.getText().toString())){
                showToast("请输入校验码");
            } else {
                // The extra key "code" matches the name the modify screen's injector reads.
                ARouter.getInstance()
                        .build("/user/account_modify")
                        .withString("code", code.getText().toString())
                        .navigation(this, requestCode);
            }
        }
    }

    @Override
    public void onActivityResult(int request, int result, @Nullable Intent data) {
        super.onActivityResult(request, result, data);
        // The result is passed upward so that UserAccountActivity also closes after a successful
        // change.
        if (request == requestCode && result == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCodeSent() {
        tips.setText("我们已经发送了校验码到你的手机:");
        codeSent = true;
        countDownTimer.start();
    }

    @Override
    public void onCodeFailure(String msg) {
        // Cancelling a timer that was never started has no effect. These steps restore the initial
        // button and tip texts.
        countDownTimer.cancel();
        codeBtn.setText("获取短信校验码");
        codeSent = false;
        tips.setText("我们将发送校验码到你的手机:");
    }

    @Override
    public void onModifySuccess() {

    }

    @Override
    public void onModifyFailure(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating views after the activity is destroyed.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
