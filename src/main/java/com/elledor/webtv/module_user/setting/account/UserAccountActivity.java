/*
 * Shows the signed-in user's account name, formatted by StringUtils.formatPhoneNum, and starts the
 * verification screen for a password change when the forgot button is tapped. The verification
 * screen is started for a result. When the verify-and-modify chain reports RESULT_OK under the
 * same request code, this screen closes itself, so the user does not land back on it after the
 * password is changed.
 */
package com.elledor.webtv.module_user.setting.account;

import android.content.Intent;
import android.view.View;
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

@Route(path = "/user/account", extras = 1)
public class UserAccountActivity extends BaseActivity {

    /**
     * Tags the navigation to /user/account_verity so onActivityResult can pick out the result of
     * that screen from any other.
     */
    private static final int requestCode = 100;

    @BindView(R2.id.phone_num)
    public TextView phoneNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_account;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // The user name from CommonUtils is the value formatted as a phone number here.
        phoneNum.setText(StringUtils.formatPhoneNum(CommonUtils.getInstance().getUserName()));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void onActivityResult(int request, int result, @Nullable Intent data) {
        super.onActivityResult(request, result, data);
        // A verification screen closed by its back button ends without calling setResult, so
        // Android reports RESULT_CANCELED and this screen stays open.
        if (request == this.requestCode && result == RESULT_OK){
            finish();
        }
    }

    @OnClick({R2.id.back_btn, R2.id.forgot_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.forgot_btn) {
            // navigation with a request code starts the screen for a result, which leads to
            // onActivityResult above.
            ARouter.getInstance()
                    .build("/user/account_verity")
                    .navigation(this, requestCode);
        }
    }
}
