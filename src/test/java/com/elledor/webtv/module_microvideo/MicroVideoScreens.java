package com.elledor.webtv.module_microvideo;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.start.StartHarness;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;

/** Opening the short-video players the way a list of works does, and their current page. */
class MicroVideoScreens {
    static final File DATA = new File("src/test/resources/module_microvideo");

    /** Two works of an activity's list, as the list hands them over. */
    static ArrayList<ShortVideoBean> works() {
        ArrayList<ShortVideoBean> list = new ArrayList<>();
        Gson gson = new Gson();
        list.add(gson.fromJson("{\"id\":41,\"title\":\"列表里的第一个\",\"logo\":\"\",\"videoUrl\":\"http://127.0.0.1:28080/v/41.mp4\",\"thumbsCount\":8,\"commentNumber\":3}", ShortVideoBean.class));
        list.add(gson.fromJson("{\"id\":42,\"title\":\"列表里的第二个\",\"logo\":\"\",\"videoUrl\":\"http://127.0.0.1:28080/v/42.mp4\",\"thumbsCount\":2,\"commentNumber\":0}", ShortVideoBean.class));
        return list;
    }

    /** Opens a player route on the first of the works, for activity 7 (type 1, its works list). */
    static Activity play(String path) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).withSerializable("bean", works())
                .withInt("position", 0).withString("actId", "7").withInt("page", 2).withInt("type", 1)
                .navigation(from);
        return StartHarness.start(StartHarness.nextStarted()).get();
    }

    /** What the latest popup shows (the comments sheet). */
    static View popup() {
        return org.robolectric.Shadows.shadowOf(StartHarness.app()).getLatestPopupWindow().getContentView();
    }

    /** The page view the player shows at position. */
    static View page(Activity player, int position) {
        RecyclerView rv = player.findViewById(R.id.recycle_view);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
