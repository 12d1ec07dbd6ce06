/*
 * Hosts a NanBuLiveListFragment in the container layout, with a back button and the routed title.
 * Injection runs first so that title holds the "title" extra before it is handed to setTitleText.
 */
package com.elledor.webtv.module_live.teletext.nanbu;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.module_live.R;

/**
 * Nanbu live list as a page of its own; the "title" extra names it.
 */
@Route(path = "/live/nanbu")
public class NanbuLiveListActivity extends BaseActivity {

    @Autowired(name = "title")
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_container;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        NanBuLiveListFragment fragment = NanBuLiveListFragment.newInstance();
        fragment.setTitleText(title);
        fragment.setShowBack(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }
}
