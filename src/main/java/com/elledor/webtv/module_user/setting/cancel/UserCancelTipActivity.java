/*
 * Shows the notice about cancelling an account. It moves on to the cancel screen only when the
 * agreement box is ticked.
 */
package com.elledor.webtv.module_user.setting.cancel;

import android.widget.CheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;

/**
 * What cancelling an account means; the user agrees before going on to cancel it.
 */
@Route(path = "/users/userCancelTip")
public class UserCancelTipActivity extends BaseActivity {
    private CheckBox ruleChk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_cancel_tip;
    }

    @Override
    public void initView() {
        ruleChk = findViewById(R.id.ruleChk);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.next_btn).setOnClickListener(v -> {
            if (ruleChk.isChecked()) {
                // Finishing after navigating leaves only the cancel screen on the stack. An
                // unticked box keeps the user here with a toast.
                RouterManager.navigate(this, "/users/userCancel");
                finish();
            } else {
                showToast("请先阅读并同意注销须知");
            }
        });
    }
}
