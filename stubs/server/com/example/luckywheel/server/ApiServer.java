package com.example.luckywheel.server;

import com.example.luckywheel.network.AppConfig;
import com.example.luckywheel.network.SignUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in replacing the SDK's API server, which is not reachable from tests. It serves the six
 * paths under /mission/confirm/sdk/ on 127.0.0.1, keeps users and quotas in memory and reads the
 * app table from apps.json beside this class.
 *
 * Every answer is HTTP 200 with a JSON body whose "error" is 0 on success or one of the codes
 * below. The Authorization header must be SignUtils.sign(raw body, AppConfig.key).
 */
public class ApiServer {

    public static final int OK = 0;
    public static final int BAD_SIGNATURE = 1;
    public static final int UNKNOWN_APP = 2;
    public static final int BAD_USER = 3;
    public static final int BAD_RATE = 4;
    public static final int NO_BALANCE = 5;
    public static final int BAD_REQUEST = 6;
    public static final int NO_QUOTA = 9;

    private static final String PREFIX = "/mission/confirm/sdk/";
    /**
     * Robolectric loads this class once per sandbox, so the socket is handed over through a JDK
     * object in the system properties rather than through a static field alone.
     */
    private static final String SHARED_KEY = "luckywheel.stub.httpServer";
    /**
     * star_num above this is treated as this many draws.
     */
    private static final int MAX_DRAWS = 100;

    private static ApiServer instance;

    private final Map<String, App> apps = new LinkedHashMap<>();
    /**
     * Users by wuid, and wuids by app key plus peer id.
     */
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> wuids = new HashMap<>();
    private final Random random = new Random();
    private long nextWuid = 100001;

    private static class App {
        String key, id;
        JSONArray adUnits, rates;
        int[] prizes;
        int dailyQuota, remainQuota;
        LocalDate quotaDay;
    }

    private static class User {
        App app;
        String wuid, token;
        long balance;
    }

