/* Stand-in for the app's REST backend (host keys ALDEBARAN, BFS, COURSE_DETAIL, BIZ, IOT), which cannot be reached here:
 * a small working server on 127.0.0.1 that answers every endpoint the app calls (all POST, JSON) with the envelope the
 * app parses, com.sysato.networklib.entity.HttpResponse {status SUCCESS|ERROR, errorCode, errorMsg, content}. Its state
 * (accounts, sessions, onboarding, profile, settings, favourites, workouts, messages, household, devices) lives in
 * memory, seeded from data.json beside this file. Handlers: Accounts, Workouts, Members (same package).
 *   start()  binds a free loopback port, returns the base URL and sets the system properties
 *            taurus.backend.url (NetworkConfig then points every host key here, EnvManager every web page) and
 *            taurus.kinesis.endpoint (<base>/kinesis, where the Kinesis client stand-in posts its records).
 *   stop()   closes it and clears both properties.
 * Sign-in is a plain stand-in (the password in the data file); it issues a session, which later calls must send back
 * in the _SESSION_OBJECT header (HeaderInterceptor): none -> SSO_100001, unknown -> SSO_100002, codes the app treats as
 * an ended session. Subscriptions, activation, payment and redeem answer unpaid (an activation's charge is declined).
 * Also served: GET <base>/avatar/<accountId> (uploaded avatars), GET <base>/media/*.png (a 1x1 image for the data's
 * pictures), GET <base>/media/*.mp4 (the class videos: a short silent MPEG-audio clip, CLIP) and GET of any other path
 * (a plain page, for the app's web-page addresses).
 * Property read: taurus.backend.data (data file; default stubs/hosts/standin/backend/data.json under user.dir).
 * Run alone: java -cp <test class path> standin.backend.BackendStandIn (prints the base URL). */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class BackendStandIn {
    static final Gson GSON = new Gson();
    static final long DAY = 86_400_000L;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    /** 100 silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each): a 2.6 s clip. */
    private static final byte[] CLIP = new byte[100 * 417];
    static { for (int i = 0; i < CLIP.length; i += 417) { CLIP[i] = -1; CLIP[i + 1] = -5; CLIP[i + 2] = -112; } }

    /** One endpoint: returns the envelope's content (null for none) or throws Fail. */
    interface Route { Object handle(Call c) throws Exception; }

    /** An answered error: the envelope's errorCode and errorMsg. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** One request: its JSON body (empty when none), the signed-in user, and the raw bytes (multipart). */
    static final class Call {
        JsonObject body = new JsonObject(), user, session;
        byte[] raw;
        String type;
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>();
    /** sessionToken -> {sessionId, accountId} */
    static final Map<String, String[]> SESSIONS = new HashMap<>();
    static final Map<String, byte[]> AVATARS = new HashMap<>();
    private static final List<Map<String, String>> KINESIS = new ArrayList<>();
    private static final List<Map<String, String>> MAIL = new ArrayList<>();
    private static HttpServer server;
    static String base;
    static JsonObject data;
    private static long nextId = 5000;

    public static synchronized String start() throws IOException {
        if (server != null) return base;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        load();
        Accounts.register();
        Workouts.register();
        Members.register();
        server.createContext("/", BackendStandIn::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty("taurus.backend.url", base);
        System.setProperty("taurus.kinesis.endpoint", base + "/kinesis");
        return base;
    }

    /** Restores the data file's state (subscriptions, household, devices, ...), as tests that change it leave it. */
    public static synchronized void reset() throws IOException { load(); }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        System.clearProperty("taurus.backend.url");
        System.clearProperty("taurus.kinesis.endpoint");
    }

    public static void main(String[] args) throws Exception {
        System.out.println("backend stand-in at " + start());
        Thread.currentThread().join();
    }

    /** The records the Kinesis stand-in posted: streamName, partitionKey and data (decoded as UTF-8 text). */
    public static synchronized List<Map<String, String>> kinesisRecords() { return new ArrayList<>(KINESIS); }

    /** The mails the server "sent": to, kind (REGISTER, RESET_PASSWORD, HOUSEHOLD_INVITE) and token. */
    public static synchronized List<Map<String, String>> mails() { return new ArrayList<>(MAIL); }

    /** The client certificate (PEM) handed to the app for MQTT, for a broker that checks it. */
    public static String certificatePem() { return str(obj(data, "certificate"), "certificatePem"); }

    /** Sets an account's onboarding progress (node null: completed), as earlier sessions or the web forms left it. */
    public static synchronized void onboarding(String email, String node, String stepCode) {
        find(arr(data, "users"), "email", email).add("onboarding", node == null ? json("completed", true)
                : json("completed", false, "currentNode", node, "extra", json("stepCode", stepCode)));
    }

    /** A copy of an account's record (username, onboarding, ...), to read what the server holds. */
    public static synchronized JsonObject account(String email) { return find(arr(data, "users"), "email", email).deepCopy(); }

    /** Records a finished workout done on the mirror (for the mirror stand-in); returns its workoutRecordId. */
    public static synchronized long recordWorkout(String accountId, long contentId, long durationMs, int calories) {
        return recordWorkout(accountId, contentId, durationMs, calories, null);
    }

    /** As above, done in an async-PK room (roomId null: none); the workouts of one room rank against each other. */
    public static synchronized long recordWorkout(String accountId, long contentId, long durationMs, int calories, String roomId) {
        JsonObject r = json("accountId", accountId, "contentId", contentId, "startTime", now() - durationMs,
                "deviceType", "VIRGO", "source", "VIRGO", "roomId", roomId);
        Workouts.finish(user(accountId), r, durationMs, durationMs, calories, true, "EFFECTIVE");
        arr(data, "workouts").add(r);
        return num(r, "workoutRecordId");
    }

    /** Sends a system notification to a user's message centre (now, with a link); returns its id. */
    public static synchronized String message(String accountId, String text, String link) {
        String id = "m" + newId();
        arr(user(accountId), "messages").add(json("id", id, "messageType", "SYSTEM_NOTIFICATION", "businessType", "systemNotification",
                "sendTime", now(), "contentJump", link, "contentItems", array(Stream.of(json("id", id + "-1", "itemType", "TEXT", "content", text)))));
        return id;
    }

    static void on(String path, Route r) { ROUTES.put(path, r); }

    static void open(String path, Route r) { on(path, r); OPEN.add(path); }

    private static void load() throws IOException {
        String path = System.getProperty("taurus.backend.data", "stubs/hosts/standin/backend/data.json");
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir")).resolve(path)),
                StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        long now = now();
        JsonArray workouts = arr(data, "workouts");
        for (JsonObject u : each(arr(data, "users"))) {
            u.addProperty("registerTime", now - num(u, "registeredDaysAgo") * DAY);
            for (JsonObject m : each(arr(u, "messages"))) m.addProperty("sendTime", now - num(m, "daysAgo") * DAY);
            for (JsonObject d : each(arr(u, "devices"))) {
                if (d.has("lastConnectDaysAgo")) d.addProperty("lastConnectTime", now - num(d, "lastConnectDaysAgo") * DAY);
            }
            for (JsonObject w : each(arr(u, "workouts"))) {
                w.addProperty("accountId", str(u, "accountId"));
                w.addProperty("startTime", now - num(w, "daysAgo") * DAY);
                w.addProperty("deviceType", "VIRGO");
                Workouts.finish(u, w, num(w, "duration"), num(w, "effectiveDuration"), (int) num(w, "calories"),
                        bool(w, "completed"), "EFFECTIVE");
                workouts.add(w);
            }
            u.remove("workouts");
        }
        for (JsonObject s : each(arr(data, "subscriptions"))) s.addProperty("expireTime", now - num(s, "expireDaysAgo") * DAY);
        for (JsonObject c : each(arr(data, "courses"))) {
            long online = num(c, "onlineDaysAgo");
            JsonObject release = json("isNew", online <= 7, "onlineTime", now - online * DAY);
            c.add("releaseOverview", release);
            obj(c, "contentInfo").add("releaseOverview", release);
            obj(c, "contentInfo").add("coaches", c.get("coaches"));
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] raw = readAll(ex.getRequestBody());
        if ("GET".equals(ex.getRequestMethod())) {
            if (path.startsWith("avatar/") && AVATARS.containsKey(path.substring(7))) {
                respond(ex, 200, "image/jpeg", AVATARS.get(path.substring(7)));
            } else if (path.startsWith("media/")) {
                boolean png = path.endsWith(".png"), clip = path.endsWith(".mp4");
                respond(ex, png || clip ? 200 : 404, png ? "image/png" : "audio/mpeg", png ? PNG : clip ? CLIP : new byte[0]);
            } else {
                respond(ex, 200, "text/html;charset=UTF-8", ("<html><head><title>" + path + "</title></head><body><h1>"
                        + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        JsonObject env = new JsonObject();
        try {
            Call c = new Call();
            c.raw = raw;
            c.type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) c.body = JsonParser.parseString(text).getAsJsonObject();
            String session = ex.getRequestHeaders().getFirst("_SESSION_OBJECT");
            try {
                if (session != null) c.session = JsonParser.parseString(URLDecoder.decode(session, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                c.session = json("sessionToken", "", "sessionId", "");   // unreadable: answered as an unknown session
            }
            if (path.equals("kinesis")) {
                respond(ex, 200, "application/json", kinesis(c.body).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = ROUTES.get(path);
            if (route == null) throw new Fail("NOT_FOUND", "No such endpoint: /" + path);
            synchronized (BackendStandIn.class) {
                if (!OPEN.contains(path)) c.user = signedIn(c.session);
                Object content = route.handle(c);
                env.addProperty("status", "SUCCESS");
                if (content != null) env.add("content", content instanceof JsonElement ? (JsonElement) content : GSON.toJsonTree(content));
            }
        } catch (Fail f) {
            env = json("status", "ERROR", "errorCode", f.code, "errorMsg", f.getMessage());
        } catch (Exception | Error e) {
            e.printStackTrace();
            env = json("status", "ERROR", "errorCode", "SERVER_ERROR", "errorMsg", String.valueOf(e));
        }
        respond(ex, 200, "application/json;charset=UTF-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject signedIn(JsonObject session) {
        if (session == null || str(session, "sessionToken") == null) throw new Fail("SSO_100001", "Please sign in");
        String[] known = SESSIONS.get(str(session, "sessionToken"));
        if (known == null || !known[0].equals(str(session, "sessionId"))) throw new Fail("SSO_100002", "Session is not valid");
        return user(known[1]);
    }

    private static synchronized String kinesis(JsonObject body) {
        JsonArray results = new JsonArray();
        for (JsonObject r : each(arr(body, "records"))) {
            Map<String, String> record = new LinkedHashMap<>();
            record.put("streamName", str(body, "streamName"));
            record.put("partitionKey", str(r, "partitionKey"));
            record.put("data", new String(Base64.getDecoder().decode(str(r, "data")), StandardCharsets.UTF_8));
            KINESIS.add(record);
            results.add(new JsonObject());
        }
        return json("records", results).toString();
    }

    private static void respond(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) out.write(chunk, 0, n);
        return out.toByteArray();
    }

    // ---- helpers shared by the handlers ----

    /** Wall-clock time (through Instant, so that Robolectric's fixed System.currentTimeMillis does not apply). */
    static long now() { return Instant.now().toEpochMilli(); }

    static long newId() { return ++nextId; }

    static void mail(String to, String kind, String token) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("to", to);
        m.put("kind", kind);
        m.put("token", token);
        MAIL.add(m);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || "".equals(e.getAsString()) ? 0 : e.getAsLong();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonObject)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    /** A JSON object from name/value pairs (a null value leaves its name out). */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static List<JsonObject> each(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    static JsonArray array(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    static JsonObject find(JsonArray a, String k, String v) {
        return each(a).stream().filter(o -> v != null && v.equals(str(o, k))).findFirst().orElse(null);
    }

    static JsonObject user(String accountId) { return find(arr(data, "users"), "accountId", accountId); }

    static String id(JsonObject user) { return str(user, "accountId"); }

    static JsonObject course(long contentId) {
        JsonObject c = each(arr(data, "courses")).stream()
                .filter(o -> num(obj(o, "contentInfo"), "contentId") == contentId).findFirst().orElse(null);
        if (c == null) throw new Fail("CONTENT_NOT_FOUND", "No such class: " + contentId);
        return c;
    }
}
