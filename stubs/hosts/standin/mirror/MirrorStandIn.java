/* Stand-in of the mirror device (called Virgo in the app), not a device rebuilt: a plain stand-in on this machine that
   lets the app's code run. It keeps the small state below and answers the actions the app sends, in the app's format
   (request {"ac","number","content"} -> BaseRes {"ac","number","status","content","errorCode","errorMsg","extraInfo"},
   content being JSON text), over TCP 9009 and MQTT (MirrorLinks), and the BLE set-up conversation (MirrorBle). It
   pushes the events the app listens for, and reports finished workouts to the backend stand-in. start()/stop() run
   it; state() gives the state to read or change; push() sends an event. */
package standin.mirror;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public final class MirrorStandIn {
    private MirrorStandIn() {}

    /** A heart-rate band or audio device the mirror finds (the app's AudioDevice shape). */
    public static final class Peer {
        public String address, name, status = "none";
        public boolean bonded;
        Peer(String address, String name) { this.address = address; this.name = name; }
    }

    /** A course (or challenge) playing on the mirror; times in ms, one segment a minute. */
    public static final class Course {
        public String cntId, state, recordId, roomId;
        public boolean challenge;
        public long progress, duration = 10 * 60_000L;
    }

    /** A game app running on the mirror (the app's CourseGamePlayProgress shape). */
    public static final class Game {
        public long cntid;
        public String state = "ongoing", picUrl;
    }

    /** The mirror's state; fields are public so tests can read and set them. */
    public static final class State {
        // the identity of the mirror in the backend stand-in's data (standin/backend/data.json)
        public String name = "Living room mirror", serial = "VIRGO0001", deviceId = "dev-0001", ct = "ct-0001";
        public String ip = "127.0.0.1", mac = "02:00:00:00:00:01", model = "us";
        public int firmwareCode = 1100;                    // sent as extraInfo.vn "0x44c"
        public String versionName = "1.10.0";
        public String updateVersion = "1.11.0";            // pending firmware update, null = none
        public double downloadProgress;                    // 0..1
        public String downloadStatus = "NONE";             // NONE, DOWNLOADING, FAIL
        public boolean forceUpdate, silentUpgrade, updateJustInstalled;
        public long installStartAt, installEndAt;
        public int volume = 50, fg = 100, bg = 100, brightness = 128;
        public boolean standbyVideo, screenOn = true, learnMode;
        public boolean silent;                             // answers nothing (hung, or the link lost)
        public boolean timeSet = true, inDst;
        public long tzOffset = -5 * 3600_000L, tzDst = 3600_000L;
        public String ssid = "StandIn-WiFi", linkSpeed = "144", netmask = "255.0.0.0", gateway = "127.0.0.1";
        public int rssi = -45, rssiLevel = 3, frequency = 5180;
        public String ownerAccount, ownerName;             // bound user: the phone account now in control
        public Map<String, Object> aiConfig;
        public Course course, lastCourse;
        public Game game;
        public List<Peer> heartRateDevices = new ArrayList<>(List.of(new Peer("A0:00:00:00:00:01", "HRM Stand-in")));
        public List<Peer> audioDevices = new ArrayList<>(List.of(new Peer("B0:00:00:00:00:01", "Headphones Stand-in")));
        public Peer hrb, audio;                            // connected ones
        public String setupPhase;                          // BLE: null, "started", "connecting", "failed"
        public int setupPolls;
        public String wifiPassword;                        // of the Wi-Fi the mirror is set up on; null = any
    }

    /** One way to the app: a TCP connection or the MQTT session. */
    abstract static class Link {
        String account;
        abstract void send(String baseRes);

        void close() { }
    }

    static final Gson GSON = new Gson();
    private static final State STATE = new State();
    static final List<Link> LINKS = new CopyOnWriteArrayList<>();
    private static ScheduledExecutorService ticker;

    public static State state() { return STATE; }

    /** Starts TCP 9009, UDP 9010 and the MQTT broker (call it before the app first uses TLS: it sets the JVM's
     *  default trust store), installs the phone keystore stand-in the app's MQTT code needs, and points the app's
     *  UDP discovery at loopback (taurus.mirror.broadcast) unless that is already set. */
    public static synchronized void start() throws Exception {
        if (ticker != null) return;
        PhoneKeyStore.install();
        if (System.getProperty("taurus.mirror.broadcast") == null) System.setProperty("taurus.mirror.broadcast", MirrorLinks.HOST);
        ticker = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "mirror-ticker"); t.setDaemon(true); return t; });
        ticker.scheduleAtFixedRate(MirrorStandIn::tick, 1, 1, TimeUnit.SECONDS);
        try {
            MirrorLinks.start();
        } catch (Exception e) {
            stop();
            throw e;
        }
    }

    public static synchronized void stop() {
        if (ticker == null) return;
        ticker.shutdownNow();
        ticker = null;
        MirrorLinks.stop();
        for (Link l : LINKS) l.close();
        LINKS.clear();
    }

    // ---- events

    /** Pushes an event (e.g. "sync_playback_control", "connected_by_other") to the phone in control. */
    public static void push(String action, Object content) {
        String frame = res(action, System.currentTimeMillis(), content, null, null);
        for (Link l : LINKS) {
            if (STATE.ownerAccount == null || Objects.equals(STATE.ownerAccount, l.account)) l.send(frame);
        }
    }

    /** Pushes shortly after the answer, with the content as it is then. */
    private static void later(String action, Supplier<Object> content) {
        ScheduledExecutorService t = ticker;
        if (t != null) t.schedule(() -> { synchronized (MirrorStandIn.class) { push(action, content.get()); } },
                300, TimeUnit.MILLISECONDS);
    }

    private static synchronized void tick() {
        try {
            State s = STATE;
            Course c = s.course;
            if (c != null) {
                if ("playing".equals(c.state) || "challenging".equals(c.state)) c.progress += 1000;
                if (c.progress >= c.duration) {
                    c.progress = c.duration;
                    c.state = c.challenge ? "finish" : "training_completed";
                    c.recordId = report(c);
                    s.lastCourse = c;
                    s.course = null;
                }
                push(c.challenge ? "challenge_sync" : "sync_playback_control", progress(c));
            }
            if (s.game != null) push("sync_state", s.game);
            if ("DOWNLOADING".equals(s.downloadStatus) && s.updateVersion != null) {
                s.downloadProgress = Math.min(1, s.downloadProgress + 0.25);
                if (s.downloadProgress >= 1) s.downloadStatus = "NONE";
                push("update/sync_download_progress", updateInfo());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Reports a finished workout to the backend stand-in, as the mirror does; its record id, or a number if none. */
    private static String report(Course c) {
        try {
            return String.valueOf(standin.backend.BackendStandIn.recordWorkout(STATE.ownerAccount, Long.parseLong(c.cntId),
                    c.duration, (int) (c.duration / 7500), c.roomId));
        } catch (RuntimeException e) {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    // ---- the device protocol

    static String res(String ac, long number, Object content, String errorCode, String errorMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("ac", ac);
        o.addProperty("number", number);
        o.addProperty("status", errorCode == null ? "SUCC" : "Error");
        if (content != null) o.addProperty("content", content instanceof String ? (String) content : GSON.toJson(content));
        if (errorCode != null) {
            o.addProperty("errorCode", errorCode);
            o.addProperty("errorMsg", errorMsg);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("vn", "0x" + Integer.toHexString(STATE.firmwareCode));
        extra.addProperty("dn", STATE.name);
        o.add("extraInfo", extra);
        return o.toString();
    }

    /** Answers one request frame from a link; null when the frame is not a request. */
    static synchronized String handle(Link link, String frame) {
        String ac;
        long number;
        JsonObject c = new JsonObject();
        try {
            JsonObject req = JsonParser.parseString(frame).getAsJsonObject();
            ac = str(req, "ac");
            number = req.has("number") ? req.get("number").getAsLong() : System.currentTimeMillis();
            String content = str(req, "content");
            JsonElement e = content == null || content.isEmpty() ? null : JsonParser.parseString(content);
            if (e != null && e.isJsonObject()) c = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (ac == null || STATE.silent) return null;
        try {
            return answer(link, ac, number, c);
        } catch (RuntimeException e) {
            return res(ac, number, null, "bad_request", String.valueOf(e.getMessage()));
        }
    }

    private static String answer(Link link, String ac, long number, JsonObject c) {
        State s = STATE;
        if (!"request_connect".equals(ac) && !"disconnect".equals(ac) && s.ownerAccount != null && link.account != null
                && !s.ownerAccount.equals(link.account)) {
            return res(ac, number, null, "already_connected", "The device is connected by another user");
        }
        switch (ac) {
            case "request_connect":
                return requestConnect(link, number, c);
            case "disconnect":
                if (Objects.equals(s.ownerAccount, link.account)) { s.ownerAccount = null; s.ownerName = null; }
                link.account = null;
                return res(ac, number, null, null, null);
            case "get_device_info":
                return res(ac, number, deviceInfo(), null, null);
            case "set_device_info":
                if (str(c, "btName") != null) s.name = str(c, "btName");
                return res(ac, number, c.toString(), null, null);
            case "set_device_config":
                if (c.has("upgrade")) s.silentUpgrade = c.getAsJsonObject("upgrade").get("silent").getAsBoolean();
                if (c.has("aiConfig")) s.aiConfig = map(c.get("aiConfig"));
                return res(ac, number, c.toString(), null, null);
            case "time/set":
                s.timeSet = true;
                if (c.has("offset")) s.tzOffset = c.get("offset").getAsLong();
                if (c.has("dst")) s.tzDst = c.get("dst").getAsLong();
                s.inDst = s.tzDst != 0;
                return res(ac, number, c.toString(), null, null);
            case "get_volume":
                return res(ac, number, volume(), null, null);
            case "set_volume":
                if (c.has("volume") && c.get("volume").getAsInt() >= 0) s.volume = Math.min(100, c.get("volume").getAsInt());
                if (c.has("fg") && c.get("fg").getAsInt() >= 0) s.fg = c.get("fg").getAsInt();
                if (c.has("bg") && c.get("bg").getAsInt() >= 0) s.bg = c.get("bg").getAsInt();
                return res(ac, number, volume(), null, null);
            case "brightness/get":
            case "brightness/set":
                if (c.has("brightness")) s.brightness = Math.max(0, Math.min(255, c.get("brightness").getAsInt()));
                return res(ac, number, Map.of("brightness", s.brightness), null, null);
            case "settings/get_standby_video":
            case "settings/set_standby_video":
                if (c.has("auto_play")) s.standbyVideo = c.get("auto_play").getAsBoolean();
                return res(ac, number, Map.of("auto_play", s.standbyVideo), null, null);
            case "get_network_info":
                return res(ac, number, networkInfo(), null, null);
            case "forget_wifi":
                s.ssid = null;
                return res(ac, number, null, null, null);
            case "screen/set_state":
                if (c.has("on")) s.screenOn = c.get("on").getAsBoolean();
                return res(ac, number, Map.of("on", s.screenOn), null, null);
            case "update/get_info":
                return res(ac, number, s.updateVersion == null ? null : updateInfo(), null, null);
            case "update/download":
                if (s.updateVersion == null) return res(ac, number, null, "no_update", "No update available");
                s.downloadStatus = "DOWNLOADING";
                return res(ac, number, updateInfo(), null, null);
            case "update/install":
                return install(ac, number, c);
            case "playback_control":
            case "stop_train":
                return playback(ac, number, c);
            case "challenge_control":
                return challenge(ac, number, c);
            case "request_sync_lately_data": {
                Course cur = s.course != null ? s.course : s.lastCourse;
                return cur == null ? res(ac, number, null, "not_in_train", "Not in training")
                        : res(ac, number, progress(cur), null, null);
            }
            case "enter_learn_mode":
            case "exit_learn_mode":
                s.learnMode = "enter_learn_mode".equals(ac);
                return res(ac, number, null, null, null);
            case "search_hrb_device":
                later("sync_search_hrb_result", () -> s.heartRateDevices);
                return res(ac, number, null, null, null);
            case "connect_hrb_device":
                Peer hrb = s.hrb = connectPeer(s.heartRateDevices, s.hrb, c);
                later("sync_connect_hrb_result", () -> hrb);
                return res(ac, number, null, null, null);
            case "search_audio_device":
                later("sync_search_audio_result", () -> s.audioDevices);
                return res(ac, number, null, null, null);
            case "connect_audio_device":
                Peer audio = s.audio = connectPeer(s.audioDevices, s.audio, c);
                later("sync_connect_audio_result", () -> audio);
                return res(ac, number, null, null, null);
            case "unbind_audio_device":
                if (s.audio != null) { s.audio.status = "none"; s.audio.bonded = false; s.audio = null; }
                return res(ac, number, null, null, null);
            case "am/start_app":
                s.game = new Game();
                s.game.cntid = c.has("cntid") ? parseLong(str(c, "cntid")) : 0;
                Game started = s.game;
                later("sync_state", () -> started);
                return res(ac, number, null, null, null);
            case "restart":
                if (s.game != null) s.game.state = "ongoing";
                return res(ac, number, null, null, null);
            case "am/stop_app":
                if (s.game != null) { Game ended = s.game; ended.state = "exit"; later("sync_state", () -> ended); s.game = null; }
                return res(ac, number, null, null, null);
            case "query_state":
                return res(ac, number, s.game != null ? s.game : Map.of("state", "exit"), null, null);
            default: // heartbeat, idle, course/live/challenge_details, settings/check_network, update_user_info, member/counselor ...
                return res(ac, number, null, null, null);
        }
    }

    private static String requestConnect(Link link, long number, JsonObject c) {
        State s = STATE;
        String account = str(c, "accountId");
        boolean ownerOnline = false;
        for (Link l : LINKS) ownerOnline |= l != link && s.ownerAccount != null && s.ownerAccount.equals(l.account);
        if (ownerOnline && !Objects.equals(s.ownerAccount, account)) {
            if (!c.has("forceConnect") || !c.get("forceConnect").getAsBoolean()) {
                return res("request_connect", number, null, "already_connected", "The device is connected by another user");
            }
            push("connected_by_other", null);
        }
        link.account = account;
        s.ownerAccount = account;
        s.ownerName = str(c, "userName");
        Map<String, Object> m = deviceInfo();
        if (s.game != null) m.put("fg_pkg", "com.sysato.enskywalking");
        if (s.course != null) m.put("cntid", s.course.cntId);
        if (s.updateJustInstalled) { m.put("show_upgrade_completed_info", true); s.updateJustInstalled = false; }
        return res("request_connect", number, m, null, null);
    }

    private static String install(String ac, long number, JsonObject c) {
        State s = STATE;
        long from = c.has("updateStartAt") ? c.get("updateStartAt").getAsLong() : 0;
        long to = c.has("updateEndAt") ? c.get("updateEndAt").getAsLong() : 0;
        if (s.updateVersion == null) return res(ac, number, null, "no_update", "No update available");
        if (from == to) {
            s.versionName = s.updateVersion;
            s.firmwareCode += 10;
            s.updateVersion = null;
            s.downloadProgress = 0;
            s.downloadStatus = "NONE";
            s.updateJustInstalled = true;
        } else {
            s.installStartAt = from;
            s.installEndAt = to;
        }
        return res(ac, number, null, null, null);
    }

    private static String playback(String ac, long number, JsonObject c) {
        State s = STATE;
        String cmd = "stop_train".equals(ac) ? "stop_train" : str(c, "command");
        boolean stop = "stop_train".equals(cmd) || (c.has("forceStop") && c.get("forceStop").getAsBoolean());
        if ("start_directly".equals(cmd)) {
            s.course = new Course();
            s.course.cntId = str(c, "cntid");
            s.course.roomId = str(c, "roomId");
            s.course.state = "playing";
            s.game = null;
        }
        Course k = s.course;
        if (k == null) return res(ac, number, null, "not_in_train", "Not in training");
        long seg = 60_000L, step = c.has("time") ? c.get("time").getAsLong() : 10_000L;
        if (stop) {
            k.state = "training_canceled";
            s.lastCourse = k;
            s.course = null;
        } else if ("play".equals(cmd) || "pause".equals(cmd)) {
            k.state = "play".equals(cmd) ? "playing" : "paused";
        } else if ("next".equals(cmd)) {
            k.progress = Math.min(k.duration - 1000, (k.progress / seg + 1) * seg);
        } else if ("prev".equals(cmd)) {
            k.progress = Math.max(0, (k.progress / seg - 1) * seg);
        } else if ("forward".equals(cmd)) {
            k.progress = Math.min(k.duration - 1000, k.progress + step);
        } else if ("backward".equals(cmd)) {
            k.progress = Math.max(0, k.progress - step);
        } else if ("restart".equals(cmd)) {
            k.progress = 0;
            k.state = "playing";
        } else if ("assign_index".equals(cmd) && c.has("assignIndex")) {
            k.progress = Math.min(k.duration - 1000, c.get("assignIndex").getAsLong() * seg);
        }
        later("sync_playback_control", () -> progress(k));
        return res(ac, number, progress(k), null, null);
    }

    private static String challenge(String ac, long number, JsonObject c) {
        State s = STATE;
        String cmd = str(c, "command");
        if ("start_directly".equals(cmd)) {
            s.course = new Course();
            s.course.cntId = str(c, "cntid");
            s.course.challenge = true;
        }
        Course k = s.course;
        if (k == null || !k.challenge) return res(ac, number, null, "not_in_challenge", "Not in challenge");
        if ("stop".equals(cmd)) {
            k.state = "stop";
            s.lastCourse = k;
            s.course = null;
        } else {
            k.state = "challenging";
            if ("restart".equals(cmd)) k.progress = 0;
        }
        later("challenge_sync", () -> progress(k));
        return res(ac, number, progress(k), null, null);
    }

    private static Peer connectPeer(List<Peer> peers, Peer current, JsonObject c) {
        String address = str(c, "address");
        Peer p = current != null && address == null ? current : peers.get(0);
        for (Peer q : peers) if (q.address.equals(address)) p = q;
        p.status = "connected";
        p.bonded = true;
        return p;
    }

    static Map<String, Object> progress(Course k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cid", k.cntId);
        m.put("cntId", k.cntId);
        m.put("state", k.state);
        m.put("progress", k.progress);
        m.put("duration", k.duration);
        m.put("segmentIndex", (int) (k.progress / 60_000L));
        m.put("childSegmentIndex", 0);
        m.put("segmentProgress", k.progress % 60_000L);
        m.put("hasReachedLowestTime", k.progress * 2 >= k.duration);
        if (k.recordId != null) m.put("recordId", k.recordId);
        return m;
    }

    static Map<String, Object> deviceInfo() {
        State s = STATE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("btName", s.name);
        m.put("serial", s.serial);
        m.put("versionName", s.versionName);
        m.put("hasHrb", s.hrb != null);
        if (s.hrb != null) m.put("hrbName", s.hrb.name);
        m.put("time", System.currentTimeMillis());
        m.put("timeConfig", Map.of("set", s.timeSet, "offset", s.tzOffset, "dst", s.tzDst, "inDst", s.inDst));
        m.put("upgrade", Map.of("silent", s.silentUpgrade));
        m.put("volume", s.volume);
        m.put("brightness", s.brightness);
        if (s.audio != null) m.put("audioDeviceName", s.audio.name);
        return m;
    }

    private static Map<String, Object> volume() {
        State s = STATE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("volume", s.volume);
        m.put("fg", s.fg);
        m.put("bg", s.bg);
        m.put("name", s.audio != null ? s.audio.name : s.name);
        if (s.audio != null) m.put("address", s.audio.address);
        return m;
    }

    private static Map<String, Object> networkInfo() {
        State s = STATE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ssid", s.ssid);
        m.put("rssiLevel", s.rssiLevel);
        m.put("rssi", s.rssi);
        m.put("linkSpeed", s.linkSpeed);
        m.put("frequency", s.frequency);
        m.put("ip", s.ip);
        m.put("netmask", s.netmask);
        m.put("gateway", s.gateway);
        m.put("mac", s.mac);
        return m;
    }

    static Map<String, Object> updateInfo() {
        State s = STATE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("updatePackVersion", s.updateVersion);
        m.put("versionName", s.updateVersion);
        m.put("forceUpdate", s.forceUpdate);
        m.put("downloadProgress", s.downloadProgress);
        m.put("downloadStatus", s.downloadStatus);
        m.put("releaseLog", "Stand-in firmware " + s.updateVersion);
        return m;
    }

    // ---- BLE set-up conversation (MirrorBle relays the GATT writes and reads here)

    /** A whole JSON message written by the app to the set-up characteristic. */
    static synchronized void bleWrite(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        State s = STATE;
        if ("start_setup".equals(str(o, "ac"))) {
            s.setupPhase = "started";
        } else if ("wifi_connect".equals(str(o, "ac"))) {
            boolean wrong = s.wifiPassword != null && !s.wifiPassword.equals(str(o, "password"));
            s.setupPhase = wrong ? "failed" : "connecting";
            s.setupPolls = 0;
            if (!wrong) s.ssid = str(o, "ssid");
        }
    }

    /** The value the app reads from the status characteristic. */
    static synchronized String bleRead() {
        State s = STATE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mac", s.mac);
        m.put("avc", s.firmwareCode);
        m.put("sn", s.serial);
        m.put("device_id", s.deviceId);
        m.put("ct", s.ct);
        m.put("ssid", s.ssid);
        m.put("wifi_status", 1);
        m.put("step", 0);
        if ("failed".equals(s.setupPhase)) {               // step 1: could not join that Wi-Fi
            m.put("wifi_status", 0);
            m.put("step", 1);
        } else if ("connecting".equals(s.setupPhase)) {
            s.setupPolls++;
            m.put("step", Math.min(s.setupPolls, 3));
            if (s.setupPolls >= 3) {
                m.put("wifi_status", 2);
                m.put("ip", s.ip);
            }
        }
        m.put("time", System.currentTimeMillis());
        return GSON.toJson(m);
    }

    // ---- helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(JsonElement e) {
        return GSON.fromJson(e, Map.class);
    }

    private static long parseLong(String v) {
        try {
            return Long.parseLong(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
