/*
 * ARouter contract for the circle module. It hands out chat, follow, user and circle fragments,
 * and it fetches circle messages asynchronously through the nested callback.
 */
package com.elledor.webtv.commonlib.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.circle.CircleMessageBean;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;

public interface CircleService extends IProvider {
    Fragment getChatMessageFragment();

    BaseFragment getCircleHomeFragment(String id, HomeActivityInterface activityInterface);

    /**
     * Returns nothing. Results reach the caller only through callBack.
     */
    void getCircleMessage(CircleMessageCallBack callBack);

    String getCircleMsgUtils(int msgType);

    Fragment getFSFollowFragment(boolean isLongVideo, boolean nesScrollEnable);

    Fragment getFollowUserFragment();

    BaseFragment getPartyCircleFragment(String scene);

    Fragment getCircleUserFragment();

    /**
     * onMessage delivers one message bean and onComplete signals the end. The interface alone does
     * not fix how many times onMessage fires.
     */
    interface CircleMessageCallBack {
        void onMessage(CircleMessageBean circleMessageBean);

        void onComplete();
    }
}
