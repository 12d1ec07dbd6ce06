/*
 * Cancels the logged-in account. It shows the formatted stored user name and asks
 * NewModifyPresenterModel to send a code for that name, with a 60-second resend countdown. It then
 * posts the site id, user name and entered code, encrypted with a key from DESedeUtil, to the
 * destroy-user URL. A 200 result clears local login state, unbinds push, posts a logged-out event
 * and closes the screen; other results show the server's message. onCodeFailure re-enables the
 * code button, and onDestroy cancels the timer.
 */
package com.elledor.webtv.module_user.setting.cancel;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.push.PushTools;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.common.UserUrl;
import com.elledor.webtv.module_user.login.modifypwd.NewModifyContract;
import com.elledor.webtv.module_user.login.modifypwd.NewModifyPresenterModel;

import java.util.Map;

/**
 * Cancels the logged-in account after an SMS code check, then logs out.
 */
@Route(path = "/users/userCancel")
public class UserCancelActivity extends BaseActivity implements NewModifyContract.NewModifyView {
    private NewModifyContract.NewModifyPresenterModel presenter;
    private EditText code;
    private TextView codeBtn;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_cancel;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.phone_num)).setText(StringUtils.formatPhoneNum(CommonUtils.getInstance().getUserName()));
        code = findViewById(R.id.code);
        codeBtn = findViewById(R.id.code_btn);
        presenter = new NewModifyPresenterModel(this);
        // The label shows whole seconds left, truncated by long division: 42 800 ms shows 42.
        // onFinish restores the button.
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
        // There is no input check: the target is the stored user name. The button stays disabled
        // until the countdown ends or onCodeFailure resets it.
        codeBtn.setOnClickListener(v -> {
            countDownTimer.start();
            codeBtn.setEnabled(false);
            presenter.sendCode(CommonUtils.getInstance().getUserName());
        });
        findViewById(R.id.commit_btn).setOnClickListener(v -> {
            if (TextUtils.isEmpty(code.getText().toString().trim())) {
                showToast("请输入验证码");
            } else {
                destroyUser(code.getText().toString().trim());
            }
        });
    }

    /**
     * The URL and key both come from the map DESedeUtil builds from DESTROY_USER_URL. The whole
     * query string is encrypted with codeKey, and the same key is set on the request.
     */
    private void destroyUser(String captcha) {
        showLoading();
        // Read once, so the request and the later logout use the same name.
        String username = CommonUtils.getInstance().getUserName();
        Map<String, String> map = DESedeUtil.getUrlMap(UserUrl.DESTROY_USER_URL);
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"),
                        "siteId=" + CommonUtils.getInstance().getSiteId() + "&username=" + username + "&captcha=" + captcha))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        showToast("网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();
                        // The raw string body is parsed here. Only code 200 counts as success; a
                        // null parse or a missing message falls back to a fixed failure text.
                        ApiResult result = new Gson().fromJson(response, ApiResult.class);
                        if (result != null && result.getCode() == 200) {
                            // Local state is cleared before the toast and finish, so the logout
                            // happens even though the screen closes right after.
                            logout(username);
                            showToast("账号已注销");
                            finish();
                        } else {
                            showToast(result == null || result.getMessage() == null ? "注销失败！" : result.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes the token and login entries from Hawk when present and unbinds push for this name.
     * It then blanks the stored nickname, token, user name and invite code, and posts
     * LoginMessage(false) on the bus.
     */
    private void logout(String username) {
        if (Hawk.contains("token")) {
            Hawk.delete("token");
        }
        if (Hawk.contains("login")) {
            Hawk.delete("login");
        }
        PushTools.unbindAccount(username);
        CommonUtils.getInstance().setAppConfig("nickName", "");
        CommonUtils.getInstance().setAppConfig("loginToken", "");
        CommonUtils.getInstance().setAppConfig("userName", "");
        CommonUtils.getInstance().setAppConfig("inviteCode", "");
        BusFactory.getBus().post(new Event.LoginMessage(false));
    }

    /**
     * The cancel stops a running countdown when a send fails, so a later tick cannot overwrite the
     * restored label.
     */
    private void resetCodeButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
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

    /**
     * The modify callbacks of the shared contract do nothing on this screen.
     */
    @Override
    public void onModifySuccess() {
    }

    @Override
    public void onModifyFailure(String msg) {
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
