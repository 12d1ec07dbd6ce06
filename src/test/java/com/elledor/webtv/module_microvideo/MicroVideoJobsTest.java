/*
 * Robolectric tests that open the short-video player through its route with the two works from
 * MicroVideoScreens. Each test waits for the detail text, then checks what the screen shows and
 * which requests the server recorded. Every test serves the module's resource folder and logs in
 * first, so requests carry the logged-in phone. Actions go through the first page's views, found
 * at adapter position 0, and every wait is a timed poll.
 */
package com.elledor.webtv.module_microvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.module_live.LiveScreens;
import com.elledor.webtv.start.StartHarness;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The short-video player's jobs: the work opened from a list plays with its served detail, the
 * pager loads the activity's next works, likes and comments reach the server and show.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroVideoJobsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveScreens.serve(MicroVideoScreens.DATA);
        // Logging in before play matters because the detail request's phone parameter goes out as
        // the player opens; without a log-in it carries 1, as MicroVideoRulesTest shows.
        LiveScreens.logIn("13700000000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void playerShowsTheServedDetailAndLoadsMoreWorks() throws Exception {
        Activity player = MicroVideoScreens.play("/micro/videoPlay");
        // Neither bean from works() carries this title, so seeing it proves that the detail
        // answer, not the list, filled the page.
        LiveScreens.awaitText(player, "春日花海短视频");
        StandInServer.Request detail = LiveScreens.named(server, "/microvideo/work/detail").get(0);
        // workId 41 is the id of the work at position 0, the one play() hands to the route.
        assertEquals("41", detail.query.get("workId"));
        assertEquals("13700000000", detail.query.get("phone"));

        ((SmartRefreshLayout) player.findViewById(R.id.refresh)).autoLoadMore();
        RecyclerView rv = player.findViewById(R.id.recycle_view);
        // The adapter starts with the two handed-over works, so a count of 3 means the next page's
        // works were appended; the wait gives up after 8000 ms.
        StartHarness.await(() -> rv.getAdapter().getItemCount() == 3, 8000);
        StandInServer.Request more = LiveScreens.named(server, "/microvideo/shortVideo/actList").get(0);
        // actId 7 and page 2 are the extras play() passes, and the player asks for page 2 as
        // given.
        assertEquals("7", more.query.get("actId"));
        assertEquals("2", more.query.get("page"));
    }

    @Test
    public void qxPlayerShowsTheServedDetail() throws Exception {
        Activity player = MicroVideoScreens.play("/micro/videoPlay_qx");
        LiveScreens.awaitText(player, "春日花海短视频");
        assertEquals("41", LiveScreens.named(server, "/microvideo/work/detail").get(0).query.get("workId"));
    }

    @Test
    public void likeRaisesTheCount() throws Exception {
        Activity player = MicroVideoScreens.play("/micro/videoPlay");
        LiveScreens.awaitText(player, "春日花海短视频");
        TextView like = MicroVideoScreens.page(player, 0).findViewById(R.id.like_num);
        like.performClick();
        // The first work's bean has thumbsCount 8, so one accepted like must show 9.
        StartHarness.await(() -> "9".equals(like.getText().toString()), 8000);
        StandInServer.Request r = LiveScreens.named(server, "/microvideo/work/like").get(0);
        assertEquals("13700000000", r.query.get("phone"));
    }

    @Test
    public void commentsShowAndAPostedOneCounts() throws Exception {
        Activity player = MicroVideoScreens.play("/micro/videoPlay");
        LiveScreens.awaitText(player, "春日花海短视频");
        MicroVideoScreens.page(player, 0).findViewById(R.id.comment).performClick();
        View popup = MicroVideoScreens.popup();
        List<String> shown = LiveScreens.awaitText(popup, "拍得真好");
        // The heading's count of 3 matches the first work's commentNumber.
        assertTrue(shown.toString(), shown.contains("3条评论") && shown.contains("小林"));

        ((EditText) popup.findViewById(R.id.comment_input)).setText("真美");
        popup.findViewById(R.id.send_btn).performClick();
        // After the post the count goes from 3 to 4, first in the popup and then on the page's own
        // counter.
        LiveScreens.awaitText(popup, "4条评论");
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        StandInServer.Request add = LiveScreens.named(server, "/microvideo/work/commentAdd").get(0);
        // content and workId travel as body parameters of the add request, not in its query.
        assertEquals("真美", add.bodyParams.get("content"));
        assertEquals("41", add.bodyParams.get("workId"));
        LiveScreens.awaitText(MicroVideoScreens.page(player, 0), "4");
    }
}
