package com.elledor.module_home.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.constant.ARouterPathConstant;

/**
 * Entry kept for the /home/mainAct route: opens the home screen with the extras it was given
 * (such as a push's "msg") and closes.
 */
@Route(path = "/home/mainAct")
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        ARouter.getInstance().build(ARouterPathConstant.HOME_HOME_ACT).with(getIntent().getExtras()).navigation(this);
        finish();
    }
}
