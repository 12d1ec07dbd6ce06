/*
 * A static page explaining invitations: getLayoutId supplies its layout and setListener makes the
 * back button close it.
 */
package com.elledor.webtv.module_user.share;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.module_user.R;

/**
 * How inviting works, as a static page.
 */
@Route(path = "/users/teachActivity")
public class TeachActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_teach;
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }
}
