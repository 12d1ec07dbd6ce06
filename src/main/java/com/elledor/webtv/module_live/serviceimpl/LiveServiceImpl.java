/*
 * Provides live-module screens to other modules through the ARouter path /live/service. Each
 * getter passes its arguments to the matching fragment's newInstance and returns the new fragment
 * as a BaseFragment. The class has no fields and init does nothing, so fragments can be requested
 * without any setup.
 */
package com.elledor.webtv.module_live.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.LiveService;
import com.elledor.webtv.module_live.teletext.TeleTextFragment;
import com.elledor.webtv.module_live.teletext.fs.FSTeletextFragment;
import com.elledor.webtv.module_live.teletext.list.LiveListFragment;
import com.elledor.webtv.module_live.teletext.list.fushun.FushunLiveListFragment;
import com.elledor.webtv.module_live.teletext.mixlive.MixLiveListFragment;
import com.elledor.webtv.module_live.teletext.nanbu.NanBuLiveListFragment;
import com.elledor.webtv.module_live.teletext.newlivelist.NewLiveListFragment;
import com.elledor.webtv.module_live.teletext.sandulive.SDLiveFragment;

@Route(path = "/live/service")
public class LiveServiceImpl implements LiveService {

    @Override
    public BaseFragment getFuShunLiveFragment(String type) {
        return FushunLiveListFragment.newInstance(type);
    }

    @Override
    public BaseFragment getFuShunTeletextFragment(boolean noMarker, String type) {
        return FSTeletextFragment.newInstance(noMarker, type);
    }

    @Override
    public BaseFragment getLiveListFragment(String type) {
        return LiveListFragment.newInstance(type);
    }

    @Override
    public BaseFragment getMixLiveListFragment(String scene, String scene_id) {
        return MixLiveListFragment.newInstance(scene, scene_id);
    }

    @Override
    public BaseFragment getNanBuLiveFragment() {
        return NanBuLiveListFragment.newInstance();
    }

    @Override
    public BaseFragment getNewLiveListFragment() {
        return NewLiveListFragment.newInstance();
    }

    @Override
    public BaseFragment getSanDuLiveFragment(String scene) {
        return SDLiveFragment.newInstance(scene);
    }

    /**
     * The argument becomes the fragment's title through newInstance, so an empty value hides that
     * fragment's title bar; its list requests always send type "0".
     */
    @Override
    public BaseFragment getTeleTextFragment(String type) {
        return TeleTextFragment.newInstance(type);
    }

    @Override
    public BaseFragment getNewLiveListFragment(String type, boolean hasPsw) {
        return NewLiveListFragment.newInstance(type, hasPsw);
    }

    /**
     * Left empty because no getter depends on a Context or any earlier setup.
     */
    @Override
    public void init(Context context) {

    }
}
