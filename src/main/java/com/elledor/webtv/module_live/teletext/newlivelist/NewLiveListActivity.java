/*
 * Hosts a NewLiveListFragment in the shared container layout. Once the router has filled in the
 * title, it builds the fragment with password checking on and a back button, and swaps it into the
 * frame.
 */
package com.elledor.webtv.module_live.teletext.newlivelist;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.module_live.R;

/**
 * The newer teletext live list opened from a home entry; locked lives ask for their password.
 */
@Route(path = "/live/newliveList")
public class NewLiveListActivity extends BaseActivity {

    @Autowired(name = "title")
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_container;
    }

    @Override
    public void initView() {
        // Must come before newInstance so title holds the routed "title" extra, not null.
        ARouter.getInstance().inject(this);
        NewLiveListFragment fragment = NewLiveListFragment.newInstance(title, true);
        fragment.setShowBack(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }
}