    private ApiServer() throws IOException, JSONException {
        try (InputStream in = ApiServer.class.getResourceAsStream("apps.json")) {
            if (in == null) {
                throw new IOException("apps.json not found beside ApiServer");
            }
            JSONArray arr = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("apps");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                App app = new App();
                app.key = item.getString("appkey");
                app.id = item.getString("appid");
                app.adUnits = item.getJSONArray("ad_units");
                app.rates = item.getJSONArray("rates");
                app.dailyQuota = item.getInt("daily_quota");
                JSONArray prizes = item.getJSONArray("prizes");
                app.prizes = new int[prizes.length()];
                for (int j = 0; j < prizes.length(); j++) {
                    app.prizes[j] = prizes.getInt(j);
                }
                apps.put(app.key, app);
            }
        }
    }

    /**
     * Starts the server on 127.0.0.1:port once per JVM. Later calls return the running one,
     * whatever port they pass.
     */
    public static synchronized ApiServer start(int port) {
        if (instance != null) {
            return instance;
        }
        // Locked on a JDK class so that copies in other class loaders wait for each other.
        synchronized (System.class) {
            try {
                ApiServer server = new ApiServer();
                Object shared = System.getProperties().get(SHARED_KEY);
                HttpServer http;
                if (shared instanceof HttpServer) {
                    // Started by a copy of this class in another class loader: take over its socket.
                    http = (HttpServer) shared;
                    http.removeContext("/");
                } else {
                    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                    http.start();
                    System.getProperties().put(SHARED_KEY, http);
                }
                http.createContext("/", server::handle);
                instance = server;
                return server;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (JSONException e) {
                throw new IllegalStateException("bad apps.json", e);
            }
        }
    }

    /**
     * Forgets all users and tokens and gives every app its full daily quota again.
     */
    public synchronized void reset() {
        users.clear();
        wuids.clear();
        for (App app : apps.values()) {
            app.quotaDay = null;
        }
    }

    /**
     * Sets the points the app may still award today.
     */
    public synchronized void setRemainQuota(String appKey, int quota) {
        App app = apps.get(appKey);
        if (app == null) {
            throw new IllegalArgumentException("unknown app key " + appKey);
        }
        app.quotaDay = LocalDate.now();
        app.remainQuota = quota;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String sign = exchange.getRequestHeaders().getFirst("Authorization");
            answer = answer(exchange.getRequestMethod(), path, sign, body);
        } catch (JSONException | RuntimeException e) {
            answer = error(BAD_REQUEST);
        }
        System.out.println("ApiServer: " + path + " -> error " + answer.optInt("error"));
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JSONObject answer(String method, String path, String sign, String body) throws JSONException {
        String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        if (!"POST".equals(method) || !name.matches("getadid|user_auth|get_rate_list|ad_points|conversion")) {
            return error(BAD_REQUEST);
        }
        String expected = SignUtils.sign(body, AppConfig.key);
        if (sign == null || !MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8))) {
            return error(BAD_SIGNATURE);
        }
        JSONObject req = new JSONObject(body);
        App app = apps.get(req.optString("appkey"));
        if (app == null || (req.has("appid") && !app.id.equals(req.optString("appid")))) {
            return error(UNKNOWN_APP);
        }
        if (name.equals("getadid")) {
            return error(OK).put("data", app.adUnits);
        }
        if (name.equals("user_auth")) {
            return login(app, req.optString("peerid"));
        }
        User user = users.get(req.optString("wuid"));
        if (user == null || user.app != app || !user.token.equals(req.optString("token"))) {
            return error(BAD_USER);
        }
        if (name.equals("get_rate_list")) {
            return error(OK).put("data", app.rates);
        }
        if (name.equals("ad_points")) {
            return awardPoints(app, user, req.optInt("star_num", 1));
        }
        return convert(app, user, req.getInt("typeid"), req.getInt("num"), req.getInt("rate"));
    }

    private JSONObject login(App app, String peerId) throws JSONException {
        if (peerId.isEmpty()) {
            return error(BAD_USER);
        }
        User user = user(app, peerId);
        user.token = UUID.randomUUID().toString().replace("-", "");
        return error(OK).put("token", user.token).put("wuid", user.wuid).put("total", user.balance);
    }

    /**
     * The user of (app, peer id), created at 0 points on first sight.
     */
    private User user(App app, String peerId) {
        String wuid = wuids.get(app.key + "\n" + peerId);
        User user = wuid == null ? null : users.get(wuid);
        if (user == null) {
            user = new User();
            user.app = app;
            user.wuid = String.valueOf(nextWuid++);
            users.put(user.wuid, user);
            wuids.put(app.key + "\n" + peerId, user.wuid);
        }
        return user;
    }

    /**
     * Seeds the prize draws, so that a test knows what the next ones give.
     */
    public synchronized void setSeed(long seed) {
        random.setSeed(seed);
    }

    /**
     * Sets the balance of the user of (app key, peer id).
     */
    public synchronized void setBalance(String appKey, String peerId, long balance) {
        user(apps.get(appKey), peerId).balance = balance;
    }

    /**
     * Draws star_num prizes (at least one) and keeps the largest, capped at the app's quota left.
     */
    private JSONObject awardPoints(App app, User user, int starNum) throws JSONException {
        if (!LocalDate.now().equals(app.quotaDay)) {
            app.quotaDay = LocalDate.now();
            app.remainQuota = app.dailyQuota;
        }
        if (app.remainQuota <= 0) {
            return error(NO_QUOTA);
        }
        int prize = 0;
        for (int i = 0; i < Math.min(Math.max(starNum, 1), MAX_DRAWS); i++) {
            prize = Math.max(prize, app.prizes[random.nextInt(app.prizes.length)]);
        }
        if (prize > app.remainQuota) {
            prize = 0;
            for (int value : app.prizes) {
                if (value <= app.remainQuota && value > prize) {
                    prize = value;
                }
            }
        }
        long before = user.balance;
        user.balance += prize;
        app.remainQuota -= prize;
        return error(OK).put("points", prize).put("total", before).put("remain_quota", app.remainQuota);
    }

    private JSONObject convert(App app, User user, int typeId, int num, int rate) throws JSONException {
        if (num <= 0) {
            return error(BAD_REQUEST);
        }
        boolean known = false;
        for (int i = 0; i < app.rates.length(); i++) {
            JSONObject item = app.rates.getJSONObject(i);
            known |= item.getInt("type") == typeId && item.getInt("rate") == rate;
        }
        if (!known) {
            return error(BAD_RATE);
        }
        if ((long) num * rate > user.balance) {
            return error(NO_BALANCE);
        }
        user.balance -= (long) num * rate;
        return error(OK).put("total", user.balance);
    }

    private static JSONObject error(int code) {
        try {
            return new JSONObject().put("error", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
