/*
 * Exposes this module's fragments to other modules through the BrokeService interface, registered
 * under an ARouter path so callers can look it up by path instead of importing this module. Each
 * getter returns a new fragment from that fragment's newInstance factory, and the class holds no
 * state between calls.
 */
package com.elledor.webtv.module_broke.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.BrokeService;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_broke.scoop.addscoop.ScoopAddPictureFragment;
import com.elledor.webtv.module_broke.scoop.home.ScoopHomeListFragment;
import com.elledor.webtv.module_broke.scoop.home.main.ScoopHomeMainFragment;
import com.elledor.webtv.module_broke.scoop.home.reward.ScoopRewardFragment;
import com.elledor.webtv.module_broke.scoop.mine.ScoopMineListFragment;
import com.elledor.webtv.module_broke.scoop.mine.reward.ScoopRewardMineFragment;

/**
 * 曝光台
 */
@Route(path = "/broke/service")
public class BrokeServiceImpl implements BrokeService {
    /**
     * Nothing is set up here; every getter below builds what it returns on demand.
     */
    @Override
    public void init(Context context) {
    }


    /**
     * The channel id is handed unchanged to ScoopHomeListFragment.newInstance.
     */
    @Override
    public BaseFragment getFragment(int mChnnelId) {
        return ScoopHomeListFragment.newInstance(mChnnelId);
    }

    @Override
    public BaseFragment getScoopAddPictureFragment(String caseID, int type, HomeActivityInterface homeActivityInterface, boolean b) {
        return ScoopAddPictureFragment.newInstance(caseID, type, homeActivityInterface);
    }

    @Override
    public BaseFragment getScoopHomeFragment() {
        return ScoopHomeMainFragment.newInstance();
    }

    @Override
    public BaseFragment getScoopMineFragment() {
        return ScoopMineListFragment.newInstance();
    }

    /**
     * showBackIcon is forwarded so the same reward fragment can be shown with or without a back
     * button.
     */
    @Override
    public BaseFragment getScoopRewardFragment(boolean showBackIcon) {
        return ScoopRewardFragment.newInstance(showBackIcon);
    }

    @Override
    public BaseFragment getRewardFragment() {
        return ScoopRewardMineFragment.newInstance();
    }
}
