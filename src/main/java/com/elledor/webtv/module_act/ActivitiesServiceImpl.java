package com.elledor.webtv.module_act;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.service.ActivitiesService;

/**
 * The activities service (/act/service): the activity lists the home tabs and the user's home
 * page show, from the activity server (activityUrl of the channel settings). The player list and
 * the tele-vote pages have no caller in this build.
 */
@Route(path = "/act/service")
public class ActivitiesServiceImpl implements ActivitiesService {

    @Override
    public void init(Context context) {

    }

    @Override
    public BaseFragment getActivityTempFragment(String diyPageId, boolean isDetail, int siteId) {
        return ActListFragment.newInstance("diyPageId", diyPageId, siteId);
    }

    @Override
    public BaseFragment getMyActFragment() {
        return ActListFragment.newInstance("username", CommonUtils.getInstance().getUserName(), CommonUtils.getInstance().getSiteId());
    }

    @Override
    public BaseFragment getPlayerListFragment(int id, Long playerId, Integer siteId, Integer projectId, Integer userId, Integer columnId, boolean isSingle) {
        throw new UnsupportedOperationException("no player list page in this build");
    }

    @Override
    public BaseFragment getTeleVoteFragment(int id, int siteId) {
        throw new UnsupportedOperationException("no tele-vote page in this build");
    }
}
