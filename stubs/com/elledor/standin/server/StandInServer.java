/*
 * Stand-in for the platform's backend (the App_Config, home, news, circle, follow, shop, school,
 * score and integral servers the channel settings name), which can't be had here. It computes
 * nothing: each request is answered with the file stored for it in a data folder that whoever
 * runs it fills, looked up by the request's path and, for calls that name a method ("method" or
 * "name" in the query or body), by that name:
 *   <data>/<path>/<name>.json, then <data>/<path>.json, then <data>/<path> as it is.
 * Encrypted bodies (DESede, as the app sends them) are read with the app's own key rules: the key
 * is the address's timestamp parameter between a prefix and a suffix that the models write
 * (KEY_RULES). Every request is logged (method, path, parameters, decoded body, the file
 * answered) in memory and, if given, to a log file, one JSON object a line. Run: StandInServer <data folder> <port> [log file]. Given an SSLContext it speaks
 * HTTPS instead, as the statistics collector the app uploads to does.
 */
package com.elledor.standin.server;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

public class StandInServer {

    /** One request as the stand-in saw it. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        /** The body as text, decrypted when it was encrypted. */
        public String body;
        public boolean encrypted;
        /** Parameters read from the body (form or JSON object). */
        public Map<String, String> bodyParams = new LinkedHashMap<>();
        /** The Authorization and Content-Type headers, or null. */
        public String authorization;
        public String contentType;
        /** The method or name the request names, or null. */
        public String name;
        /** The data file answered, relative to the data folder, or null (404). */
        public String answered;

        public String toString() {
            return new Gson().toJson(this);
        }
    }

    private static final Gson GSON = new Gson();

    private final File dataDir;
    private final File logFile;
    private final List<Request> requests = new ArrayList<>();
    private HttpServer server;

    public StandInServer(File dataDir, File logFile) {
        this.dataDir = dataDir;
        this.logFile = logFile;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StandInServer <data folder> <port> [log file]");
            System.exit(2);
        }
        File log = new File(args.length > 2 ? args[2] : "stand-in-requests.log");
        StandInServer s = new StandInServer(new File(args[0]), log);
        s.start(Integer.parseInt(args[1]));
        System.out.println("stand-in backend on http://127.0.0.1:" + s.getPort() + "/ serving " + args[0] + ", log " + log);
    }

    /** Listens on 127.0.0.1:port (0 picks a free port). */
    public synchronized void start(int port) throws IOException {
        start(port, null);
    }

    /** Listens on 127.0.0.1:port, over HTTPS when ssl is given. */
    public synchronized void start(int port, SSLContext ssl) throws IOException {
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        if (ssl != null) {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = https;
        } else {
            server = HttpServer.create(address, 0);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The requests received so far, oldest first. */
    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request r = new Request();
        boolean logged = false;
        try {
            URI uri = exchange.getRequestURI();
            r.method = exchange.getRequestMethod();
            r.path = uri.getPath();
            r.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            r.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            parseForm(uri.getRawQuery(), r.query);
            r.body = readBody(exchange.getRequestBody());
            decode(r);
            r.name = firstOf(r, "method", "name");
            File answer = find(r);
            if (answer != null) {
                r.answered = dataDir.toPath().relativize(answer.toPath()).toString();
            }
            // logged before answering, so a client that has its answer finds its request logged
            log(r);
            logged = true;
            if (answer == null) {
                send(exchange, 404, "application/json; charset=utf-8",
                        ("{\"code\":404,\"message\":\"stand-in has no data for " + r.path
                                + (r.name != null ? " (" + r.name + ")" : "") + "\"}").getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, contentType(answer.getName()), Files.readAllBytes(answer.toPath()));
            }
        } finally {
            if (!logged) {
                log(r);
            }
            exchange.close();
        }
    }

    /**
     * The key rules the app's models use, each a prefix and a suffix around the address's
     * timestamp, as the first commit writes them.
     */
    private static final String[][] KEY_RULES = {
            {"Z5", "I2863"}, {"Z5", "IYOUR_SALT"}, {"XX", "XXXXX"}, {"XX", "YYYYY"},
            {"<KEY_PREFIX>", "<KEY_SUFFIX>"}, {"KEY_PREFIX", "KEY_SUFFIX"}, {"", ""}};

    /** A wrong key that passes the padding check gives bytes that are no text. */
    private static boolean isText(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\uFFFD' || (c < ' ' && c != '\n' && c != '\r' && c != '\t')) {
                return false;
            }
        }
        return true;
    }

    /** Decrypts a DESede body with the key the address's timestamp gives, then reads its parameters. */
    private static void decode(Request r) {
        String body = r.body.trim();
        String ts = r.query.get("timestamp");
        if (ts != null && !body.isEmpty() && !body.startsWith("{") && !body.startsWith("[")) {
            for (String[] rule : KEY_RULES) {
                try {
                    String text = DESedeUtil.decrypt(rule[0] + ts + rule[1], body);
                    if (isText(text)) {
                        r.body = text;
                        r.encrypted = true;
                        break;
                    }
                } catch (IllegalArgumentException e) {
                    // not this rule's key: the next one is tried, else the body is kept as it came
                }
            }
        }
        body = r.body.trim();
        if (body.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    r.bodyParams.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException e) {
                // not JSON after all
            }
        } else if (body.contains("=")) {
            parseForm(body, r.bodyParams);
        }
    }

    private static String firstOf(Request r, String... keys) {
        for (String k : keys) {
            if (r.query.containsKey(k)) {
                return r.query.get(k);
            }
            if (r.bodyParams.containsKey(k)) {
                return r.bodyParams.get(k);
            }
        }
        return null;
    }

    private File find(Request r) {
        String path = r.path.replaceAll("^/+", "").replaceAll("/+$", "");
        if (path.contains("..")) {
            return null;
        }
        List<String> candidates = new ArrayList<>();
        if (r.name != null && r.name.matches("[\\w.-]+")) {
            candidates.add(path + "/" + r.name + ".json");
        }
        candidates.add(path + ".json");
        candidates.add(path);
        for (String c : candidates) {
            File f = new File(dataDir, c);
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    private void log(Request r) {
        synchronized (requests) {
            requests.add(r);
            if (logFile != null) {
                try (Writer w = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8)) {
                    w.write(GSON.toJson(r));
                    w.write('\n');
                } catch (IOException e) {
                    System.err.println("stand-in: can't write log " + logFile + ": " + e);
                }
            }
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }
}
