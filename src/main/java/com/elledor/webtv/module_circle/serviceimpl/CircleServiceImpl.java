/*
 * Implements the circle service behind the ARouter path "/circles/services", so other modules can
 * reach this module's screens and helpers through the route instead of a direct class reference.
 * Each fragment getter builds a new instance through that fragment's factory method and keeps no
 * reference to it. Message fetching and code translation are passed on to CircleUtils, so the
 * result of a message request arrives through the callback and is not returned. The class holds no
 * state, and init does nothing.
 */
package com.elledor.webtv.module_circle.serviceimpl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_circle.circle.fs.home.FSFollowFragment;
import com.elledor.webtv.module_circle.circle.fs.ucenter.FollowUserCenterFragment;
import com.elledor.webtv.module_circle.circle.home.CircleHomeFragment;
import com.elledor.webtv.module_circle.circle.msg.chat.ChatMessageFragment;
import com.elledor.webtv.module_circle.circle.party.PartyCircleFragment;
import com.elledor.webtv.module_circle.circle.usercenter.fragment.CircleUserFragment;
import com.elledor.webtv.module_circle.common.CircleUtils;

@Route(path = "/circles/services")
public class CircleServiceImpl implements CircleService {
    /**
     * Nothing needs setting up before the other methods are called.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 获取用户中心（我的圈子）Fragment
     */
    @Override
    public Fragment getCircleUserFragment() {
        return CircleUserFragment.newInstance();
    }

    /**
     * 获取党员之家Fragment
     */
    @Override
    public BaseFragment getPartyCircleFragment(String circleId) {
        return PartyCircleFragment.newInstance(circleId);
    }

    /**
     * 获取圈子Fragment
     */
    @Override
    public BaseFragment getCircleHomeFragment(String circleId, HomeActivityInterface homeActivityInterface) {
        // The home-activity interface is passed straight to the fragment, which gets it at
        // creation time.
        return CircleHomeFragment.newInstanceWithInterface(circleId, homeActivityInterface);
    }

    /**
     * 获取私信Fragment
     */
    @Override
    public Fragment getChatMessageFragment() {
        return ChatMessageFragment.newInstance();
    }

    /**
     * 获取圈子关注Fragment
     */
    @Override
    public Fragment getFSFollowFragment(boolean darkBar,boolean hasGoHomeBtn) {
        // Both flags are passed through unchanged to the fragment factory.
        return FSFollowFragment.newInstanceWithFlags(darkBar,hasGoHomeBtn);
    }

    /**
     * 获取圈子消息
     */
    @Override
    public void getCircleMessage(CircleMessageCallBack circleMessageCallBack) {
        // Returns at once; the result comes later through onMessage or, on error, through
        // onComplete.
        CircleUtils.sendMessageNotice(circleMessageCallBack);
    }

    /**
     * 获取圈子工具提示
     */
    @Override
    public String getCircleMsgUtils(int code) {
        // Uses the interaction table, not the points table, so code 12 becomes the timeout
        // message.
        return CircleUtils.getInteractionMessage(code);
    }

    /**
     * 获取圈子用户中心Fragment
     */
    @Override
    public Fragment getFollowUserFragment() {
        return FollowUserCenterFragment.newInstance();
    }
}
