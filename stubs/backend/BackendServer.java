// Stand-in for the app's backend server: a small HTTP server on loopback that answers the paths the app calls from the request and its own state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps users in memory, indexed by id, accessKey, login code and device id, and answers each
 * request in the synchronized handle, which strips a leading shua-jnhy/ segment, merges query,
 * form and JSON parameters into one map, and resolves the accessKey header to a user. The two
 * login routes create or reuse a user, and config, config/lock and app/version answer without one.
 * Every other route needs a known key, and an unknown key gets 401 on any route but login. The
 * ad-reward, withdrawal and friend-binding routes check only that a sign header is non-empty. Each
 * answer is JSON with code, message and data, while APK downloads come from a second loopback
 * socket, served on a daemon thread with byte-range support.
 */
public class BackendServer {

    static final int AD_REWARD = 10;          // fen per rewarded video
    static final int AD_DAILY_LIMIT = 20;     // rewarded videos per day
    static final int VALID_CONDITION = 3;     // videos a friend watches to become valid
    static final int FRIEND_REWARD = 100;     // fen to the master per valid friend
    static final int[][] PRODUCTS = {{1, 30}, {2, 100}, {3, 500}}; // productId, fen

    static class User {
        int id;
        String accessKey, nickName, photoUrl, wxCode = "", deviceId = "";
        long createTime = System.currentTimeMillis();
        boolean anonymous;
        int balance, inviteIncome, adViews, todayViews, onlineCount;
        String viewDay = "";
        long lastOnline;
        Integer masterId;
        String realName, cardNumber;
        Map<String, Object> location;
        final List<Map<String, Object>> records = new ArrayList<>();
        final Map<String, Integer> riskReports = new HashMap<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, User> byKey = new HashMap<>();
    private final Map<String, User> byCode = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private int nextId = 10001;
    private int port;
    private HttpServer server;
    private ServerSocket files;

    /** Channels under market review (config marketReview=false) and channels locked by region. */
    public final Set<String> reviewChannels = new HashSet<>();
    public final Set<String> lockedChannels = new HashSet<>();
    private String latestVersion = "1.0.0", minVersion = "1.0.0";
    /** ID numbers whose holder is someone else: a real-name submit with one answers success false. */
    public final Set<String> mismatchedCards = new HashSet<>();
    /** The ad slots the config hands out (slot name to position id). */
    public final Map<String, Object> adSlots = map("splash", 1001, "insert", 1002, "largeImage", 1003, "staticImage", 1004,
            "fixedImage", 1005, "banner", 1006, "rewardVideo", 1007);

    public BackendServer() { this(0); }

