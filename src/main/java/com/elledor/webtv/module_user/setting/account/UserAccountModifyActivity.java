/*
 * The last step of a password change. It validates the new password twice, MD5-hashes it, and
 * sends it to the presenter together with the user name and the verification code that the
 * previous screen passed in. On success it clears the stored login state, unbinds push, closes the
 * chat client and posts a logged-out event. It then opens the login screen and returns RESULT_OK,
 * so the verify screen and account screen close in turn. initData must run before any click,
 * because it fills code and creates the presenter.
 */
package com.elledor.webtv.module_user.setting.account;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leancloud.chatkit.LCChatKit;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.Md5Builder;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.push.PushTools;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.elledor.webtv.module_user.login.modifypwd.NewModifyContract;
import com.elledor.webtv.module_user.login.modifypwd.NewModifyPresenterModel;

import es.dmoral.toasty.Toasty;

@Route(path = "/user/account_modify")
public class UserAccountModifyActivity extends BaseActivity implements NewModifyContract.NewModifyView {

    private NewModifyContract.NewModifyPresenterModel presenter;

    /**
     * Filled by ARouter.inject in initData from the "code" extra. It stays null if the caller
     * passed none.
     */
    @Autowired(name = "code")
    public String code;

    @BindView(R2.id.new_pwd)
    public EditText newPwd;
    @BindView(R2.id.confirm_pwd)
    public EditText confirmPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_account_modify;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Must come before any submit, because submitPassword reads code.
        ARouter.getInstance().inject(this);
        presenter = new NewModifyPresenterModel(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    /**
     * Requesting a code is handled on the verification screen, so this callback does nothing here.
     */
    @Override
    public void onCodeSent() {

    }

    @Override
    public void onCodeFailure(String msg) {

    }

    @Override
    public void onModifySuccess() {
        // Pairs with showLoading in onClick. Both presenter callbacks dismiss the loading
        // indicator.
        dismissLoading();
        showToast("修改密码成功，请重新登录！");
        if (Hawk.contains("token")){
            Hawk.delete("token");
        }
        if (Hawk.contains("login")){
            Hawk.delete("login");
        }
        // Unbinding push reads the user name before it is cleared two lines below, so this order
        // matters.
        PushTools.unbindAccount(CommonUtils.getInstance().getUserName());
        CommonUtils.getInstance().setAppConfig("nickName", "");
        CommonUtils.getInstance().setAppConfig("loginToken", "");
        CommonUtils.getInstance().setAppConfig("userName", "");
        CommonUtils.getInstance().setAppConfig("inviteCode", "");
        PushTools.unregister();
        // Tells bus subscribers that the user is now logged out.
        BusFactory.getBus().post(new Event.LoginMessage(false));
        // 关闭 AVIMClient
        if (LCChatKit.getInstance().getClient() != null){
            LCChatKit.getInstance()
                    .close(new AVIMClientCallback() {
                        @Override
                        public void done(AVIMClient client, AVIMException e) {

                        }
                    });
        }
        // The activity waits until the login screen has been reached before it sets RESULT_OK and
        // finishes. That result makes UserAccountVerityActivity, and then UserAccountActivity,
        // finish as well.
        ARouter.getInstance()
                .build("/users/login")
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public void onModifyFailure(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @OnClick({R2.id.back_btn, R2.id.next_btn})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.back_btn){
            finish();
        } else if (id == R.id.next_btn){
            // Loading is shown before validation. Each early return in submitPassword dismisses
            // it, and the presenter callbacks dismiss it otherwise.
            showLoading();
            submitPassword();
        }
    }

    private void submitPassword(){
        String newPwdStr = newPwd.getText().toString();
        String confirmPwdStr = confirmPwd.getText().toString();
        // Only the minimum length is checked. For example, "12345" has length 5 and stops here.
        if (newPwdStr.length() < 6){
            Toasty.normal(this, "密码应为6-20位", Toast.LENGTH_SHORT).show();
            dismissLoading();
            return;
        }
        // This is an exact, case-sensitive comparison and runs only after the length check passes.
        if (!newPwdStr.equals(confirmPwdStr)){
            Toasty.normal(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
            dismissLoading();
            return;
        }
        // The presenter receives the digest from Md5Builder rather than the typed text.
        String pwd = Md5Builder.md5(newPwdStr);
        presenter.modifyPassword(CommonUtils.getInstance().getUserName(), pwd, code);
    }
}
