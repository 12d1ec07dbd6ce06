/*
 * Wraps a MixLiveListFragment in the container layout with its back button shown, handing it the
 * routed title and type. Injection must run first in initView, or both values would reach
 * newInstance as null. A null type is turned into "" inside newInstance.
 */
package com.elledor.webtv.module_live.teletext.mixlive;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.module_live.R;

/**
 * Mixed live list opened from a home entry; "title" names the page and "type" picks the kind ("" all).
 */
@Route(path = "/live/mixLive")
public class MixLiveListActivity extends BaseActivity {

    @Autowired(name = "type")
    public String type;

    @Autowired(name = "title")
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_container;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        MixLiveListFragment fragment = MixLiveListFragment.newInstance(title, type);
        fragment.setShowBack(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }
}
