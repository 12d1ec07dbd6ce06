/*
 * Runs EasyHttp against a JDK HttpServer on a free loopback port and checks what reaches the
 * server and whether SimpleCallBack gets onSuccess or onError. The single handler records the raw
 * query and body of the latest request and answers with the status and body the test has set in
 * its fields. Those fields are written on the test thread and read on the server's thread. Each
 * test fires one request, then polls an AtomicReference while idling the main looper so that
 * callbacks posted there run.
 */
package com.elledor.webtv.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** EasyHttp against a local server: what is sent, and which callback gets the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class BasicNetworkTest {
    private HttpServer server;
    /**
     * Volatile because the server thread reads what the test thread writes; the defaults give
     * status 200 with an empty body.
     */
    private volatile int status = 200;
    private volatile String answer = "";
    private final AtomicReference<String> gotQuery = new AtomicReference<>();
    private final AtomicReference<String> gotBody = new AtomicReference<>();

    /**
     * The data object that the answer's name and count are read into.
     */
    public static class Item {
        String name;
        int count;
    }

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which base() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            gotQuery.set(exchange.getRequestURI().getRawQuery());
            gotBody.set(read(exchange.getRequestBody()));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // An empty body is announced as length -1, which HttpServer takes as no body;
            // otherwise the exact byte count is sent.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // EasyHttp is reached through getInstance, so its base URL is pointed at this test's port
        // before every test.
        EasyHttp.getInstance().setBaseUrl(base()).apply();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toString("UTF-8");
    }

    /** Runs the main looper until the callback has been called. */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep, about 5 seconds, each followed by running what the
        // main looper has queued; a ref still null then fails the test.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("callback not called", ref.get());
        return ref.get();
    }

    private static class Result<T> {
        final AtomicReference<Object> value = new AtomicReference<>();
    }

    @Test
    public void encryptedPostReachesServerAndDataReachesOnSuccess() throws Exception {
        // getUrlMap gives both the url to post to and the codeKey, which is used to encrypt the
        // request body and, here, the server's answer.
        Map<String, String> map = DESedeUtil.getUrlMap(base() + "api");
        String key = map.get("codeKey");
        answer = DESedeUtil.encrypt(key, "{\"code\":200,\"message\":\"ok\",\"data\":{\"name\":\"a\",\"count\":3}}");
        final AtomicReference<Object> result = new AtomicReference<>();
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(key, "siteId=145&method=list"))
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(new SimpleCallBack<Item>() {
                    @Override
                    public void onError(ApiException e) {
                        result.set(e);
                    }

                    @Override
                    public void onSuccess(Item item) {
                        result.set(item);
                    }
                });
        Item item = (Item) await(result);
        assertEquals("a", item.name);
        assertEquals(3, item.count);
        String timestamp = gotQuery.get().replace("timestamp=", "");
        // The key must be the timestamp query parameter sent with the request, wrapped in fixed
        // text at both ends.
        assertEquals("Z5" + timestamp + "I2863", key);
        // The body arrives encrypted and decrypts back to the form parameters.
        assertEquals("siteId=145&method=list", DESedeUtil.decrypt(key, gotBody.get()));
    }

    @Test
    public void getSendsParamsAndStringCallbackGetsWholeBody() throws Exception {
        answer = "{\"code\":200,\"data\":[1,2]}";
        final AtomicReference<Object> result = new AtomicReference<>();
        // A relative path resolves against the base URL, and params keep their insertion order in
        // the query.
        EasyHttp.get("list").params("siteId", "145").params("page", "2").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                result.set(e);
            }

            @Override
            public void onSuccess(String s) {
                result.set(s);
            }
        });
        // A String callback gets the whole body unchanged, not only its data.
        assertEquals(answer, await(result));
        assertEquals("siteId=145&page=2", gotQuery.get());
    }

    /**
     * Posts one form request and requires onError; onSuccess stores a String, so a success fails
     * the instanceof check with the value in the message.
     */
    private ApiException failure() throws InterruptedException {
        final AtomicReference<Object> result = new AtomicReference<>();
        EasyHttp.post(base() + "x").params("a", "1").execute(new SimpleCallBack<Item>() {
            @Override
            public void onError(ApiException e) {
                result.set(e);
            }

            @Override
            public void onSuccess(Item item) {
                result.set("success");
            }
        });
        Object o = await(result);
        assertTrue("expected onError, got " + o, o instanceof ApiException);
        return (ApiException) o;
    }

    @Test
    public void httpErrorReachesOnError() throws Exception {
        status = 500;
        answer = "oops";
        // The HTTP status comes through as the exception's code.
        assertEquals(500, failure().getCode());
    }

    @Test
    public void brokenAnswerReachesOnError() throws Exception {
        answer = "not json";
        // A body that is not JSON maps to PARSE_ERROR.
        assertEquals(ApiException.PARSE_ERROR, failure().getCode());
    }

    @Test
    public void serverCodeOtherThan200ReachesOnErrorWithItsCodeAndMessage() throws Exception {
        answer = "{\"code\":202,\"message\":\"暂无数据\"}";
        ApiException e = failure();
        // A code other than 200 inside an HTTP 200 answer still reaches onError, carrying the
        // server's code and message.
        assertEquals(202, e.getCode());
        assertEquals("暂无数据", e.getMsg());
    }

    @Test
    public void desedeRoundTrip() {
        String key = "Z520240101120000000I2863";
        String secret = DESedeUtil.encrypt(key, "username=张三&siteId=145");
        assertEquals("username=张三&siteId=145", DESedeUtil.decrypt(key, secret));
        // The cipher text must not contain the plain field name.
        assertTrue(!secret.contains("username"));
    }
}
