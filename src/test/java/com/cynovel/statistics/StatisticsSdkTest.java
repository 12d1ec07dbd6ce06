/*
 * Runs the statistics SDK against a local StandInServer that speaks HTTPS on a free port. start
 * has keytool create a key pair and builds one SSLContext from it. The server uses that context,
 * and it also becomes HttpsURLConnection's default. start also writes the collector's answer file
 * and sets a WiFi network. stop restores the JVM-wide defaults. Tests read requests in order
 * through next(), which counts consumed requests in seen, and decode upload bodies with events().
 * Within a test the steps must run in order, because seen and the answer file carry over from one
 * step to the next.
 */
package com.cynovel.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cynovel.statistics.models.InitConfig;
import com.cynovel.statistics.models.InitParam;
import com.cynovel.statistics.models.STAppExitParam;
import com.cynovel.statistics.models.STCommentParam;
import com.cynovel.statistics.models.STSourceVisitParam;
import com.cynovel.statistics.net.HttpHelper;
import com.cynovel.statistics.utils.DeviceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elledor.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The statistics SDK against the stand-in backend speaking HTTPS as the collector (self-signed cert
 * made here, trusted only in this test): what a recorded event carries, what upload sends, what a
 * failed upload gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class StatisticsSdkTest {
    /**
     * The collector's answer file is found under the data folder at this path with ".json" added.
     */
    private static final String PATH = "/events/appevent/track";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StandInServer server;
    private File answer;
    private int seen;
    /**
     * Saved so stop can put back the JVM-wide defaults; otherwise later tests in the same JVM
     * would keep using this test's trust and host rule.
     */
    private SSLSocketFactory oldFactory;
    private HostnameVerifier oldVerifier;
    private Application app;

    @Before
    public void start() throws Exception {
        // Must match the -storepass and -keypass passed to keytool.
        char[] pass = "secret".toCharArray();
        File store = new File(temp.getRoot(), "collector.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-alias", "collector", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "1",
                "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
        // Reading the merged output before waitFor keeps a full pipe from blocking the tool; the
        // output becomes the failure message if the exit code isn't 0.
        assertEquals(new String(keytool.getInputStream().readAllBytes()), 0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust store is the same keystore, so the client trusts this one certificate.
        tmf.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        File data = temp.newFolder("data");
        answer = new File(data, "events/appevent/track.json");
        answer("{\"count\":1}");
        server = new StandInServer(data, null);
        // Port 0 lets the OS pick a free port, which url() reads back.
        server.start(0, ssl);

        oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        oldVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        // Accepts a connection only when the host is exactly 127.0.0.1.
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> "127.0.0.1".equals(host));

        app = RuntimeEnvironment.getApplication();
        // WiFi by default, which the first test expects as "WiFi" in every event.
        setNetwork(ConnectivityManager.TYPE_WIFI, 0);
    }

    @After
    public void stop() {
        server.stop();
        HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
        HttpsURLConnection.setDefaultHostnameVerifier(oldVerifier);
    }

    private String url() {
        return "https://127.0.0.1:" + server.getPort() + PATH;
    }

    private void init() {
        InitConfig config = new InitConfig("KEY-145", "SECRET-145");
        config.setLogEnable(true);
        config.setServerUrl(url());
        // The appKey becomes the bearer token, and "1.2.3" and "test" come back as appVersion and
        // channel in each event.
        StatisticsCore.SDKInit(app, config, new InitParam("1.2.3", "test"));
    }

    private void setNetwork(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow reports this network as active. The subtype matters only for
        // mobile; for example, LTE is expected to read "4G".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /** What the collector answers next; none at all makes it answer 404. */
    private void answer(String body) throws Exception {
        if (body == null) {
            answer.delete();
        } else {
            answer.getParentFile().mkdirs();
            Files.write(answer.toPath(), body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private StandInServer.Request next() throws InterruptedException {
        // Polls every 20 ms for up to 20 s. It fails if no request beyond those already seen
        // arrives.
        long end = System.currentTimeMillis() + 20000;
        List<StandInServer.Request> got;
        while ((got = server.getRequests()).size() <= seen) {
            assertTrue("the collector got no request", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // seen advances, so each request is returned once and the next call waits for a newer one.
        return got.get(seen++);
    }

    /** The events of one upload: Base64 of the JSON array under "data". */
    private static JsonArray events(StandInServer.Request g) {
        JsonObject body = JsonParser.parseString(g.body).getAsJsonObject();
        // The body must hold "data" and nothing else.
        assertEquals(1, body.size());
        // The MIME decoder accepts the line breaks the encoded text may contain; the upload test
        // checks that there are some.
        String json = new String(Base64.getMimeDecoder().decode(body.get("data").getAsString()), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonArray();
    }

    @Test
    public void recordedEventCarriesItsFieldsWithDeviceAndNetworkFacts() throws Exception {
        init();

        // A visit waits; the immediate comment takes it along, under the appKey as token.
        STSourceVisitParam visit = new STSourceVisitParam();
        visit.setSourceId("77");
        visit.setSourceName("Road works");
        visit.setSourceType("6");
        visit.setSourceTag("Traffic");
        visit.setSummary("Closed till May");
        visit.setUserId("alice");
        visit.setAction("1");
        visit.setTimeLength(42L);
        StatisticsCore.record(visit);

        STCommentParam comment = new STCommentParam();
        comment.setCommentDetail("Nice");
        comment.setImmediate(true);
        comment.setUserId("alice");
        comment.setSourceName("Road works");
        comment.setSourceId("77");
        comment.setSourceType("4");
        StatisticsCore.record(comment);

        StandInServer.Request g = next();
        // The token is the appKey given to init.
        assertEquals("Bearer KEY-145", g.authorization);
        JsonArray events = events(g);
        // The events come in the order they were recorded, the waiting visit first and then the
        // comment.
        assertEquals(2, events.size());

        JsonObject v = events.get(0).getAsJsonObject();
        assertEquals("source_visit", v.get("event").getAsString());
        assertEquals("77", v.get("sourceId").getAsString());
        assertEquals("Traffic", v.get("sourceTag").getAsString());
        assertEquals("1", v.get("action").getAsString());
        assertEquals(42L, v.get("timeLength").getAsLong());
        assertEquals("alice", v.get("userId").getAsString());
        // The id sent must equal what DeviceUtil computes for this app: 32 upper-case hex digits.
        String deviceId = DeviceUtil.INSTANCE.generateDeviceId(app);
        assertTrue(deviceId.matches("[0-9A-F]{32}"));
        assertEquals(deviceId, v.get("deviceId").getAsString());
        assertEquals("WiFi", v.get("netType").getAsString());
        assertEquals("Android", v.get("os").getAsString());
        assertEquals("1.2.3", v.get("appVersion").getAsString());
        assertEquals("test", v.get("channel").getAsString());
        assertTrue(v.get("time").getAsLong() > 0);
        // Flags that steer sending, immediate and paramLimit, must not be serialized into the
        // event.
        assertFalse(v.has("immediate"));
        assertFalse(v.has("paramLimit"));

        JsonObject c = events.get(1).getAsJsonObject();
        assertEquals("comment", c.get("event").getAsString());
        assertEquals("Nice", c.get("commentDetail").getAsString());
        assertEquals("4", c.get("sourceType").getAsString());

        // A comment without text is dropped; an app exit goes at once, with the net type of the moment.
        STCommentParam empty = new STCommentParam();
        empty.setSourceId("77");
        empty.setImmediate(true);
        StatisticsCore.record(empty);
        // Switched after the earlier events were sent, so the exit event shows the network at the
        // time it was recorded.
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        STAppExitParam exit = new STAppExitParam();
        exit.setUserId("alice");
        StatisticsCore.record(exit);

        events = events(next());
        // Only the exit: the textless comment sent nothing, neither alone nor with this upload.
        assertEquals(1, events.size());
        assertEquals("app_exit", events.get(0).getAsJsonObject().get("event").getAsString());
        assertEquals("4G", events.get(0).getAsJsonObject().get("netType").getAsString());
        // No request has arrived beyond those read.
        assertEquals(seen, server.getRequests().size());
    }

    @Test
    public void uploadSendsBase64JsonUnderDataWithBearerToken() throws Exception {
        // Drives HttpHelper directly, without SDK init.
        HttpHelper.INSTANCE.setUrl(url());
        JsonArray data = new JsonArray();
        for (int i = 0; i < 5; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("event", "comment");
            // Text long enough that the Base64 of the whole array runs past one line, which the
            // check for "\n" below needs.
            e.addProperty("commentDetail", "a long enough comment to need more than one Base64 line " + i);
            data.add(e);
        }

        // True against the {"count":1} answer written in start.
        assertTrue(HttpHelper.INSTANCE.upload("tok", data));

        StandInServer.Request g = next();
        assertEquals("POST", g.method);
        assertEquals(PATH, g.path);
        assertEquals("application/json", g.contentType);
        assertEquals("Bearer tok", g.authorization);
        String base64 = JsonParser.parseString(g.body).getAsJsonObject().get("data").getAsString();
        assertTrue(base64.contains("\n"));
        // The decoded text must equal Gson's serialization of the array exactly.
        assertEquals(new Gson().toJson(data), new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8));
    }

    @Test
    public void failedUploadReturnsFalseAndTheEventsGoWithTheNext() throws Exception {
        HttpHelper.INSTANCE.setUrl(url());
        JsonArray data = new JsonArray();
        data.add(new JsonObject());

        // No answer file gives 404; then an answer that isn't JSON; both uploads must report
        // false.
        answer(null);
        assertFalse(HttpHelper.INSTANCE.upload("tok", data));
        answer("<html>not json</html>");
        assertFalse(HttpHelper.INSTANCE.upload("tok", data));
        // Skips the two refused requests, so next() below returns the SDK's own uploads.
        seen = server.getRequests().size();

        int closed;
        // Takes a free port and closes it at once, so nothing listens there; the connection is
        // refused and upload returns false without reaching the server.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        HttpHelper.INSTANCE.setUrl("https://127.0.0.1:" + closed + PATH);
        assertFalse(HttpHelper.INSTANCE.upload("tok", data));

        // Through the SDK: a refused batch stays and goes with the next upload.
        init();
        // The first SDK batch meets a 404 and is kept.
        answer(null);
        StatisticsCore.record(new STAppExitParam());
        assertEquals(1, events(next()).size());
        // With an answer restored, the second exit carries the kept event along: two in all.
        answer("{\"count\":2}");
        StatisticsCore.record(new STAppExitParam());
        assertEquals(2, events(next()).size());
    }
}
