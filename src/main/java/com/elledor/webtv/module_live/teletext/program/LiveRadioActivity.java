package com.elledor.webtv.module_live.teletext.program;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A radio live programme: the same page as the TV one, its stream played over the cover. The
 * programme's id arrives in the "id" extra.
 */
@Route(path = "/live/liveRadio")
public class LiveRadioActivity extends LiveVideoActivity {

    @Override
    protected String audienceText() {
        return "人收听";
    }
}
