/*
 * Serves the activity list from a temporary folder through LiveScreens.serve, places the fragment
 * that ActivitiesService returns for the user's activities in a bare host, and waits for the text
 * shown for each answer. Each test sets its own server and tearDown stops it, so every test must
 * assign the field before it can fail.
 */
package com.elledor.webtv.module_act;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.service.ActivitiesService;
import com.elledor.webtv.module_live.LiveScreens;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The rules under the activity lists: an empty answer says there are none, a failed one offers a
 * retry that asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned by each test; tearDown calls stop on it.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private FragmentActivity showMyActivities() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ARouter resolves "/act/service" to the module's ActivitiesService, and its fragment is
        // committed at once so it starts loading.
        ActivitiesService service = (ActivitiesService) ARouter.getInstance().build("/act/service").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, service.getMyActFragment()).commitNow();
        return host;
    }

    @Test
    public void emptyAnswerSaysThereAreNone() throws Exception {
        // The request path "/activity/act/list" is answered from activity/act/list.json under the
        // folder given to serve(), hence the folder two levels up from dir.
        File dir = new File(tmp.newFolder("data"), "activity/act");
        dir.mkdirs();
        Files.write(new File(dir, "list.json").toPath(), "{\"code\":200,\"message\":\"\",\"data\":[]}".getBytes("UTF-8"));
        server = LiveScreens.serve(dir.getParentFile().getParentFile());
        LiveScreens.awaitText(showMyActivities(), "暂无活动！");
    }

    @Test
    public void failedAnswerOffersARetryThatAsksAgain() throws Exception {
        // An empty folder has no list file, so the list request fails and the retry prompt
        // appears.
        server = LiveScreens.serve(tmp.newFolder("none"));
        FragmentActivity host = showMyActivities();
        LiveScreens.awaitText(host, "点击重试");
        LiveScreens.findText(host.getWindow().getDecorView(), "点击重试").performClick();
        // The retry counts only if a second request to the list path reaches the server within 5
        // seconds.
        StartHarness.await(() -> requests() == 2, 5000);
    }

    private long requests() {
        return server.getRequests().stream().filter(r -> r.path.equals("/activity/act/list")).count();
    }
}
