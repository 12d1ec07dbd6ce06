/*
 * Robolectric tests for the reporter screens with a logged-in user, whose name the sign-up,
 * publish and detail requests carry. Each form test opens a screen by route and waits for its
 * getToken request. It then fills the fields, clicks post, and checks the body the server
 * received, the success toast, and that the screen finishes. The join flow chains two activity
 * results, the school list returning the picked school and the picture picker returning a file.
 * Both results are handed back through Robolectric's activity shadow before posting.
 */
package com.elledor.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.school.school.reporter.sign.SchoolReportSignActivity;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.start.StartHarness;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The reporters: their home tab, an activity's detail and sign-up, joining the reporters (with
 * the school picked from the list), publishing a manuscript and giving a clue.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolReporterTest {
    /**
     * Holds the photo file that the join test returns from the picker; the rule deletes it after
     * each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolScreens.start(SchoolScreens.DATA);
        SchoolScreens.logIn("u100", "小明同学");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reporterHomeShowsSectionsAndOpensEntries() throws Exception {
        Activity home = SchoolScreens.open("/school/home");
        ((BottomNavigationView) home.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.reporter);
        SchoolScreens.assertSchoolRequest(SchoolScreens.awaitRequest(server, "reportHomepage"), "reportHomepage");
        View root = home.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "小记者走进消防队");
        SchoolScreens.awaitShown(root, "我的家乡");
        SchoolScreens.awaitShown(root, "春游采风");

        ((RecyclerView) home.findViewById(R.id.select_recyclerview)).getChildAt(0).performClick();
        assertEquals(41, SchoolScreens.awaitOpened("com.elledor.school.school.reporter.detail.SchoolReporterActDetailActivity").getIntExtra("actId", 0));
        home.findViewById(R.id.sign_enter).performClick();
        SchoolScreens.awaitOpened("com.elledor.school.school.reporter.sign.SchoolReportSignActivity");
        home.findViewById(R.id.publish_enter).performClick();
        SchoolScreens.awaitOpened("com.elledor.school.school.reporter.publish.SchoolReportPublishActivity");
        home.findViewById(R.id.clue_enter).performClick();
        SchoolScreens.awaitOpened("com.elledor.school.school.reporter.clue.SchoolReportClueActivity");
        home.findViewById(R.id.art_more).performClick();
        Intent news = SchoolScreens.awaitOpened("com.elledor.school.school.column.detail.news.SchoolColumnNewsActivity");
        // The article-more link reuses the news list screen, passing catalog id 6 and a title as
        // string extras.
        assertEquals("6", news.getStringExtra("id"));
        assertEquals("优秀稿件", news.getStringExtra("title"));
    }

    @Test
    public void activityDetailShowsAndSignsUp() throws Exception {
        Activity detail = SchoolScreens.open(ARouter.getInstance().build("/school/reporter_act_detail").withInt("actId", 41));
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "reportActivityDetail");
        SchoolScreens.assertSchoolRequest(r, "reportActivityDetail");
        // The detail sends the activity id as reportActId, while the sign-up request below sends
        // it as actId.
        assertEquals("41", r.bodyParams.get("reportActId"));
        assertEquals("u100", r.bodyParams.get("username"));
        View root = detail.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "春游采风");
        SchoolScreens.awaitShown(root, "2024-04-01—2024-04-02");
        TextView sign = detail.findViewById(R.id.sign_btn);
        assertEquals("立即报名", sign.getText().toString());

        sign.performClick();
        StandInServer.Request s = SchoolScreens.awaitRequest(server, "signUpActivity");
        assertEquals("41", s.bodyParams.get("actId"));
        assertEquals("u100", s.bodyParams.get("username"));
        SchoolScreens.awaitToast("报名成功！");
        // After a successful sign-up the button shows the signed-up text and is disabled, so it
        // cannot be clicked again.
        assertEquals("活动已报名", sign.getText().toString());
        assertFalse(sign.isEnabled());
    }

    @Test
    public void joinReportersWithSchoolAndPhoto() throws Exception {
        SchoolReportSignActivity sign = (SchoolReportSignActivity) SchoolScreens.open("/school/reporter_sign");
        // Waits for the opening getToken request before the fields are filled.
        SchoolScreens.awaitRequest(server, "getToken");
        ((EditText) sign.findViewById(R.id.name)).setText("小明");
        ((EditText) sign.findViewById(R.id.phone)).setText("13800138000");
        ((EditText) sign.findViewById(R.id.age_view)).setText("10");

        // the school is picked from the school list the sign-up opens
        sign.findViewById(R.id.school).performClick();
        // The school field starts an activity for a result. The shadow hands back that pending
        // intent so the list can be started by hand.
        ShadowActivity.IntentForResult pick = shadowOf(sign).getNextStartedActivityForResult();
        assertNotNull(pick);
        Activity schools = StartHarness.start(pick.intent).get();
        SchoolScreens.awaitRequest(server, "schoolList");
        SchoolScreens.awaitShown(schools.getWindow().getDecorView(), "第一中学");
        SchoolScreens.clickItem(schools.findViewById(R.id.recycler_view), "第一中学");
        // Picking a school finishes the list. Its result intent is fed back to the form, which
        // shows the school name and later sends its id, 32.
        assertTrue(schools.isFinishing());
        shadowOf(sign).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(schools).getResultIntent());
        assertEquals("第一中学", ((TextView) sign.findViewById(R.id.school)).getText().toString());

        // the ID photo comes back from the picture picker
        File photo = tmp.newFile("id.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Calls the add-photo callback directly with null views and position 0, which starts the
        // picture picker for a result.
        sign.onClickAddNinePhotoItem(null, null, 0, new ArrayList<>());
        ShadowActivity.IntentForResult picker = shadowOf(sign).getNextStartedActivityForResult();
        assertNotNull(picker);
        // Returns the temporary file's URI as the picked photo.
        shadowOf(sign).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        sign.findViewById(R.id.post_btn).performClick();
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "signUpReporter");
        assertEquals("u100", r.bodyParams.get("username"));
        assertEquals("小明", r.bodyParams.get("realName"));
        assertEquals("13800138000", r.bodyParams.get("phoneNum"));
        assertEquals("32", r.bodyParams.get("schoolId"));
        // logo holds the value school/up.bin rather than the local file path.
        assertEquals("school/up.bin", r.bodyParams.get("logo"));
        SchoolScreens.awaitToast("申请成功！");
        assertTrue(sign.isFinishing());
    }

    @Test
    public void publishSendsTheManuscript() throws Exception {
        Activity publish = SchoolScreens.open("/school/reporter_publish");
        SchoolScreens.awaitRequest(server, "getToken");
        ((EditText) publish.findViewById(R.id.content)).setText("今天我们去了消防队");
        // The counter shows the content length out of 500: the nine characters typed give 9/500.
        SchoolScreens.awaitShown(publish.getWindow().getDecorView(), "内容（9/500字）");
        publish.findViewById(R.id.post_btn).performClick();
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "postManuscript");
        SchoolScreens.assertSchoolRequest(r, "postManuscript");
        assertEquals("今天我们去了消防队", r.bodyParams.get("content"));
        assertEquals("u100", r.bodyParams.get("username"));
        SchoolScreens.awaitToast("投稿成功！");
        // A successful post shows its toast and finishes the screen.
        assertTrue(publish.isFinishing());
    }

    @Test
    public void clueIsSubmitted() throws Exception {
        Activity clue = SchoolScreens.open("/school/reporter_clue");
        SchoolScreens.awaitRequest(server, "getToken");
        ((EditText) clue.findViewById(R.id.title)).setText("路灯坏了");
        ((EditText) clue.findViewById(R.id.content)).setText("学校门口的路灯坏了");
        ((EditText) clue.findViewById(R.id.phone)).setText("13800138000");
        clue.findViewById(R.id.post_btn).performClick();
        // The clue's title, content and phone are all sent as body parameters.
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "provideClue");
        SchoolScreens.assertSchoolRequest(r, "provideClue");
        assertEquals("路灯坏了", r.bodyParams.get("title"));
        assertEquals("学校门口的路灯坏了", r.bodyParams.get("content"));
        assertEquals("13800138000", r.bodyParams.get("phoneNum"));
        SchoolScreens.awaitToast("提交成功！");
        assertTrue(clue.isFinishing());
    }
}
