/*
 * Robolectric tests of the news screens' edge paths, each run against its own temporary data
 * folder that holds only the answers the test needs. serve writes each path and body pair into
 * that folder and starts the server on it. write can change an answer while a screen is open,
 * which the retry and paging tests use to serve a different second answer. Tests then check shown
 * texts, dialogs, toasts, started log-in intents and counts of recorded requests.
 */
package com.elledor.webtv.module_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The rules the news jobs rest on: an empty answer, a server error with retry, paging to the
 * end, and what a user who is not logged in gets.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsRulesTest {
    /**
     * Class name of the log-in screen that both guarded actions are expected to start.
     */
    private static final String LOGIN = "com.elledor.webtv.module_user.login.NewLoginActivity";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private File data;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Arguments are read in pairs, path then body, so an odd count reads past the end. With no
     * arguments the folder stays empty and no request gets an answer. It can run once per test,
     * since newFolder throws if the data folder already exists.
     */
    private void serve(String... pathsAndBodies) throws Exception {
        data = tmp.newFolder("data");
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            write(pathsAndBodies[i], pathsAndBodies[i + 1]);
        }
        server = NewsScreens.serve(data);
    }

    private void write(String path, String body) throws Exception {
        // Paths are taken relative to api/App_Config/, so news/list.json answers NEWS + list; a
        // path starting with ../ lands one level up, in api/.
        File f = new File(data, "api/App_Config/" + path);
        // Parent folders are created so that nested paths can be written.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private static Bundle id(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    @Test
    public void emptyAnswersShowNothingToShow() throws Exception {
        // Code 200 with an empty data array is a successful answer with nothing in it.
        String empty = "{\"code\":200,\"message\":\"\",\"data\":[]}";
        serve("news/list.json", empty, "comment/list.json", empty, "union/get.json", empty);
        Activity list = NewsScreens.open("/news/newsList", id("id", "7"));
        NewsScreens.awaitText(NewsScreens.root(list), "暂无任何内容！");

        Activity comments = NewsScreens.open("/news/comment", id("id", "102"));
        NewsScreens.awaitText(NewsScreens.root(comments), "暂无任何评论！");

        NewsScreens.open("/news/union", id("sectionId", "5"));
        // The union screen shows its empty state in a dialog with a retry button, not in the page.
        StartHarness.await(() -> StartHarness.latestDialog() != null && StartHarness.latestDialog().isShowing(), 10000);
        List<String> shown = StartHarness.texts(StartHarness.latestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("暂无任何内容！"));
        assertTrue(shown.toString(), shown.contains("重新获取"));
    }

    @Test
    public void serverErrorShowsErrorAndRetryAsksAgain() throws Exception {
        serve();
        // Nothing is served, so the answer can't be parsed, and the list shows its error text with
        // a retry link.
        Activity list = NewsScreens.open("/news/newsList", id("id", "7"));
        NewsScreens.awaitText(NewsScreens.root(list), "解析出错，加载失败！");
        assertEquals(1, NewsScreens.count(server, NewsScreens.NEWS + "list"));
        // The answer is written only now, so the retry, not the first load, gets the one news
        // item, and the request count goes from 1 to 2.
        write("news/list.json", "{\"code\":200,\"message\":\"\",\"data\":[{\"ID\":\"101\",\"Title\":\"河畔新桥今日通车\",\"Type\":\"1\"}]}");
        NewsScreens.clickText(NewsScreens.root(list), "点击重试~~");
        NewsScreens.awaitText(NewsScreens.root(list), "河畔新桥今日通车");
        assertEquals(2, NewsScreens.count(server, NewsScreens.NEWS + "list"));

        Activity picture = NewsScreens.open("/news/picture", id("id", "102"));
        NewsScreens.awaitText(NewsScreens.root(picture), "解析出错，加载失败！");

        Activity info = NewsScreens.open("/news/info_new", id("id", "3"));
        // The new information screen reports its failure in a dialog that offers retry and exit;
        // exit finishes the activity.
        StartHarness.await(() -> StartHarness.latestDialog() != null && StartHarness.latestDialog().isShowing(), 10000);
        Dialog dialog = StartHarness.latestDialog();
        assertTrue(StartHarness.texts(dialog.getWindow().getDecorView()).contains("重新获取"));
        NewsScreens.clickText(dialog.getWindow().getDecorView(), "退出");
        assertTrue(info.isFinishing());
    }

    @Test
    public void loadMoreAsksForTheNextPageAndSaysWhenThereIsNoMore() throws Exception {
        serve("news/list.json", "{\"code\":200,\"message\":\"\",\"data\":[{\"ID\":\"101\",\"Title\":\"河畔新桥今日通车\",\"Type\":\"1\"}]}");
        Activity list = NewsScreens.open("/news/newsList", id("id", "7"));
        NewsScreens.awaitText(NewsScreens.root(list), "河畔新桥今日通车");
        // The second page is served empty, so load-more must toast that there is no more.
        write("news/list.json", "{\"code\":200,\"message\":\"\",\"data\":[]}");
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        assertEquals("暂无更多内容！", NewsScreens.awaitToast());
        List<StandInServer.Request> requests = server.getRequests();
        // reduce keeps the last matching request, the load-more one, whose ID is page 2.
        StandInServer.Request more = requests.stream().filter(r -> r.path.equals(NewsScreens.NEWS + "list")).reduce((a, b) -> b).get();
        assertEquals("2", more.query.get("ID"));
        // The first page's news stays on screen after the empty page.
        assertTrue(StartHarness.texts(NewsScreens.root(list)).contains("河畔新桥今日通车"));
    }

    @Test
    public void notLoggedInCommentAndCollectLeadToLogIn() throws Exception {
        // Only the comment list and the detail are served; the guarded actions must add no
        // requests.
        serve("comment/list.json", "{\"code\":200,\"message\":\"\",\"data\":[{\"commentid\":\"9\",\"commentuser\":\"老王\",\"content\":\"真美\"}]}",
                "news/detail.json", "{\"code\":200,\"message\":\"\",\"data\":{\"id\":\"102\",\"title\":\"春日图集\"}}");
        Activity comments = NewsScreens.open("/news/comment", id("id", "102"));
        NewsScreens.awaitText(NewsScreens.root(comments), "真美");
        EditBar bar = comments.findViewById(R.id.editbar);
        bar.getEditText().setText("好看");
        bar.findViewById(com.elledor.webtv.commonlib.R.id.edit_bar_send).performClick();
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());
        Intent login = StartHarness.awaitStarted(5000);
        assertNotNull(login);
        assertEquals(LOGIN, login.getComponent().getClassName());

        Activity video = NewsScreens.open("/news/video", id("id", "102"));
        NewsScreens.awaitText(NewsScreens.root(video), "春日图集");
        video.findViewById(R.id.collect_btn).performClick();
        login = StartHarness.awaitStarted(5000);
        assertNotNull(login);
        assertEquals(LOGIN, login.getComponent().getClassName());
        // Neither guard let an addComment or a collectArticle request through.
        assertTrue(server.getRequests().stream().noneMatch(r -> "addComment".equals(r.name) || "collectArticle".equals(r.name)));
    }

    @Test
    public void loggedInEmptyCommentIsNotSent() throws Exception {
        serve("comment/list.json", "{\"code\":200,\"message\":\"\",\"data\":[{\"commentid\":\"9\",\"commentuser\":\"老王\",\"content\":\"真美\"}]}");
        NewsScreens.logIn();
        Activity comments = NewsScreens.open("/news/comment", id("id", "102"));
        NewsScreens.awaitText(NewsScreens.root(comments), "真美");
        // The input is left empty before send is pressed.
        comments.findViewById(R.id.editbar).findViewById(com.elledor.webtv.commonlib.R.id.edit_bar_send).performClick();
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        // No screen was started and the only request was the comment list, so the empty comment
        // never reached the server.
        assertNull(StartHarness.nextStarted());
        assertEquals(1, server.getRequests().size());
    }

    @Test
    public void anEmptyPinnedRowAnswerStillShowsTheList() throws Exception {
        // The pinned-row path is written one level above App_Config, and its answer has no pinned
        // rows.
        serve("news/list.json", "{\"code\":200,\"message\":\"\",\"data\":[{\"ID\":\"101\",\"Title\":\"河畔新桥今日通车\",\"Type\":\"1\"}]}",
                "../queryTopArticle.json", "{\"returnMeg\":\"\"}");
        Activity list = NewsScreens.open("/news/newsList", id("id", "7"));
        // The list must still show once that request has been made.
        StartHarness.await(() -> server.getRequests().stream().anyMatch(r -> "queryTopArticle".equals(r.name)), 10000);
        NewsScreens.awaitText(NewsScreens.root(list), "河畔新桥今日通车");
    }

    @Test
    public void aRecreatedListPageAsksForItsChannelAgain() throws Exception {
        serve("news/list.json", "{\"code\":200,\"message\":\"\",\"data\":[{\"ID\":\"101\",\"Title\":\"河畔新桥今日通车\",\"Type\":\"1\"}]}");
        Bundle extras = id("id", "7");
        extras.putString("title", "本地新闻");
        ARouter.getInstance().build("/news/newsList").with(extras).navigation(NewsScreens.host());
        ActivityController<Activity> page = StartHarness.start(StartHarness.nextStarted());
        NewsScreens.awaitText(NewsScreens.root(page.get()), "河畔新桥今日通车");
        // recreate rebuilds the activity from the same intent, which must ask for the list again
        // with channel 7, for two list requests in all.
        page.recreate();
        NewsScreens.awaitText(NewsScreens.root(page.get()), "河畔新桥今日通车");
        StartHarness.await(() -> NewsScreens.count(server, NewsScreens.NEWS + "list") == 2, 10000);
        server.getRequests().stream().filter(r -> r.path.equals(NewsScreens.NEWS + "list"))
                .forEach(r -> assertEquals("7", r.query.get("InnerCode")));
    }

    @Test
    public void leavingTheInformationPageBeforeItsSectionsArriveEndsQuietly() throws Exception {
        serve();
        Bundle extras = id("id", "3");
        extras.putString("type", "1");
        ARouter.getInstance().build("/news/info").with(extras).navigation(NewsScreens.host());
        Intent opened = StartHarness.nextStarted();
        // The page is built straight from the routed intent and only created, so its section
        // request goes out, but the page is finished and destroyed before the answer is handled.
        ActivityController<Activity> page = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(opened.getComponent().getClassName()), opened).create();
        page.get().finish();
        page.destroy();
        // Waits until the section request is recorded, then one more second so that its failed
        // answer reaches the destroyed page; the test passes if nothing is thrown.
        StartHarness.await(() -> NewsScreens.count(server, NewsScreens.NEWS.replace("news/", "section/list")) == 1, 10000);
        long answered = System.currentTimeMillis() + 1000;
        StartHarness.await(() -> System.currentTimeMillis() > answered, 5000);
    }
}
