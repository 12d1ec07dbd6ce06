/*
 * Hosts a LiveListFragment in the container layout, passing it the routed "title" extra and
 * turning on its back button. initView must inject before it builds the fragment, or title would
 * still be null when passed.
 */
package com.elledor.webtv.module_live.teletext.list;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.module_live.R;

/**
 * TV and radio live list opened from a home entry; the "title" extra names the page.
 */
@Route(path = "/live/liveList")
public class LiveListActivity extends BaseActivity {

    @Autowired(name = "title")
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_container;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        LiveListFragment fragment = LiveListFragment.newInstance(title);
        fragment.setShowBack(true);
        // replace swaps out any fragment already in frame_layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }
}
