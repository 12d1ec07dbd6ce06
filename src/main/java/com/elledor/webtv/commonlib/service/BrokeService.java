/*
 * ARouter provider contract through which other modules obtain the scoop and reward fragments.
 * Some factories take the host's HomeActivityInterface, and one picks its fragment by an int type.
 */
package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;

public interface BrokeService extends IProvider {
    BaseFragment getFragment(int type);

    BaseFragment getRewardFragment();

    BaseFragment getScoopAddPictureFragment(String scoopId, int mediaType, HomeActivityInterface activityInterface, boolean isAdd);

    BaseFragment getScoopHomeFragment();

    BaseFragment getScoopMineFragment();

    BaseFragment getScoopRewardFragment(boolean isNewsDetail);
}
