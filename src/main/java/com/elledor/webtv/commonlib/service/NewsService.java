/*
 * ARouter contract through which other modules obtain news, program, special, town, politics and
 * union list fragments. Most factories take a floorUrl string, and many also take a filter string
 * or an int type that selects a variant. No factory here returns anything but a BaseFragment.
 */
package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;

public interface NewsService extends IProvider {
    BaseFragment getFushunInfoFragment(String floorUrl);

    BaseFragment getGoodLifeFragment();

    BaseFragment getGovernmentListFragment(String floorUrl, String filter);

    BaseFragment getJLMultiNewsFragment();

    BaseFragment getJLNewsListFragment(int type);

    /**
     * This is the only factory in this interface that also receives the host activity's
     * HomeActivityInterface.
     */
    BaseFragment getLuckDrawHomeFragment(String floorUrl, String filter, HomeActivityInterface activityInterface);

    BaseFragment getNanBuNewListFragment(String floorUrl, int type);

    BaseFragment getNewListFragment(String floorUrl);

    BaseFragment getPoliticsFragment(String floorUrl);

    /**
     * There are two overloads. The second adds isEnterpriseNews, and the interface does not say
     * which value the two-argument form implies.
     */
    BaseFragment getProgramFragment(String floorUrl, String filter);

    BaseFragment getProgramFragment(String floorUrl, String filter, boolean isEnterpriseNews);

    BaseFragment getSDColumnFragment(String floorUrl, int type);

    BaseFragment getSpecialListFragment(String floorUrl, String filter, boolean isSmallSpecial);

    BaseFragment getSunnyFragment(String floorUrl);

    BaseFragment getTitleNewsFragment(String floorUrl, String filter);

    BaseFragment getTown2ListMainFragment(String floorUrl);

    BaseFragment getTown3ListFragment(String floorUrl, String filter);

    BaseFragment getTownListFragment(String floorUrl, String filter);

    BaseFragment getUnionFragment(String floorUrl, boolean isListMainFragment);


}