    public BackendServer(int port) { this.port = port; }

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort(); // a restart after stop() answers on the same port
        files = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serveFiles, "backend-files");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        try { if (files != null) files.close(); } catch (IOException ignored) { }
        server = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * APK downloads are answered from a plain socket, as a file server does (ranges included): this
     * HttpServer spells headers "Content-length", which a case-sensitive header lookup (the APK
     * downloader's, on the JVM) misses.
     */
    private String filesUrl() {
        return "http://127.0.0.1:" + files.getLocalPort() + "/";
    }

    private void serveFiles() {
        while (!files.isClosed()) {
            try (Socket s = files.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                String[] request = String.valueOf(in.readLine()).split(" ");
                String range = null;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("range: bytes=")) range = line.substring(13).trim();
                }
                String path = request.length > 1 ? request[1].replaceAll("^/+", "") : "";
                boolean found = request[0].equals("GET") && path.startsWith("download/");
                byte[] body = (found ? "apk " + path : "not found").getBytes(StandardCharsets.UTF_8);
                String status = found ? "200 OK" : "404 Not Found", extra = "";
                if (found && range != null) { // bytes=from-[to], as file servers answer resumable downloads
                    String[] fromTo = range.split("-", -1);
                    int from = intOf(fromTo[0], 0), to = Math.min(intOf(fromTo[1], body.length - 1), body.length - 1);
                    extra = "\r\nContent-Range: bytes " + from + "-" + to + "/" + body.length;
                    body = java.util.Arrays.copyOfRange(body, from, to + 1);
                    status = "206 Partial Content";
                }
                OutputStream out = s.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/vnd.android.package-archive\r\nContent-Length: "
                        + body.length + extra + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
            } catch (IOException | RuntimeException e) {
                if (!files.isClosed()) e.printStackTrace();
            }
        }
    }

    /** Clients below {@code latest} get an update; below {@code min} it is forced. */
    public synchronized void setVersion(String latest, String min) {
        latestVersion = latest;
        minVersion = min;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            // the API host serves under shua-jnhy/ (BP_RETROFIT); the user host at the root
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceFirst("^shua-jnhy/", "");
            String route = ex.getRequestMethod() + " " + path;
            Map<String, String> p = params(ex);
            String key = ex.getRequestHeaders().getFirst("accessKey");
            User user = key == null || key.isEmpty() ? null : byKey.get(key);
            boolean login = path.startsWith("user/login/");
            boolean open = login || route.equals("GET config") || route.equals("GET config/lock") || route.equals("GET app/version");
            if (!login && ((key != null && !key.isEmpty() && user == null) || (!open && user == null))) {
                reply(ex, 401, 401, "accessKey过期，请重新登录", null);
                return;
            }
            String sign = ex.getRequestHeaders().getFirst("sign");
            boolean signed = sign != null && !sign.isEmpty();
            String channel = header(ex, "channel");
            switch (route) {
                case "POST user/login/wechat": {
                    String code = p.get("code");
                    if (code == null || code.isEmpty()) { fail(ex, 1003, "缺少code"); return; }
                    User u = byCode.get(code);
                    if (u == null) {
                        u = newUser(false);
                        u.wxCode = "union_" + code;
                        byCode.put(code, u);
                    }
                    ok(ex, userJson(u));
                    return;
                }
                case "POST user/login/device": {
                    String device = p.getOrDefault("deviceId", header(ex, "deviceId"));
                    if (device.isEmpty()) device = header(ex, "androidId");
                    if (device.isEmpty()) { fail(ex, 1003, "缺少设备号"); return; }
                    User u = byDevice.get(device);
                    if (u == null) {
                        u = newUser(true);
                        u.deviceId = device;
                        byDevice.put(device, u);
                    }
                    ok(ex, userJson(u));
                    return;
                }
                case "GET config": ok(ex, config(channel)); return;
                case "GET config/lock": ok(ex, map("lock", lockedChannels.contains(channel), "channel", channel)); return;
                case "GET app/version": {
                    String v = p.getOrDefault("version", header(ex, "appVersion"));
                    if (v.isEmpty()) { fail(ex, 1003, "缺少version"); return; }
                    int force = compare(v, minVersion) < 0 ? 1 : compare(v, latestVersion) < 0 ? 0 : -1;
                    ok(ex, map("force", force, "version", latestVersion, "desc", force < 0 ? "" : "新版本 " + latestVersion,
                            "downloadUrl", force < 0 ? "" : filesUrl() + "download/jnhy-" + latestVersion + ".apk"));
                    return;
                }
                case "POST user/unregister":
                    users.remove(user.id);
                    byKey.values().removeIf(u -> u == user);
                    byCode.values().removeIf(u -> u == user);
                    byDevice.values().removeIf(u -> u == user);
                    for (User u : users.values()) if (u.masterId != null && u.masterId == user.id) u.masterId = null;
                    ok(ex, map("userId", user.id));
                    return;
                case "POST user/location":
                    user.location = new LinkedHashMap<>(p);
                    ok(ex, user.location);
                    return;
                case "GET user/message": {
                    Map<String, Object> last = user.records.isEmpty() ? null : user.records.get(0);
                    ok(ex, map("message", last == null ? null : "提现" + ((int) last.get("amount") / 100.0) + "元已到账"));
                    return;
                }
                case "POST report/online":
                    user.onlineCount++;
                    user.lastOnline = System.currentTimeMillis();
                    ok(ex, map("userId", user.id, "onlineCount", user.onlineCount, "lastOnline", user.lastOnline));
                    return;
                case "POST report/risk": {
                    String dtype = p.getOrDefault("dtype", "0");
                    if (p.getOrDefault("did", "").isEmpty()) { fail(ex, 1003, "缺少did"); return; }
                    int count = user.riskReports.merge(dtype, 1, Integer::sum);
                    ok(ex, map("userId", user.id, "did", p.get("did"), "dtype", Integer.parseInt(dtype), "count", count));
                    return;
                }
                case "POST report/apps": {
                    String pkgs = p.getOrDefault("pkgs", "");
                    ok(ex, map("userId", user.id, "count", pkgs.isEmpty() ? 0 : pkgs.split(",").length));
                    return;
                }
                case "GET realname/query":
                    ok(ex, map("isShow", user.cardNumber == null,
                            "adultSymbol", user.cardNumber == null ? null : isAdult(user.cardNumber)));
                    return;
                case "POST realname/submit": {
                    String name = p.getOrDefault("userName", "").trim(), card = p.getOrDefault("cardNumber", "").trim().toUpperCase();
                    if (name.isEmpty()) { fail(ex, 1003, "姓名不能为空"); return; }
                    if (!validIdCard(card)) { fail(ex, 1003, "身份证号码有误"); return; }
                    if (mismatchedCards.contains(card)) { ok(ex, map("success", false, "message", "姓名与身份证号不一致")); return; }
                    user.realName = name;
                    user.cardNumber = card;
                    ok(ex, map("success", true, "message", isAdult(card) ? "实名认证成功" : "实名认证成功，未成年人游戏时间受限"));
                    return;
                }
                case "GET invite/shareUrl":
                    ok(ex, map("url", baseUrl() + "invite?code=" + user.id, "content", user.nickName + "邀请你一起来玩",
                            "userId", String.valueOf(user.id), "nickName", user.nickName, "userHeadImg", user.photoUrl,
                            "bgimage", baseUrl() + "invite/bg.png"));
                    return;
                case "GET cooperation/data": {
                    List<User> friends = friendsOf(user, 0);
                    int valid = friendsOf(user, 2).size();
                    ok(ex, map("income", user.inviteIncome / 100.0, "friendCount", friends.size(), "validCount", valid,
                            "validCondition", VALID_CONDITION, "validPrenticeDesc", "好友观看" + VALID_CONDITION + "次视频即为有效好友",
                            "friendDiffReward", (friends.size() - valid) * FRIEND_REWARD * 100,
                            "newCoopConf", map("first_step_reward", List.of(FRIEND_REWARD * 100), "first_step_show", 1880000, "second_step_show", 1000000)));
                    return;
                }
                case "GET friend/myPrenticeList": {
                    int index = Math.max(1, intOf(p.get("pageIndex"), 1)), size = Math.max(1, intOf(p.get("pageSize"), 10));
                    List<User> all = friendsOf(user, intOf(p.get("status"), 0));
                    List<Map<String, Object>> page = new ArrayList<>();
                    for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
                        User f = all.get(i);
                        page.add(map("prenticeId", f.id, "prenticeName", f.nickName, "prenticeImg", f.photoUrl,
                                "status", f.adViews >= VALID_CONDITION ? 2 : 1, "watchCount", f.adViews, "createTime", f.createTime));
                    }
                    ok(ex, map("friendList", page, "total", all.size(), "pageIndex", index, "pageSize", size));
                    return;
                }
                case "GET friend/bound": {
                    if (!signed) { fail(ex, 403, "缺少签名"); return; }
                    User master = users.get(intOf(p.get("masterId"), -1));
                    if (master == null || master == user) { fail(ex, 1003, "邀请码无效"); return; }
                    if (user.masterId != null) { fail(ex, 1003, "已绑定邀请人"); return; }
                    user.masterId = master.id;
                    ok(ex, map("masterId", master.id, "masterName", master.nickName));
                    return;
                }
                case "GET look/ad/video": {
                    if (!signed) { fail(ex, 403, "缺少签名"); return; }
                    if (p.get("position") == null) { fail(ex, 1003, "缺少position"); return; }
                    String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
                    if (!today.equals(user.viewDay)) { user.viewDay = today; user.todayViews = 0; }
                    int reward = user.todayViews < AD_DAILY_LIMIT ? AD_REWARD : 0;
                    user.todayViews++;
                    user.adViews++;
                    user.balance += reward;
                    User master = user.masterId == null ? null : users.get(user.masterId);
                    if (master != null && user.adViews == VALID_CONDITION) {
                        master.balance += FRIEND_REWARD;
                        master.inviteIncome += FRIEND_REWARD;
                    }
                    ok(ex, map("position", intOf(p.get("position"), 0), "reward", reward, "balance", user.balance,
                            "todayCount", user.todayViews, "dailyLimit", AD_DAILY_LIMIT));
                    return;
                }
                case "GET cooperation/cash/page": {
                    List<Map<String, Object>> products = new ArrayList<>();
                    for (int[] pr : PRODUCTS)
                        products.add(map("productId", pr[0], "amount", pr[1], "title", (pr[1] / 100.0) + "元", "enable", user.balance >= pr[1]));
                    ok(ex, map("balance", user.balance, "products", products, "recordCount", user.records.size()));
                    return;
                }
                case "GET cooperation/cash/record": ok(ex, user.records); return;
                case "POST cooperation/cash": {
                    if (!signed) { fail(ex, 403, "缺少签名"); return; }
                    int id = intOf(p.get("productId"), -1), amount = -1;
                    for (int[] pr : PRODUCTS) if (pr[0] == id) amount = pr[1];
                    if (amount < 0) { fail(ex, 1003, "提现档位不存在"); return; }
                    if (user.balance < amount) { fail(ex, 2001, "余额不足"); return; }
                    user.balance -= amount;
                    String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    Map<String, Object> record = map("amount", amount, "channel", 1, "createTime", now, "status", 1,
                            "title", "微信提现", "updateTime", now);
                    user.records.add(0, record);
                    ok(ex, record);
                    return;
                }
                default:
                    reply(ex, 404, 404, "未知接口 " + route, null);
            }
        } catch (RuntimeException e) {
            reply(ex, 500, 500, String.valueOf(e), null);
        }
    }

    private User newUser(boolean anonymous) {
        User u = new User();
        u.id = nextId++;
        u.anonymous = anonymous;
        u.nickName = (anonymous ? "游客" : "用户") + u.id;
        u.photoUrl = baseUrl() + "avatar/" + u.id + ".png";
        byte[] b = new byte[8];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        u.accessKey = "ak_" + u.id + "_" + hex; // GlobalInstance.setAccessKey reads the id from the second '_' part
        users.put(u.id, u);
        byKey.put(u.accessKey, u);
        return u;
    }

    private Map<String, Object> userJson(User u) {
        return map("id", u.id, "nickName", u.nickName, "mobile", null, "photoUrl", u.photoUrl, "createTime", u.createTime,
                "accessKey", u.accessKey, "wxCode", u.wxCode, "anonymousUser", u.anonymous, "isAnonymous", u.anonymous);
    }

    private Map<String, Object> config(String channel) {
        Map<String, Object> perm = map("apply", true, "force", false);
        return map("marketReview", !reviewChannels.contains(channel),
                "newCheckStrategy", reviewChannels.stream().map(c -> map("channel", c, "version", latestVersion)).toList(),
                "permissions", List.of(map("channel", "all", "version", "1.0.0", "phone", perm, "location", perm, "storage", perm)),
                "agreements", List.of(map("channel", "all", "version", latestVersion)),
                "channels", new ArrayList<>(reviewChannels), "oaidCert", "", "onlineReport", true,
                "hotTime", 150, "splashAdTimeOut", 5200, "videoTimeout", 30000, "largeImageSkip", 2, "showLargeImage", true,
                "insertSkipTimes", 1, "showInsertAd", true, "showStaticAd", true, "staticSkipTimes", 1,
                "adConfig", adConfig());
    }

    private Map<String, Object> adConfig() {
        Map<String, Object> conf = new LinkedHashMap<>(adSlots);
        conf.putAll(map("gdtAppId", "gdt-692", "ksAppId", "ks-692", "ttAppId", "tt-692"));
        return conf;
    }

    private List<User> friendsOf(User master, int status) {
        List<User> list = new ArrayList<>();
        for (User u : users.values())
            if (u.masterId != null && u.masterId == master.id && (status == 0 || (u.adViews >= VALID_CONDITION ? 2 : 1) == status)) list.add(u);
        list.sort((a, b) -> Integer.compare(a.id, b.id));
        return list;
    }

    /** The standard 18-digit ID number: 17 digits, then a check character from the weighted sum mod 11. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static boolean isAdult(String id) {
        Calendar birth = Calendar.getInstance(), adult = Calendar.getInstance();
        birth.set(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)) - 1, Integer.parseInt(id.substring(12, 14)));
        adult.add(Calendar.YEAR, -18);
        return !adult.before(birth);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? intOf(x[i], 0) : 0, i < y.length ? intOf(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    static int intOf(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** Query string, form body and JSON body merged into one map of strings. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonArray()) {
                    List<String> parts = new ArrayList<>();
                    v.getAsJsonArray().forEach(x -> parts.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
                    p.put(e.getKey(), String.join(",", parts));
                } else if (!v.isJsonNull()) p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else decodeForm(body, p);
        return p;
    }

    private static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void ok(HttpExchange ex, Object data) throws IOException { reply(ex, 200, 0, "success", data); }

    private void fail(HttpExchange ex, int code, String message) throws IOException { reply(ex, 200, code, message, null); }

    private void reply(HttpExchange ex, int status, int code, String message, Object data) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(map("code", code, "message", message, "data", data)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
