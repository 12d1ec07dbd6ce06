package com.elledor.webtv.module_live.teletext.sandulive;

import com.elledor.webtv.module_live.teletext.TeleTextListBaseFragment;

/**
 * Sandu's live tab: the teletext lives of one scene, whose id the home menu gives.
 */
public class SDLiveFragment extends TeleTextListBaseFragment {
    private String scene;

    public static SDLiveFragment newInstance(String scene) {
        SDLiveFragment fragment = new SDLiveFragment();
        fragment.scene = scene;
        return fragment;
    }

    @Override
    protected String getListType() {
        return scene == null ? "0" : scene;
    }
}
