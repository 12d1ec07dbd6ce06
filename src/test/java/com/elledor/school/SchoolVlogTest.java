package com.elledor.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.start.StartHarness;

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
 * The school vlogs: their home, the themes and a theme's vlogs, playing one (like), its comments
 * and uploading a vlog.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolVlogTest {
    /**
     * Each test gets its own folder, removed after it; only the upload test uses it, for its video
     * and cover files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Started anew in setUp for each test; the requests recorded on it are what awaitRequest, find
     * and count search.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolScreens.start(SchoolScreens.DATA);
        // The username "u100" is what the like, comment and upload requests are later expected to
        // carry.
        SchoolScreens.logIn("u100", "小明同学");
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so no server outlives its test.
        server.stop();
    }

    @Test
    public void vlogHomeShowsThemesAndVlogs() throws Exception {
        Activity vlog = SchoolScreens.open("/school/vlog");
        // Checks the first request fully: school address, encrypted, its name and the siteId from
        // CommonUtils.
        SchoolScreens.assertSchoolRequest(SchoolScreens.awaitRequest(server, "vlogHomePage"), "vlogHomePage");
        SchoolScreens.awaitRequest(server, "tagList");
        View root = vlog.getWindow().getDecorView();
        // awaitShown scrolls each text into view while waiting and, on timeout, fails with the
        // whole view tree.
        SchoolScreens.awaitShown(root, "#运动时刻#");
        SchoolScreens.awaitShown(root, "校园一日");
        SchoolScreens.awaitShown(root, "小红");

        // clickItem climbs from the matching text to the list's direct child row and taps that
        // row. The assertion below expects position 1 for "运动会".
        SchoolScreens.clickItem(vlog.findViewById(R.id.recycler_view), "运动会");
        // Only the next started intent is checked; that activity is not started, so the following
        // taps still go to the home screen.
        Intent play = SchoolScreens.awaitOpened("com.elledor.school.school.vlog.play.SchoolVlogPlayActivity");
        assertEquals(1, play.getIntExtra("position", -1));
        SchoolScreens.clickItem(vlog.findViewById(R.id.tag_recyclerview), "#我的校园#");
        Intent theme = SchoolScreens.awaitOpened("com.elledor.school.school.vlog.theme.detail.SchoolVlogThemeDetailActivity");
        // 301 is the id of "#我的校园#"; the theme detail test serves that theme for tagId 301.
        assertEquals(301, theme.getIntExtra("tagId", 0));
        vlog.findViewById(R.id.more).performClick();
        SchoolScreens.awaitOpened("com.elledor.school.school.vlog.theme.SchoolVlogThemeListActivity");
    }

    @Test
    public void themeListShowsThemesAndOpensOne() throws Exception {
        // The first page of themes is asked for with lastId "0".
        Activity list = SchoolScreens.open("/school/vlog_theme_list");
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "tagList");
        assertEquals("0", r.bodyParams.get("lastId"));
        View root = list.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "#运动时刻#");
        SchoolScreens.awaitShown(root, "晒晒校园");
        SchoolScreens.awaitShown(root, "7参与");

        SchoolScreens.clickItem(list.findViewById(R.id.recyclerView), "#运动时刻#");
        Intent detail = SchoolScreens.awaitOpened("com.elledor.school.school.vlog.theme.detail.SchoolVlogThemeDetailActivity");
        // 302 is the id served for "#运动时刻#", unlike 301 on the home screen's other theme.
        assertEquals(302, detail.getIntExtra("tagId", 0));
    }

    @Test
    public void themeDetailShowsItsVlogs() throws Exception {
        // The tagId extra comes back as the string body parameter "301" of tagHomePage.
        Activity detail = SchoolScreens.open(ARouter.getInstance().build("/school/vlog_theme_detail").withInt("tagId", 301));
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "tagHomePage");
        SchoolScreens.assertSchoolRequest(r, "tagHomePage");
        assertEquals("301", r.bodyParams.get("tagId"));
        View root = detail.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "#我的校园#");
        SchoolScreens.awaitShown(root, "晒晒校园");
        SchoolScreens.awaitShown(root, "操场日落");
    }

    /**
     * Passes two vlogs as a serialized list under "bean", inside the "list" bundle, with position
     * 0, so the screen starts on vlog 51; the vlogId assertions depend on that order.
     */
    private Activity openPlay() throws Exception {
        ArrayList<SchoolVlogBean> list = new ArrayList<>();
        list.add(vlog(51, "校园一日"));
        list.add(vlog(52, "运动会"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", (Serializable) list);
        return SchoolScreens.open(ARouter.getInstance().build("/school/vlog_play")
                .withBundle("list", bundle).withInt("position", 0));
    }

    /**
     * Only id and info are set; every other field keeps its default.
     */
    private static SchoolVlogBean vlog(int id, String info) {
        SchoolVlogBean bean = new SchoolVlogBean();
        bean.setId(id);
        bean.setInfo(info);
        return bean;
    }

    @Test
    public void playShowsTheVlogAndLikesIt() throws Exception {
        Activity play = openPlay();
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "vlogDetail");
        SchoolScreens.assertSchoolRequest(r, "vlogDetail");
        assertEquals("51", r.bodyParams.get("vlogId"));
        assertEquals("u100", r.bodyParams.get("username"));
        View root = play.getWindow().getDecorView();
        // "@小明" comes from the served detail, not from the logged-in nickname "小明同学".
        SchoolScreens.awaitShown(root, "@小明");
        SchoolScreens.awaitShown(root, "校园一日");

        TextView like = play.findViewById(R.id.likeNum);
        // Waits for the served count 3 before tapping, so the later change to 4 can only come from
        // the like.
        StartHarness.await(() -> "3".equals(like.getText().toString()), 5000);
        like.performClick();
        StandInServer.Request l = SchoolScreens.awaitRequest(server, "likeVlog");
        assertEquals("51", l.bodyParams.get("vlogId"));
        assertEquals("u100", l.bodyParams.get("username"));
        StartHarness.await(() -> "4".equals(like.getText().toString()), 5000);
    }

    @Test
    public void commentsAreShownAndSent() throws Exception {
        Activity play = openPlay();
        SchoolScreens.awaitRequest(server, "vlogDetail");
        SchoolScreens.awaitShown(play.getWindow().getDecorView(), "@小明");
        // The comment count opens a PopupWindow; Robolectric's application shadow returns the
        // latest one shown.
        play.findViewById(R.id.comment_num).performClick();
        PopupWindow popup = shadowOf(StartHarness.app()).getLatestPopupWindow();
        assertNotNull("no comment popup", popup);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "commentList");
        assertEquals("51", r.bodyParams.get("vlogId"));
        SchoolScreens.awaitShown(content, "拍得真好");

        ((EditText) content.findViewById(R.id.comment_input)).setText("我也想去");
        content.findViewById(R.id.send_btn).performClick();
        StandInServer.Request s = SchoolScreens.awaitRequest(server, "makeComment");
        assertEquals("我也想去", s.bodyParams.get("content"));
        assertEquals("u100", s.bodyParams.get("username"));
        assertEquals("51", s.bodyParams.get("vlogId"));
        SchoolScreens.awaitToast("评论成功！");
        // The comment list is requested a second time after the comment is sent; waiting for a
        // count of 2 tells this apart, since awaitRequest would already find the first request.
        StartHarness.await(() -> SchoolScreens.count(server, "commentList") == 2, 10000);
    }

    @Test
    public void uploadPublishesTheVlog() throws Exception {
        // Three bytes each are enough, as the test checks only the request and not the media.
        File video = tmp.newFile("v.mp4");
        File cover = tmp.newFile("c.png");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        Files.write(cover.toPath(), new byte[]{4, 5, 6});
        Activity upload = SchoolScreens.open(ARouter.getInstance().build("/school/vlog_upload")
                .withString("cover", cover.getPath()).withString("video", video.getPath()).withInt("tagId", 301));
        // The upload screen asks for getToken and tagListAll before it can publish.
        SchoolScreens.awaitRequest(server, "getToken");
        SchoolScreens.awaitRequest(server, "tagListAll");
        View root = upload.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "#运动时刻#");

        ((EditText) upload.findViewById(R.id.summary)).setText("操场上的夕阳");
        Toolbar toolbar = upload.findViewById(R.id.toolbar);
        // Runs the publish menu action as a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.publish, 0);
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "uploadVlog");
        SchoolScreens.assertSchoolRequest(r, "uploadVlog");
        assertEquals("操场上的夕阳", r.bodyParams.get("info"));
        assertEquals("301", r.bodyParams.get("tagId"));
        assertEquals("u100", r.bodyParams.get("username"));
        // videoUrl is "school/up.bin", not the local path of v.mp4.
        assertEquals("school/up.bin", r.bodyParams.get("videoUrl"));
        SchoolScreens.awaitToast("发布成功,等待审核！");
        // After the success toast the upload screen is expected to be finishing.
        assertTrue(upload.isFinishing());
    }
}
