/*
 * ARouter provider contract that lets other modules obtain activity-related fragments, such as the
 * activity template, my-activities, player list and televote pages, without depending on the
 * module that implements them.
 */
package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;

public interface ActivitiesService extends IProvider {
    BaseFragment getActivityTempFragment(String diyPageId, boolean isDetail, int siteId);

    BaseFragment getMyActFragment();

    BaseFragment getPlayerListFragment(int id, Long playerId, Integer siteId, Integer projectId, Integer userId, Integer columnId, boolean isSingle);

    BaseFragment getTeleVoteFragment(int id, int siteId);
}
