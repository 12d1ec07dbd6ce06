/*
 * Robolectric tests of the short-video player's guard paths, each opening the player through
 * MicroVideoScreens.play without a log-in. In one test the server has no answers at all. The tests
 * check the toast shown and whether a log-in screen is started. They also count or filter the
 * server's recorded requests to show that nothing was sent when a guard stopped the action.
 */
package com.elledor.webtv.module_microvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.module_live.LiveScreens;
import com.elledor.webtv.start.StartHarness;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The player's rules: liking and commenting need a log-in, an empty comment is refused, a failed
 * detail still shows the list's own work, and a failed next page says so.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroVideoRulesTest {
    /**
     * Gives the failed-detail test an empty data folder, so no path the player asks for has an
     * answer.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;

    @After
    public void tearDown() {
        // Each test starts its own server, so server is still null if a test fails before serving.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void likeWhenLoggedOutLeadsToLogIn() throws Exception {
        server = LiveScreens.serve(MicroVideoScreens.DATA);
        Activity player = MicroVideoScreens.play("/micro/videoPlay");
        LiveScreens.awaitText(player, "春日花海短视频");
        // Without a log-in the detail request still goes out, with phone 1.
        assertEquals("1", server.getRequests().get(0).query.get("phone"));
        MicroVideoScreens.page(player, 0).findViewById(R.id.like_num).performClick();
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());
        Intent login = StartHarness.awaitStarted(5000);
        assertNotNull(login);
        // Only the detail request reached the server; the refused like sent nothing.
        assertEquals(1, server.getRequests().size());
    }

    @Test
    public void emptyCommentIsRefusedAndLoggedOutCommentLeadsToLogIn() throws Exception {
        server = LiveScreens.serve(MicroVideoScreens.DATA);
        Activity player = MicroVideoScreens.play("/micro/videoPlay");
        LiveScreens.awaitText(player, "春日花海短视频");
        MicroVideoScreens.page(player, 0).findViewById(R.id.comment).performClick();
        View popup = MicroVideoScreens.popup();
        LiveScreens.awaitText(popup, "拍得真好");
        // The input is still empty, so this first send is refused before any log-in check.
        popup.findViewById(R.id.send_btn).performClick();
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) popup.findViewById(R.id.comment_input)).setText("真美");
        popup.findViewById(R.id.send_btn).performClick();
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());
        assertNotNull(StartHarness.awaitStarted(5000));
        // Neither the empty send nor the logged-out send produced a commentAdd request.
        assertTrue(server.getRequests().stream().noneMatch(r -> r.path.endsWith("commentAdd")));
    }

    @Test
    public void failedDetailKeepsTheListsWorkAndFailedPageSaysSo() throws Exception {
        server = LiveScreens.serve(tmp.newFolder("none"));
        Activity player = MicroVideoScreens.play("/micro/videoPlay");
        // The detail fails first; the list's own title then shows, taken from the bean the route
        // handed over.
        StartHarness.await(() -> "详情数据获取失败！".equals(ShadowToast.getTextOfLatestToast()), 8000);
        LiveScreens.awaitText(player, "列表里的第一个");
        ((SmartRefreshLayout) player.findViewById(R.id.refresh)).autoLoadMore();
        StartHarness.await(() -> "获取失败！".equals(ShadowToast.getTextOfLatestToast()), 8000);
        // Two requests in all: the failed detail and the failed next page.
        assertEquals(2, server.getRequests().size());
    }
}
