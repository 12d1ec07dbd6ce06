/*
 * Robolectric tests for behaviour shared by the school screens: empty answers, failed requests
 * with retry, logged-out actions, form checks, and paging. Unlike the other test classes, setUp
 * does not start a server. Each test calls serve with its own data folder, either the shared data
 * or one written by answers, and tearDown stops the server only if one was started. Tests check
 * both what the screens show and, through SchoolScreens.find and count, which requests did or did
 * not reach the server.
 */
package com.elledor.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.start.StartHarness;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The rules the school's jobs rest on: an empty answer shows "nothing yet", a server error offers
 * a retry that asks again, actions of a logged-out user lead to the log-in, forms are checked
 * before anything is sent, and paging goes on from the last item shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolRulesTest {
    /**
     * Class name of the log-in activity that every logged-out action must open.
     */
    private static final String LOGIN = "com.elledor.webtv.module_user.login.NewLoginActivity";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts logged out; formsAreCheckedBeforeSending logs in by itself.
        SchoolScreens.logOut();
    }

    @After
    public void tearDown() {
        // server stays null if a test fails before calling serve, so the stop is guarded.
        if (server != null) {
            server.stop();
        }
    }

    private void serve(File data) throws Exception {
        server = SchoolScreens.start(data);
    }

    /** A data folder whose school answers are the given name/data pairs. */
    private File answers(String... nameAndData) throws Exception {
        // TemporaryFolder.newFolder fails if the name already exists, so answers can be used only
        // once per test.
        File data = tmp.newFolder("data");
        File dir = new File(data, "school/interface");
        dir.mkdirs();
        // Arguments come in pairs: each even index is an action name and the next entry is the raw
        // JSON for data. An odd count would overrun at i + 1. For example, answers("schoolList",
        // "[]") writes school/interface/schoolList.json holding
        // {"code":200,"message":"","data":[]}.
        for (int i = 0; i < nameAndData.length; i += 2) {
            Files.write(new File(dir, nameAndData[i] + ".json").toPath(),
                    ("{\"code\":200,\"message\":\"\",\"data\":" + nameAndData[i + 1] + "}").getBytes("UTF-8"));
        }
        return data;
    }

    @Test
    public void emptyAnswersShowNothingYet() throws Exception {
        // Both null and empty-array data must count as empty: the home and course detail get null,
        // while the column and vlog screens get empty lists.
        serve(answers("homePage", "null", "schoolList", "[]", "vlogHomePage", "[]", "tagList", "[]",
                "albumDetail", "null"));
        Activity home = SchoolScreens.open("/school/home");
        SchoolScreens.awaitRequest(server, "homePage");
        SchoolScreens.awaitShown(home.getWindow().getDecorView(), "暂无任何内容！");

        Activity column = SchoolScreens.open("/school/column");
        SchoolScreens.awaitRequest(server, "schoolList");
        SchoolScreens.awaitShown(column.getWindow().getDecorView(), "暂无任何内容！");

        Activity vlog = SchoolScreens.open("/school/vlog");
        SchoolScreens.awaitRequest(server, "vlogHomePage");
        SchoolScreens.awaitShown(vlog.getWindow().getDecorView(), "暂无任何内容！");

        Activity course = SchoolScreens.open(ARouter.getInstance().build("/school/column_course_detail").withInt("albumId", 1));
        SchoolScreens.awaitRequest(server, "albumDetail");
        SchoolScreens.awaitShown(course.getWindow().getDecorView(), "暂无任何内容！");
    }

    @Test
    public void serverErrorOffersRetryThatAsksAgain() throws Exception {
        // An empty folder has no answer files, so the homePage request is recorded with a null
        // answered field.
        serve(tmp.newFolder("none"));
        Activity home = SchoolScreens.open("/school/home");
        View root = home.getWindow().getDecorView();
        assertNull(SchoolScreens.awaitRequest(server, "homePage").answered);
        SchoolScreens.awaitShown(root, "获取失败，请稍后再试！");
        SchoolScreens.awaitShown(root, "点击重试~");
        // Clicking the retry text sends homePage a second time, bringing the count to 2.
        SchoolScreens.findText(root, "点击重试~").performClick();
        StartHarness.await(() -> SchoolScreens.count(server, "homePage") == 2, 10000);

        Activity detail = SchoolScreens.open(ARouter.getInstance().build("/school/column_detail").withInt("schoolId", 31));
        SchoolScreens.awaitRequest(server, "schoolDetail");
        // The school detail shows its own error text on the same failure.
        SchoolScreens.awaitShown(detail.getWindow().getDecorView(), "获取出错，请稍后再试！");
    }

    @Test
    public void loggedOutActionsLeadToLogIn() throws Exception {
        serve(SchoolScreens.DATA);
        Activity detail = SchoolScreens.open(ARouter.getInstance().build("/school/reporter_act_detail").withInt("actId", 41));
        // Waits for the sign-up button text, so the detail has loaded before the click.
        SchoolScreens.awaitShown(detail.getWindow().getDecorView(), "立即报名");
        detail.findViewById(R.id.sign_btn).performClick();
        SchoolScreens.awaitToast("尚未登录或登录已失效！");
        SchoolScreens.awaitOpened(LOGIN);

        Activity publish = SchoolScreens.open("/school/reporter_publish");
        ((EditText) publish.findViewById(R.id.content)).setText("稿件");
        publish.findViewById(R.id.post_btn).performClick();
        SchoolScreens.awaitOpened(LOGIN);

        Activity clue = SchoolScreens.open("/school/reporter_clue");
        clue.findViewById(R.id.post_btn).performClick();
        SchoolScreens.awaitOpened(LOGIN);

        // The play screen is given a one-item list with id 51, in a bundle under "bean", the same
        // shape the cover flow passes.
        ArrayList<SchoolVlogBean> list = new ArrayList<>();
        SchoolVlogBean bean = new SchoolVlogBean();
        bean.setId(51);
        list.add(bean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", (Serializable) list);
        Activity play = SchoolScreens.open(ARouter.getInstance().build("/school/vlog_play").withBundle("list", bundle));
        SchoolScreens.awaitShown(play.getWindow().getDecorView(), "@小明");
        play.findViewById(R.id.likeNum).performClick();
        SchoolScreens.awaitOpened(LOGIN);
        play.findViewById(R.id.comment_num).performClick();
        // The comment box opens in a popup window. The application shadow returns the latest
        // popup, whose content view holds the input and the send button.
        PopupWindow popup = shadowOf(StartHarness.app()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.comment_input)).setText("评论");
        content.findViewById(R.id.send_btn).performClick();
        SchoolScreens.awaitOpened(LOGIN);

        // the centre asks a logged-out user to log in
        Activity home = SchoolScreens.open("/school/home");
        ((BottomNavigationView) home.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.user_center);
        View root = home.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "点击登录");
        SchoolScreens.awaitShown(root, "请先登录");
        // Clicking the nickname while logged out opens the log-in.
        home.findViewById(R.id.nickName).performClick();
        SchoolScreens.awaitOpened(LOGIN);

        // Besides opening the log-in, none of these user requests may have reached the server.
        for (String action : new String[]{"signUpActivity", "postManuscript", "provideClue", "likeVlog",
                "makeComment", "userHomePage", "userReportActList", "userVlogList"}) {
            assertNull(action + " sent while logged out", SchoolScreens.find(server, action));
        }
    }

    @Test
    public void formsAreCheckedBeforeSending() throws Exception {
        serve(SchoolScreens.DATA);
        // Logging in first lets the posts reach the form checks, not the log-in path seen in
        // loggedOutActionsLeadToLogIn.
        SchoolScreens.logIn("u100", "小明同学");
        Activity sign = SchoolScreens.open("/school/reporter_sign");
        // The sign-up checks run in order and stop at the first failure: an empty name, then a
        // five-digit phone, then no school. Each fix moves the toast on to the next check.
        sign.findViewById(R.id.post_btn).performClick();
        SchoolScreens.awaitToast("请填写姓名！");
        ((EditText) sign.findViewById(R.id.name)).setText("小明");
        ((EditText) sign.findViewById(R.id.phone)).setText("12345");
        sign.findViewById(R.id.post_btn).performClick();
        SchoolScreens.awaitToast("请填写正确的手机号！");
        ((EditText) sign.findViewById(R.id.phone)).setText("13800138000");
        ((EditText) sign.findViewById(R.id.age_view)).setText("10");
        sign.findViewById(R.id.post_btn).performClick();
        SchoolScreens.awaitToast("请选择学校！");

        Activity publish = SchoolScreens.open("/school/reporter_publish");
        publish.findViewById(R.id.post_btn).performClick();
        SchoolScreens.awaitToast("请填写稿件描述！");

        Activity clue = SchoolScreens.open("/school/reporter_clue");
        ((EditText) clue.findViewById(R.id.content)).setText("描述");
        clue.findViewById(R.id.post_btn).performClick();
        SchoolScreens.awaitToast("请填写线索标题！");

        for (String action : new String[]{"signUpReporter", "postManuscript", "provideClue"}) {
            assertNull(action + " sent with a bad form", SchoolScreens.find(server, action));
        }
    }

    @Test
    public void pagingGoesOnFromTheLastItem() throws Exception {
        serve(SchoolScreens.DATA);
        Activity courses = SchoolScreens.open(ARouter.getInstance().build("/school/column_course").withInt("schoolId", 31));
        SchoolScreens.awaitShown(courses.getWindow().getDecorView(), "绘画课");
        SmartRefreshLayout refresh = courses.findViewById(R.id.refresh);
        RecyclerView list = courses.findViewById(R.id.recycler_view);
        // Loading more sends a second albumList with lastId and lastViewCount from the last shown
        // course (id 202 and 20 views in the served data). The list then grows to four items.
        refresh.autoLoadMore();
        StartHarness.await(() -> SchoolScreens.count(server, "albumList") == 2, 10000);
        StandInServer.Request more = SchoolScreens.find(server, "albumList");
        assertEquals("202", more.bodyParams.get("lastId"));
        assertEquals("20", more.bodyParams.get("lastViewCount"));
        StartHarness.await(() -> list.getAdapter().getItemCount() == 4, 10000);

        // Refreshing resets paging: the third request carries lastId 0, and the list drops back to
        // the first page of two.
        refresh.autoRefresh();
        StartHarness.await(() -> SchoolScreens.count(server, "albumList") == 3, 10000);
        assertEquals("0", SchoolScreens.find(server, "albumList").bodyParams.get("lastId"));
        StartHarness.await(() -> list.getAdapter().getItemCount() == 2, 10000);
    }
}
