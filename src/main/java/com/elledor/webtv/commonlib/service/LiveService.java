/*
 * ARouter contract for obtaining live-broadcast and teletext fragments from the live module. Most
 * of its factories take a floorUrl string, and some also take a layout flag or a filter.
 */
package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;

public interface LiveService extends IProvider {
    BaseFragment getFuShunLiveFragment(String floorUrl);

    BaseFragment getFuShunTeletextFragment(boolean isVertical, String floorUrl);

    BaseFragment getLiveListFragment(String floorUrl);

    BaseFragment getMixLiveListFragment(String floorUrl, String filter);

    BaseFragment getNanBuLiveFragment();

    /**
     * This is overloaded. The no-argument form and the floorUrl/isVertical form below both return
     * the new live list fragment.
     */
    BaseFragment getNewLiveListFragment();

    BaseFragment getNewLiveListFragment(String floorUrl, boolean isVertical);

    BaseFragment getSanDuLiveFragment(String floorUrl);

    BaseFragment getTeleTextFragment(String floorUrl);

}
