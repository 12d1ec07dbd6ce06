/*
 * Gives the shared teletext list base class a list type taken from the scene id this fragment was
 * created with.
 */
package com.elledor.webtv.module_live.teletext.sandulive;

import android.os.Bundle;

import com.elledor.webtv.module_live.teletext.TeleTextListBaseFragment;

/**
 * Sandu's live tab: the teletext lives of one scene, whose id the home menu gives.
 */
public class SDLiveFragment extends TeleTextListBaseFragment {
    private static final String ARG_SCENE = "scene";
    private String scene;

    public static SDLiveFragment newInstance(String scene) {
        SDLiveFragment fragment = new SDLiveFragment();
        fragment.scene = scene;
        Bundle args = new Bundle();
        args.putString(ARG_SCENE, scene);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getListType() {
        // After the system rebuilds the fragment the field is null, so the scene is read back from
        // the arguments; with neither, the type falls back to "0".
        if (scene == null && getArguments() != null) {
            scene = getArguments().getString(ARG_SCENE);
        }
        return scene == null ? "0" : scene;
    }
}
