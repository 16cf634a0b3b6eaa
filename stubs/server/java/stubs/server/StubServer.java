/*
 * A stand-in of the app's server for runs and tests on this machine: the real server can't be had
 * here. It serves the endpoints the app's code calls, with the request and response shapes its
 * callers build and parse, keeps what it is sent in memory, and answers from that and from the
 * files of a data folder. Plain JSON replies (nothing is encrypted). Listens on 127.0.0.1 only.
 *
 * Start: StubServer.main(port, dataFolder), or in a test StubServer.start(0, dir) ... stop().
 * The licence key and the tablet activation (/checkTablet.php) are always refused, the first-start
 * password check (/onlineinit.php) always refuses, and purchases stay unpaid: only a test's own
 * markPaid(...) makes something paid.
 *
 * Data folder (every file optional; a missing one answers as empty):
 *   notices.json          {"lastUpdate":"yyyy/MM/dd","list":[{"date":<epoch s>,"title","msg","code","type"}]}
 *   contents.json         [{"contentId","shelfId","contentName","coupon","sort","contentCode":[..],"paidOnly",
 *                           "description","blocked","directPurchase"}]  (purchased comes from markPaid)
 *   pointTypes.json       {"<point type>":{"label":"..","sort":1}}  (labels of the point summary)
 *   rewardCoupons.json    [{"sort","type","code","expirationDate":<epoch s>}]  (paid comes from markPaid)
 *   tabletFileList.json   {"fileList":[{"name","group","path","storage","version","appPackageName","zip",
 *                           "code","updateOnly","settings":["an1",..]}],"license":[{"contentId","name","type","target"}]}
 *                         size/hash/url are filled from files/<path> unless given; an entry with
 *                         "settings" is listed only when the request's setting names one of them
 *   files/<path>          the tablet files, served at /files/<path>
 *   trophies.json         {"trophies":[{"categoryName","sort","caption","description","image","shared","pickUpUntil"}],
 *                          "localTrophies":["eventKey",..]}  (size/hash filled from trophy/<image>)
 *   trophy/<image>        trophy images, served by /exam/getImage.php
 *   wallpaper/wallpapers.json  [{"code","name","fileName","sort","update"}]
 *   wallpaper/<fileName>, wallpaper/thumbnail/<fileName>  served at /wallpaper/...
 *   browser.json          [{"target","enabled","menuNameText","siteName","homeUrl",..}]  (GktBrowser config entries)
 *   app/<versionName>.apk the home app; the highest version is offered by /update_ver.php
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final int HAND_WRITE_PAGE = 100;

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final File mDataDir;

    // What the app sent, guarded by this.
    private final Map<String, List<JsonObject>> mHistory = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> mHistorySummary = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> mHistoryDaily = new HashMap<>();
    private final Map<String, List<JsonObject>> mPoints = new HashMap<>();
    private final Map<String, List<JsonObject>> mGivenPoints = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> mExamAnswers = new HashMap<>();
    private final Map<String, List<JsonObject>> mHandWritePaths = new HashMap<>();
    private final Map<String, byte[]> mBackups = new HashMap<>();
    private final Map<String, Set<String>> mPaid = new HashMap<>();
    private final List<JsonObject> mPurchaseRequests = new ArrayList<>();
    private final List<JsonObject> mUpdateFinished = new ArrayList<>();
    private final List<JsonObject> mLaunches = new ArrayList<>();
    private final List<JsonObject> mErrorReports = new ArrayList<>();

    private StubServer(HttpServer server, ExecutorService executor, File dataDir) {
        mServer = server;
        mExecutor = executor;
        mDataDir = dataDir;
    }

    /** Starts on 127.0.0.1:port (0 takes a free port) with the given data folder. */
    public static StubServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        StubServer stub = new StubServer(server, executor, dataDir);
        server.createContext("/", stub::handle);
        server.setExecutor(executor);
        server.start();
        return stub;
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /** The base URL the app's HTTP calls are pointed at, e.g. "http://127.0.0.1:8080". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: StubServer <port> <data folder>");
            System.exit(2);
        }
        StubServer stub = start(Integer.parseInt(args[0]), new File(args[1]));
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("StubServer: " + stub.baseUrl() + "/ data " + new File(args[1]).getAbsolutePath());
        Thread.currentThread().join();
    }

    // ---- what a test may set or read ----

    /** Marks a content id (getContents' purchased) or a reward coupon code (paid) as paid for a tablet. */
    public synchronized void markPaid(String tabletNumber, String contentIdOrCouponCode) {
        mPaid.computeIfAbsent(tabletNumber, k -> new HashSet<>()).add(contentIdOrCouponCode);
    }

    /** A point the server gives a tablet; it goes out once, in the "points" of the next /syncPoint.php. */
    public synchronized void givePoint(String tabletNumber, long timeSeconds, int point, String type, String detail) {
        JsonObject p = new JsonObject();
        p.addProperty("time", timeSeconds);
        p.addProperty("point", point);
        p.addProperty("type", type);
        p.addProperty("detail", detail);
        mGivenPoints.computeIfAbsent(tabletNumber, k -> new ArrayList<>()).add(p);
    }

    public synchronized List<JsonObject> history(String tabletNumber) {
        return copies(mHistory.get(tabletNumber));
    }

    public synchronized List<JsonObject> points(String tabletNumber) {
        return copies(mPoints.get(tabletNumber));
    }

    public synchronized List<JsonObject> examAnswers(String tabletNumber) {
        Map<String, JsonObject> answers = mExamAnswers.get(tabletNumber);
        return copies(answers == null ? null : new ArrayList<>(answers.values()));
    }

    public synchronized List<JsonObject> handWritePaths(String tabletNumber) {
        return copies(mHandWritePaths.get(tabletNumber));
    }

    public synchronized byte[] backup(String tabletNumber, String key) {
        byte[] b = mBackups.get(tabletNumber + "/" + key);
        return b == null ? null : b.clone();
    }

    public synchronized List<JsonObject> purchaseRequests() {
        return copies(mPurchaseRequests);
    }

    public synchronized List<JsonObject> updateFinished() {
        return copies(mUpdateFinished);
    }

    public synchronized List<JsonObject> launches() {
        return copies(mLaunches);
    }

    public synchronized List<JsonObject> errorReports() {
        return copies(mErrorReports);
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        if (list != null) {
            for (JsonObject o : list) out.add(o.deepCopy());
        }
        return out;
    }

    // ---- requests ----

    /** One request: query and form params, or a JSON body, as the callers send them. */
    private static final class Request {
        final String path;
        final Headers headers;
        final byte[] body;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        JsonElement json;

        Request(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            headers = ex.getRequestHeaders();
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            parseForm(ex.getRequestURI().getRawQuery());
            String type = headers.getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            // A JSON body may come with HttpURLConnection's default form type; no form body starts
            // with { or [.
            if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = JsonParser.parseString(text);
                } catch (JsonParseException e) {
                    json = null;
                }
            }
            if (json == null && (type.contains("form") || (type.isEmpty() && text.contains("=")))) {
                parseForm(text);
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        JsonObject jsonObject() {
            if (json == null || !json.isJsonObject()) throw new IllegalStateException("no JSON object body");
            return json.getAsJsonObject();
        }

        JsonArray jsonArray() {
            if (json == null || !json.isJsonArray()) throw new IllegalStateException("no JSON array body");
            return json.getAsJsonArray();
        }

        /** A form/query param, else the same-named member of a JSON object body. */
        String param(String name) {
            List<String> values = params.get(name);
            if (values != null && !values.isEmpty()) return values.get(0);
            if (json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        /** A param that holds a JSON array (the callers put JSONArray.toString() into the form). */
        JsonArray arrayParam(String name) {
            if (json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            }
            String value = param(name);
            if (value == null || value.isEmpty()) return new JsonArray();
            JsonElement e = JsonParser.parseString(value);
            if (!e.isJsonArray()) throw new JsonParseException(name + " is not an array");
            return e.getAsJsonArray();
        }

        /** The tablet the request is for: its id/tabletNumber param, else the ktor client's header. */
        String tablet() {
            String t = param("tabletNumber");
            if (t == null) t = param("id");
            if (t == null) t = headers.getFirst("X-TULIP-TABLET-NUMBER");
            return t;
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private static Reply json(JsonElement e) {
        return new Reply(200, GSON.toJson(e).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static Reply ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        return json(o);
    }

    /** The error shape the callers read: ErrorResponse {result, msg, data}, plus "message" for ConnectionException. */
    private static Reply error(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("data", JsonNull.INSTANCE);
        return new Reply(status, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static Reply bytes(byte[] b) {
        return new Reply(200, b, "application/octet-stream");
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(new Request(ex));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                 | NumberFormatException | ClassCastException e) {
            reply = error(400, "bad request: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Request req) throws IOException {
        String p = req.path;
        switch (p) {
            case "/historySync.php": return historySync(req);
            case "/syncPoint.php": return syncPoint(req);
            case "/notice.php": return notice(req);
            case "/update_ver.php": return updateVer(req);
            case "/purchaseContents.php": return purchaseContents(req);
            case "/getContents.php": return getContents(req);
            case "/exam/syncExamHistory.php": return syncExamHistory(req);
            case "/exam/getTrophy.php": return getTrophy();
            case "/exam/getImage.php": return file(new File(mDataDir, "trophy"), req.param("name"));
            case "/getTimestamp.php": return getTimestamp();
            case "/handWriteDownload.php": return handWriteDownload(req);
            case "/handWriteUpload.php": return handWriteUpload(req);
            case "/tabletBackup.php": return tabletBackup(req);
            case "/onlineinit.php": return error(403, "wrong password");
            case "/checkTablet.php": return error(403, "tablet activation refused");
            case "/tabletFileList.php": return tabletFileList(req);
            case "/licenseKey.php": return error(403, "no licence");
            case "/updateFinished.php": return updateFinished(req);
            case "/hashValue.php": return hashValue();
            case "/wallpaper/": return wallpaperList();
            case "/gktBrowserCheck.php": return gktBrowserCheck(req);
            case "/streaming/taiwa.php": return launch(req);
            case "/errorReport.php": return errorReport(req);
            default:
                if (p.startsWith("/files/")) return file(new File(mDataDir, "files"), p.substring("/files/".length()));
                if (p.startsWith("/wallpaper/")) return file(new File(mDataDir, "wallpaper"), p.substring("/wallpaper/".length()));
                return error(404, "no such endpoint: " + p);
        }
    }

    // ---- data folder ----

    private JsonElement readJson(String name) throws IOException {
        File f = new File(mDataDir, name);
        if (!f.isFile()) return null;
        return JsonParser.parseString(Files.readString(f.toPath(), StandardCharsets.UTF_8));
    }

    private JsonObject readObject(String name) throws IOException {
        JsonElement e = readJson(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonArray readArray(String name) throws IOException {
        JsonElement e = readJson(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A file under dir, never outside it; 404 when missing. */
    private static Reply file(File dir, String name) throws IOException {
        if (name == null || name.isEmpty()) return error(404, "no file");
        File f = new File(dir, name).getCanonicalFile();
        if (!f.toPath().startsWith(dir.getCanonicalFile().toPath()) || !f.isFile()) return error(404, "no file: " + name);
        return bytes(Files.readAllBytes(f.toPath()));
    }

    private static String md5(File f) throws IOException {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(Files.readAllBytes(f.toPath()))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String str(JsonObject o, String name, String def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private static long num(JsonObject o, String name, long def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    private static boolean bool(JsonObject o, String name, boolean def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }

    private static void defaults(JsonObject o, Object... nameValue) {
        for (int i = 0; i < nameValue.length; i += 2) {
            String name = (String) nameValue[i];
            if (o.has(name) && !o.get(name).isJsonNull()) continue;
            o.add(name, GSON.toJsonTree(nameValue[i + 1]));
        }
    }

    private static String requireTablet(Request req) {
        String t = req.tablet();
        if (t == null || t.isEmpty()) throw new IllegalStateException("no tablet number");
        return t;
    }

    // ---- endpoints ----

    /** Stores history rows, merges summaries and daily counts (counts only rise), returns the tablet's totals. */
    private synchronized Reply historySync(Request req) {
        JsonObject in = req.jsonObject();
        String tablet = requireTablet(req);
        for (JsonElement e : arrayOrEmpty(in, "history")) {
            mHistory.computeIfAbsent(tablet, k -> new ArrayList<>()).add(e.getAsJsonObject().deepCopy());
        }
        Map<String, JsonObject> summaries = mHistorySummary.computeIfAbsent(tablet, k -> new LinkedHashMap<>());
        for (JsonElement e : arrayOrEmpty(in, "historySummary")) {
            JsonObject s = e.getAsJsonObject();
            String key = str(s, "contentsCode", "") + "\u0000" + str(s, "contentsVersion", "");
            JsonObject old = summaries.get(key);
            JsonObject merged = new JsonObject();
            merged.addProperty("contentsCode", str(s, "contentsCode", ""));
            merged.addProperty("contentsVersion", str(s, "contentsVersion", ""));
            for (String f : new String[] {"lastAccess", "launchCount", "resumeCount", "totalAccess", "completeCount", "totalLength"}) {
                merged.addProperty(f, Math.max(num(s, f, 0), old == null ? 0 : num(old, f, 0)));
            }
            summaries.put(key, merged);
        }
        Map<String, JsonObject> daily = mHistoryDaily.computeIfAbsent(tablet, k -> new TreeMap<>());
        for (JsonElement e : arrayOrEmpty(in, "historyDaily")) {
            JsonObject d = e.getAsJsonObject();
            String key = str(d, "code", "") + "\u0000" + num(d, "dayYmd", 0);
            JsonObject old = daily.get(key);
            long count = Math.max(num(d, "completeCount", 0), old == null ? 0 : num(old, "completeCount", 0));
            JsonObject merged = new JsonObject();
            merged.addProperty("code", str(d, "code", ""));
            merged.addProperty("dayYmd", num(d, "dayYmd", 0));
            merged.addProperty("completeCount", count);
            daily.put(key, merged);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "OK");
        JsonArray summaryOut = new JsonArray();
        for (JsonObject s : summaries.values()) summaryOut.add(s.deepCopy());
        out.add("historySummary", summaryOut);
        JsonArray dailyOut = new JsonArray();
        if (bool(in, "downloadDaily", false)) {
            for (JsonObject d : daily.values()) dailyOut.add(d.deepCopy());
        }
        out.add("historyDaily", dailyOut);
        return json(out);
    }

    private static JsonArray arrayOrEmpty(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * The checksum libnative's SynchronizePointApi.calculateChecksumNative puts into the request:
     * 64-bit FNV-1a over the UTF-16 units (high byte first) of tabletNumber, totalPoint, uploadTime
     * and each history's time, point, type, appVersion, detail; numbers as decimal text, a null
     * string as the unit 0xFFFF, each field closed by the unit 0x001F; 16 lowercase hex digits.
     */
    static String pointChecksum(JsonObject in) {
        long h = 0xcbf29ce484222325L;
        h = fnv(h, str(in, "tabletNumber", null));
        h = fnv(h, Long.toString(num(in, "totalPoint", 0)));
        h = fnv(h, Long.toString(num(in, "uploadTime", 0)));
        for (JsonElement e : arrayOrEmpty(in, "data")) {
            if (e.isJsonNull()) continue;
            JsonObject d = e.getAsJsonObject();
            h = fnv(h, Long.toString(num(d, "time", 0)));
            h = fnv(h, Long.toString(num(d, "point", 0)));
            h = fnv(h, str(d, "type", null));
            h = fnv(h, str(d, "appVersion", null));
            h = fnv(h, str(d, "detail", null));
        }
        return String.format("%016x", h);
    }

    private static long fnv(long h, String s) {
        if (s == null) {
            h = fnvUnit(h, 0xFFFF);
        } else {
            for (int i = 0; i < s.length(); i++) h = fnvUnit(h, s.charAt(i));
        }
        return fnvUnit(h, 0x001F);
    }

    private static long fnvUnit(long h, int unit) {
        h ^= (unit >> 8) & 0xff;
        h *= 0x100000001b3L;
        h ^= unit & 0xff;
        h *= 0x100000001b3L;
        return h;
    }

    /** Checks the checksum, stores the points, hands out given points once, and answers the totals per type. */
    private synchronized Reply syncPoint(Request req) throws IOException {
        JsonObject in = req.jsonObject();
        String tablet = requireTablet(req);
        if (!pointChecksum(in).equals(str(in, "checksum", ""))) {
            return error(400, "checksum mismatch");
        }
        List<JsonObject> stored = mPoints.computeIfAbsent(tablet, k -> new ArrayList<>());
        // A point the tablet sends again (one it was given, or a resend) is kept once.
        for (JsonElement e : arrayOrEmpty(in, "data")) {
            if (e.isJsonNull()) continue;
            JsonObject p = e.getAsJsonObject();
            boolean known = stored.stream().anyMatch(s -> num(s, "time", 0) == num(p, "time", 0)
                    && num(s, "point", 0) == num(p, "point", 0) && str(s, "type", "").equals(str(p, "type", ""))
                    && str(s, "detail", "").equals(str(p, "detail", "")));
            if (!known) stored.add(p.deepCopy());
        }
        List<JsonObject> given = mGivenPoints.remove(tablet);
        JsonArray pointsOut = new JsonArray();
        if (given != null) {
            for (JsonObject g : given) {
                stored.add(g.deepCopy());
                pointsOut.add(g);
            }
        }
        JsonObject types = readObject("pointTypes.json");
        Map<String, Long> perType = new LinkedHashMap<>();
        long total = 0;
        for (JsonObject s : stored) {
            long point = num(s, "point", 0);
            total += point;
            perType.merge(str(s, "type", ""), point, Long::sum);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Long> t : perType.entrySet()) {
            JsonObject info = types.has(t.getKey()) ? types.getAsJsonObject(t.getKey()) : new JsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("type", t.getKey());
            d.addProperty("point", t.getValue());
            d.addProperty("label", str(info, "label", t.getKey()));
            d.addProperty("sort", num(info, "sort", 0));
            data.add(d);
        }
        Set<String> paid = mPaid.getOrDefault(tablet, Collections.emptySet());
        JsonArray coupons = new JsonArray();
        for (JsonElement e : readArray("rewardCoupons.json")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            defaults(c, "sort", 0, "type", "", "code", "", "expirationDate", 0);
            c.addProperty("paid", paid.contains(str(c, "code", "")));
            coupons.add(c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalPoint", total);
        out.add("data", data);
        out.add("points", pointsOut);
        out.addProperty("rewardPoint", total);
        out.add("rewardCoupons", coupons);
        return json(out);
    }

    /** Notices of notices.json dated at or after lastupdate (all without it). */
    private Reply notice(Request req) throws IOException {
        requireTablet(req);
        JsonObject all = readObject("notices.json");
        String since = req.param("lastupdate");
        long from = since == null || since.isEmpty() ? Long.MIN_VALUE : Long.parseLong(since);
        JsonArray list = new JsonArray();
        for (JsonElement e : arrayOrEmpty(all, "list")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (num(n, "date", 0) < from) continue;
            n.addProperty("date", Long.toString(num(n, "date", 0)));
            defaults(n, "title", "", "msg", "", "code", "", "type", "");
            list.add(n);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("lastUpdate", str(all, "lastUpdate", ""));
        return json(out);
    }

    /** check=1: {version,size} of app/<version>.apk when newer than ver, else an empty body. Without check: the APK. */
    private Reply updateVer(Request req) throws IOException {
        String ver = req.param("ver");
        File best = null;
        File[] apks = new File(mDataDir, "app").listFiles((d, n) -> n.endsWith(".apk"));
        if (apks != null) {
            for (File f : apks) {
                if (best == null || compareVersions(versionOf(f), versionOf(best)) > 0) best = f;
            }
        }
        boolean newer = best != null && (ver == null || compareVersions(versionOf(best), ver) > 0);
        if (req.param("check") != null) {
            if (!newer) return new Reply(200, new byte[0], "application/json; charset=utf-8");
            JsonObject out = new JsonObject();
            out.addProperty("version", versionOf(best));
            out.addProperty("size", best.length());
            return json(out);
        }
        return newer ? bytes(Files.readAllBytes(best.toPath())) : error(404, "no update");
    }

    private static String versionOf(File apk) {
        return apk.getName().substring(0, apk.getName().length() - ".apk".length());
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) return Long.compare(u, v);
        }
        return 0;
    }

    /** Records the purchase request; nothing becomes paid by it. */
    private synchronized Reply purchaseContents(Request req) {
        JsonObject r = new JsonObject();
        r.addProperty("id", requireTablet(req));
        r.addProperty("code", req.param("code"));
        r.add("serial", req.arrayParam("serial"));
        mPurchaseRequests.add(r);
        JsonObject out = new JsonObject();
        out.addProperty("result", true);
        out.addProperty("purchased", false);
        return json(out);
    }

    /** contents.json with purchased set from markPaid. */
    private synchronized Reply getContents(Request req) throws IOException {
        Set<String> paid = mPaid.getOrDefault(requireTablet(req), Collections.emptySet());
        JsonArray out = new JsonArray();
        for (JsonElement e : readArray("contents.json")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            defaults(c, "contentId", "", "shelfId", 0, "contentName", "", "coupon", 0, "sort", 0,
                    "contentCode", new String[0], "paidOnly", false, "blocked", false, "directPurchase", false);
            c.addProperty("purchased", paid.contains(str(c, "contentId", "")));
            out.add(c);
        }
        return json(out);
    }

    /** Stores answers per (examId, number) and answers each exam's score (percent correct) and last answer date. */
    private synchronized Reply syncExamHistory(Request req) throws IOException {
        String tablet = requireTablet(req);
        if (Boolean.parseBoolean(req.param("clear"))) mExamAnswers.remove(tablet);
        Map<String, JsonObject> answers = mExamAnswers.computeIfAbsent(tablet, k -> new LinkedHashMap<>());
        for (JsonElement e : req.arrayParam("answerList")) {
            JsonObject a = e.getAsJsonObject();
            answers.put(num(a, "examId", 0) + "/" + num(a, "number", 0), a.deepCopy());
        }
        SimpleDateFormat in = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.US);
        SimpleDateFormat out = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        Map<Long, long[]> perExam = new TreeMap<>(); // examId -> {answered, correct, last date ms}
        for (JsonObject a : answers.values()) {
            long[] s = perExam.computeIfAbsent(num(a, "examId", 0), k -> new long[] {0, 0, 0});
            s[0]++;
            if (bool(a, "correct", false)) s[1]++;
            try {
                s[2] = Math.max(s[2], in.parse(str(a, "date", "")).getTime());
            } catch (ParseException ignored) {
                // an answer without a readable date still counts for the score
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, long[]> e : perExam.entrySet()) {
            JsonObject h = new JsonObject();
            h.addProperty("examId", e.getKey());
            h.addProperty("score", Math.round(100.0 * e.getValue()[1] / e.getValue()[0]));
            h.addProperty("date", out.format(new Date(e.getValue()[2])));
            list.add(h);
        }
        return json(list);
    }

    /** trophies.json with size and hash of trophy/<image>. */
    private Reply getTrophy() throws IOException {
        JsonObject all = readObject("trophies.json");
        JsonArray trophies = new JsonArray();
        for (JsonElement e : arrayOrEmpty(all, "trophies")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            defaults(t, "categoryName", "", "sort", 0, "caption", "", "description", "", "image", "",
                    "shared", 0, "pickUpUntil", 0);
            File image = new File(new File(mDataDir, "trophy"), str(t, "image", ""));
            t.addProperty("size", image.isFile() ? image.length() : 0);
            t.addProperty("hash", image.isFile() ? md5(image) : "");
            trophies.add(t);
        }
        JsonObject out = new JsonObject();
        out.add("trophies", trophies);
        out.add("localTrophies", arrayOrEmpty(all, "localTrophies"));
        return json(out);
    }

    private static Reply getTimestamp() {
        JsonObject out = new JsonObject();
        out.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return json(out);
    }

    /** The tablet's stored paths, a page from offset; next is the following offset. */
    private synchronized Reply handWriteDownload(Request req) {
        List<JsonObject> paths = mHandWritePaths.getOrDefault(requireTablet(req), Collections.emptyList());
        String o = req.param("offset");
        int offset = o == null ? 0 : Integer.parseInt(o);
        JsonArray list = new JsonArray();
        for (int i = Math.max(offset, 0); i < paths.size() && list.size() < HAND_WRITE_PAGE; i++) {
            list.add(paths.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("next", Math.max(offset, 0) + list.size());
        return json(out);
    }

    /** Adds (replacing the same contentsCode/page/pathInfo) and deletes the tablet's paths. */
    private synchronized Reply handWriteUpload(Request req) {
        List<JsonObject> paths = mHandWritePaths.computeIfAbsent(requireTablet(req), k -> new ArrayList<>());
        for (JsonElement e : req.arrayParam("delete")) {
            JsonObject d = e.getAsJsonObject();
            paths.removeIf(p -> samePath(p, d));
        }
        for (JsonElement e : req.arrayParam("add")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            defaults(a, "contentsCode", "", "page", 0, "pathInfo", "", "pathInfoVersion", 0, "color", 0, "strokeWidth", 0);
            paths.removeIf(p -> samePath(p, a));
            paths.add(a);
        }
        return ok();
    }

    private static boolean samePath(JsonObject a, JsonObject b) {
        return str(a, "contentsCode", "").equals(str(b, "contentsCode", ""))
                && num(a, "page", 0) == num(b, "page", 0)
                && str(a, "pathInfo", "").equals(str(b, "pathInfo", ""));
    }

    /** action=upload stores the raw body under (tablet, key); action=download gives it back (404 when none). */
    private synchronized Reply tabletBackup(Request req) {
        String tablet = requireTablet(req);
        String key = req.params.containsKey("key") ? req.params.get("key").get(0) : null;
        if (key == null || key.isEmpty()) return error(400, "no key");
        String action = req.params.containsKey("action") ? req.params.get("action").get(0) : "";
        if ("upload".equals(action)) {
            mBackups.put(tablet + "/" + key, req.body.clone());
            return ok();
        }
        if ("download".equals(action)) {
            byte[] b = mBackups.get(tablet + "/" + key);
            return b == null ? new Reply(404, new byte[0], "application/octet-stream") : bytes(b.clone());
        }
        return error(400, "no such action: " + action);
    }

    /** tabletFileList.json filtered by the request's settings, with size/hash/url of files/<path>. */
    private Reply tabletFileList(Request req) throws IOException {
        Set<String> settings = new HashSet<>();
        String s = req.param("setting");
        if (s != null && !s.isEmpty()) settings.addAll(Arrays.asList(s.split(",")));
        JsonObject all = readObject("tabletFileList.json");
        JsonArray files = new JsonArray();
        for (JsonObject f : fileEntries(all)) {
            JsonArray wanted = arrayOrEmpty(f, "settings");
            boolean listed = !f.has("settings");
            for (JsonElement w : wanted) listed |= settings.contains(w.getAsString());
            if (!listed) continue;
            f.remove("settings");
            files.add(f);
        }
        JsonArray licenses = new JsonArray();
        for (JsonElement e : arrayOrEmpty(all, "license")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            defaults(l, "contentId", 0, "name", "", "type", "", "target", "");
            licenses.add(l);
        }
        JsonObject out = new JsonObject();
        out.add("fileList", files);
        out.add("license", licenses);
        return json(out);
    }

    /** The fileList entries with every field the app's Gson target needs. */
    private List<JsonObject> fileEntries(JsonObject all) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        File dir = new File(mDataDir, "files");
        for (JsonElement e : arrayOrEmpty(all, "fileList")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            String path = str(f, "path", "");
            File local = new File(dir, path);
            if (local.isFile()) {
                defaults(f, "size", local.length(), "hash", md5(local));
            }
            JsonArray url = new JsonArray();
            url.add("/files/" + path);
            if (!f.has("url")) f.add("url", url);
            defaults(f, "name", path, "group", "", "path", path, "size", 0, "hash", "", "storage", "sdcard",
                    "version", 0, "appPackageName", "", "zip", false, "altSize", 0, "altHash", "", "updateOnly", false);
            if (!f.has("code")) f.add("code", JsonNull.INSTANCE);
            out.add(f);
        }
        return out;
    }

    private synchronized Reply updateFinished(Request req) {
        JsonObject r = new JsonObject();
        r.addProperty("sender", req.param("sender"));
        r.addProperty("success", req.param("success"));
        r.addProperty("failure", req.param("failure"));
        mUpdateFinished.add(r);
        return ok();
    }

    /** {code: {hash, size}} of the tablet files that name a content code. */
    private Reply hashValue() throws IOException {
        JsonObject out = new JsonObject();
        for (JsonObject f : fileEntries(readObject("tabletFileList.json"))) {
            String code = str(f, "code", null);
            if (code == null || !new File(new File(mDataDir, "files"), str(f, "path", "")).isFile()) continue;
            JsonObject v = new JsonObject();
            v.addProperty("hash", str(f, "hash", ""));
            v.addProperty("size", num(f, "size", 0));
            out.add(code, v);
        }
        return json(out);
    }

    /** wallpaper/wallpapers.json with url and thumbnail pointing at the served files. */
    private Reply wallpaperList() throws IOException {
        File dir = new File(mDataDir, "wallpaper");
        JsonArray out = new JsonArray();
        for (JsonElement e : readArray("wallpaper/wallpapers.json")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            String fileName = str(w, "fileName", "");
            File image = new File(dir, fileName);
            boolean thumb = new File(new File(dir, "thumbnail"), fileName).isFile();
            defaults(w, "code", fileName, "name", fileName, "fileName", fileName, "sort", 0,
                    "url", "/wallpaper/" + fileName,
                    "thumbnail", thumb ? "/wallpaper/thumbnail/" + fileName : "/wallpaper/" + fileName,
                    "update", image.isFile() ? image.lastModified() / 1000 : 0);
            out.add(w);
        }
        return json(out);
    }

    /** All of browser.json for an empty target, else that target's entry (disabled when unknown). */
    private Reply gktBrowserCheck(Request req) throws IOException {
        JsonArray all = readArray("browser.json");
        String target = req.param("target");
        if (target == null || target.isEmpty()) return json(all);
        for (JsonElement e : all) {
            if (target.equals(str(e.getAsJsonObject(), "target", null))) return json(e);
        }
        JsonObject off = new JsonObject();
        off.addProperty("target", target);
        off.addProperty("enabled", false);
        return json(off);
    }

    private synchronized Reply launch(Request req) {
        JsonObject in = req.jsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("tabletNumber", req.headers.getFirst("X-TULIP-TABLET-NUMBER"));
        r.addProperty("action", str(in, "action", ""));
        r.addProperty("param", str(in, "param", ""));
        mLaunches.add(r);
        return ok();
    }

    /** A JSON array of {title, message}. */
    private synchronized Reply errorReport(Request req) {
        for (JsonElement e : req.jsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("title", str(in, "title", ""));
            r.addProperty("message", str(in, "message", ""));
            mErrorReports.add(r);
        }
        return ok();
    }
}
