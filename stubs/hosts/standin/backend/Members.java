/* Part of the backend stand-in (see BackendStandIn): subscriptions (none is paid: activation without a card answers
 * SUBSCRIPTION_100004, with one its charge is declined, redeem codes are invalid; the Amazon check answers whether the
 * mirror is listed in amazonDevices), the household (invite, revoke, remove, quit, set-device), the user's mirrors (last
 * connected, list, connect, remove, reminder devices) and the IoT side of MQTT. A switch of plan naming one of the user's
 * mirrors, a connect and set-device link the mirror and the plan both ways (see link). The IoT answers hand out the client
 * certificate of data.json (encrypted as the app's CipherHelper reads it, with data.json's aesKey), the broker host
 * (system property taurus.mqtt.host, default 127.0.0.1; the app itself dials port 8883) and the topics:
 *   app session   sessionId app-<accountId>-<serialNumber>; the app subscribes to taurus/app/<sessionId>
 *   device session sessionId virgo-<deviceSn>; the app publishes to virgo/<deviceSn>/in and subscribes to virgo/<deviceSn>/out */
package standin.backend;

import static standin.backend.BackendStandIn.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.mirror.MirrorStandIn;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Comparator;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Members {
    static void register() {
        // subscriptions
        on("list/subscription", c -> array(each(arr(data, "subscriptions")).stream().filter(s -> belongs(c.user, s)).map(s -> subscription(c.user, s))));
        on("subscription/get", c -> {
            JsonObject s = subscriptionOf(c.user);
            if (s == null) throw new Fail("SUBSCRIPTION_NOT_FOUND", "You have no membership yet");
            JsonObject out = subscription(c.user, s), leader = user(str(s, "leaderAccountId"));
            JsonArray followers = new JsonArray();
            followers.add(json("id", 0, "accountId", Long.parseLong(id(leader)), "avatarUrl", str(leader, "avatarUrl"), "nickName",
                    str(leader, "username"), "email", str(leader, "email"), "leader", true, "status", "ACTIVATED",
                    "subscriptionName", str(s, "subscriptionName")));
            for (JsonObject m : each(arr(s, "members"))) {
                JsonObject f = m.deepCopy(), who = user(str(m, "accountId"));
                if (who != null) {
                    f.addProperty("avatarUrl", str(who, "avatarUrl"));
                    f.addProperty("nickName", str(who, "username"));
                }
                f.addProperty("leader", false);
                f.addProperty("subscriptionName", str(s, "subscriptionName"));
                followers.add(f);
            }
            out.add("followerInfoList", followers);
            return out;
        });
        on("member/switch-subscription", c -> {
            JsonObject s = find(arr(data, "subscriptions"), "subscription", str(c.body, "switchSubscription"));
            if (s == null || !belongs(c.user, s)) throw new Fail("SUBSCRIPTION_NOT_FOUND", "No such membership");
            c.user.addProperty("subscription", str(s, "subscription"));
            JsonObject d = find(arr(c.user, "devices"), "deviceSn", str(c.body, "currentConnectDevice"));   // the mirror named,
            if (d == null) d = find(arr(c.user, "devices"), "ct", str(c.body, "ct"));                         // by serial or by ct
            if (d != null) link(c.user, d, str(s, "subscription"));
            return null;
        });
        on("subscription/activate", c -> {   // the charge is made later: the detail answers PENDING, then FAILED (declined)
            JsonObject s = byCode(str(c.body, "code"));
            if (!s.has("paymentMethod")) throw new Fail("SUBSCRIPTION_100004", "There is no payment method for this membership");
            s.addProperty("activeStatus", "PENDING");
            s.addProperty("activeChecks", 0);
            return null;
        });
        on("subscription/detail", c -> {
            JsonObject s = byCode(str(c.body, "code")), out = subscription(c.user, s);
            if ("PENDING".equals(str(s, "activeStatus")) && num(s, "activeChecks") >= 2) s.addProperty("activeStatus", "FAILED");
            s.addProperty("activeChecks", num(s, "activeChecks") + 1);
            out.add("subscriptionActiveStatus", s.get("activeStatus"));
            return out;
        });
        on("trade/subscription/create", c -> {
            String code = "SUB-" + newId();
            arr(data, "subscriptions").add(json("subscription", code, "subscriptionName", "Membership", "subscriptionStatus", "PENDING",
                    "status", "PENDING", "expireTime", 0, "leaderAccountId", id(c.user), "inviteLimit", 6, "members", new JsonArray()));
            return json("code", code, "name", "Membership", "status", "PENDING");
        });
        on("trade/promotion/use", c -> {
            throw new Fail("PROMOTION_100003", "This code can't be redeemed");
        });
        on("device/amazon/check", c -> arr(data, "amazonDevices").contains(GSON.toJsonTree(str(c.body, "deviceSN"))));

        // household
        on("member/group/invite", c -> {
            JsonObject s = led(c.user, str(c.body, "subscription"));
            String email = str(c.body, "email");
            JsonArray members = arr(s, "members");
            if (email == null || !email.contains("@")) throw new Fail("EMAIL_INVALID", "Please enter a valid email");
            JsonObject invited = each(members).stream().filter(m -> email.equalsIgnoreCase(str(m, "email"))).findFirst().orElse(null);
            if (email.equalsIgnoreCase(str(c.user, "email")) || invited != null && !"PENDING".equals(str(invited, "status"))) {
                throw new Fail("ALREADY_INVITED", "This person is already in your household");
            }
            if (invited != null) {   // a pending invitee's email is a resend: the mail goes again, no second member
                mail(email, "HOUSEHOLD_INVITE", str(s, "subscription"));
                return null;
            }
            if (members.size() >= num(s, "inviteLimit")) throw new Fail("INVITE_LIMIT", "Your household is full");
            JsonObject who = each(arr(data, "users")).stream().filter(u -> email.equalsIgnoreCase(str(u, "email"))).findFirst().orElse(null);
            members.add(json("id", newId(), "accountId", who == null ? 0 : Long.parseLong(id(who)), "email", email,
                    "nickName", who == null ? email : str(who, "username"), "status", "PENDING"));
            mail(email, "HOUSEHOLD_INVITE", str(s, "subscription"));
            return null;
        });
        on("member/group/revoke", c -> {
            JsonObject s = led(c.user, str(c.body, "subscription")), m = find(arr(s, "members"), "id", str(c.body, "memberId"));
            if (m == null || !"PENDING".equals(str(m, "status"))) throw new Fail("INVITATION_NOT_FOUND", "No such invitation");
            arr(s, "members").remove(m);
            return null;
        });
        on("member/group/remove-follower", c -> {
            JsonObject s = led(c.user, null), m = find(arr(s, "members"), "accountId", str(c.body, "removeAccountId"));
            if (m == null) throw new Fail("MEMBER_NOT_FOUND", "No such household member");
            leave(s, m);
            return null;
        });
        on("member/group/quit", c -> {
            JsonObject s = c.body.has("subscription") ? byCode(str(c.body, "subscription")) : subscriptionOf(c.user);
            JsonObject m = s == null ? null : find(arr(s, "members"), "accountId", id(c.user));
            if (m == null) throw new Fail("MEMBER_NOT_FOUND", "You are not in this household");
            leave(s, m);
            return null;
        });
        on("member/group/set-device", c -> {
            JsonObject s = led(c.user, str(c.body, "subscription"));
            JsonObject d = find(arr(c.user, "devices"), "deviceSn", str(c.body, "deviceSn"));
            if (d == null) throw new Fail("DEVICE_NOT_FOUND", "No such mirror");
            link(c.user, d, str(s, "subscription"));
            return null;
        });

        // mirrors
        on("device/last-connect/get", c -> each(arr(c.user, "devices")).stream().filter(d -> num(d, "lastConnectTime") > 0)
                .max(Comparator.comparingLong(d -> num(d, "lastConnectTime"))).map(d -> device(c.user, d)).orElse(null));
        on("member/device/list", c -> {
            JsonArray out = array(each(arr(c.user, "devices")).stream().map(d -> device(c.user, d)));
            JsonObject s = subscriptionOf(c.user), leader = s == null ? null : user(str(s, "leaderAccountId"));
            JsonObject shared = leader == null || leader == c.user ? null : find(arr(leader, "devices"), "deviceSn", str(s, "deviceSn"));
            if (shared != null) out.add(device(c.user, shared));
            return out;
        });
        on("subscription/device/connect", c -> {
            String sn = str(c.body, "deviceSn");
            JsonObject d = find(arr(c.user, "devices"), "deviceSn", sn);
            if (d == null) {   // a mirror new to the account: the server's own id, and the name and ct the mirror (the stand-in) has
                MirrorStandIn.State m = MirrorStandIn.state();
                boolean known = sn != null && sn.equals(m.serial);
                arr(c.user, "devices").add(d = json("deviceSn", sn, "deviceId", "dev-" + sn, "ct", known ? m.ct : null,
                        "deviceName", known ? m.name : "Mirror " + sn, "deviceModel", "Virgo", "deviceIp", "127.0.0.1"));
            }
            link(c.user, d, str(c.body, "subscription"));
            d.addProperty("lastConnectTime", now());
            d.addProperty("connectionStatus", "CONNECT");
            d.addProperty("onlineStatus", "ONLINE");
            d.addProperty("connectedAccountId", id(c.user));
            d.addProperty("connectedUsername", str(c.user, "username"));
            return null;
        });
        on("device/user/remove", c -> {
            JsonObject d = find(arr(c.user, "devices"), "deviceSn", str(c.body, "deviceSn"));
            if (d == null) throw new Fail("DEVICE_NOT_FOUND", "No such mirror");
            arr(c.user, "devices").remove(d);
            return null;
        });
        on("device/remind/list", c -> array(each(arr(c.user, "devices")).stream().map(d -> {
            JsonObject s = find(arr(data, "subscriptions"), "subscription", str(d, "subscription"));
            return json("subscription", str(d, "subscription"), "subscriptionName", str(s, "subscriptionName"), "deviceSn", str(d, "deviceSn"),
                    "deviceName", str(d, "deviceName"), "subscriptionStatus", str(s, "subscriptionStatus"), "deviceId", str(d, "deviceId"),
                    "selected", str(d, "deviceSn").equals(str(obj(c.user, "settings"), "deviceSN")));
        })));

        // IoT (MQTT)
        on("connection/get-certificate", c -> encrypt(obj(data, "certificate").toString()));
        on("connection/session/establish", c -> {
            JsonObject cert = obj(data, "certificate");
            String session = "app-" + id(c.user) + "-" + str(c.body, "serialNumber");
            return json("sessionId", session, "version", 1, "businessType", str(c.body, "businessType"), "businessId", str(c.body, "businessId"),
                    "ts", now(), "mqttPassport", json("host", System.getProperty("taurus.mqtt.host", "127.0.0.1"), "clientId", session,
                            "subscribeTopic", "taurus/app/" + session, "publishTopic", "taurus/app/" + session + "/out",
                            "logTopic", "taurus/log/" + session, "sign", encrypt(md5(str(cert, "certificatePem") + str(cert, "privateKey")))));
        });
        on("member/connect-device", c -> {
            String sn = str(c.body, "deviceSn") == null || str(c.body, "deviceSn").isEmpty() ? str(c.body, "ct") : str(c.body, "deviceSn");
            return json("sessionId", "virgo-" + sn, "subscribeTopic", "virgo/" + sn + "/in", "publishTopic", "virgo/" + sn + "/out");
        });
    }

    /** Links the mirror and the plan both ways (the mirror's subscription, the plan's deviceSn), as the server does: the
     *  plan the mirror had and the mirror the plan had are let go. A plan the user doesn't lead (or none) only sets the
     *  mirror's field. */
    private static void link(JsonObject u, JsonObject d, String code) {
        JsonObject s = find(arr(data, "subscriptions"), "subscription", code);
        if (s != null && id(u).equals(str(s, "leaderAccountId"))) {
            JsonObject was = find(arr(data, "subscriptions"), "subscription", str(d, "subscription"));
            JsonObject had = find(arr(u, "devices"), "deviceSn", str(s, "deviceSn"));
            if (was != null && was != s && str(d, "deviceSn").equals(str(was, "deviceSn"))) was.remove("deviceSn");
            if (had != null && had != d) had.remove("subscription");
            s.addProperty("deviceSn", str(d, "deviceSn"));
            d.addProperty("subscriptionName", str(s, "subscriptionName"));
        }
        d.addProperty("subscription", code);
    }

    static JsonObject subscriptionOf(JsonObject u) { return find(arr(data, "subscriptions"), "subscription", str(u, "subscription")); }

    /** A paid, running membership; none in the data is paid. */
    static boolean isMember(JsonObject u) {
        JsonObject s = subscriptionOf(u);
        return s != null && "ACTIVATED".equals(str(s, "subscriptionStatus")) && num(s, "expireTime") > now();
    }

    private static JsonObject byCode(String code) {
        JsonObject s = find(arr(data, "subscriptions"), "subscription", code);
        if (s == null) throw new Fail("SUBSCRIPTION_NOT_FOUND", "No such membership");
        return s;
    }

    /** The subscription (the user's current one when code is null) that the user leads. */
    private static JsonObject led(JsonObject u, String code) {
        JsonObject s = code == null ? subscriptionOf(u) : byCode(code);
        if (s == null || !id(u).equals(str(s, "leaderAccountId"))) throw new Fail("NOT_LEADER", "Only the household owner can do this");
        return s;
    }

    private static boolean belongs(JsonObject u, JsonObject s) {
        return id(u).equals(str(s, "leaderAccountId")) || each(arr(s, "members")).stream()
                .anyMatch(m -> id(u).equals(str(m, "accountId")) && !"PENDING".equals(str(m, "status")));
    }

    private static void leave(JsonObject s, JsonObject m) {
        arr(s, "members").remove(m);
        JsonObject who = user(str(m, "accountId"));
        if (who != null && str(s, "subscription").equals(str(who, "subscription"))) who.remove("subscription");
    }

    private static JsonObject subscription(JsonObject u, JsonObject s) {
        JsonObject leader = user(str(s, "leaderAccountId"));
        JsonObject d = leader == null ? null : find(arr(leader, "devices"), "deviceSn", str(s, "deviceSn"));
        return json("subscription", str(s, "subscription"), "subscriptionName", str(s, "subscriptionName"),
                "subscriptionStatus", str(s, "subscriptionStatus"), "status", str(s, "status"), "expireTime", num(s, "expireTime"),
                "deviceSn", str(s, "deviceSn"), "deviceName", str(d, "deviceName"), "deviceId", str(d, "deviceId"), "ct", str(d, "ct"),
                "marketPrice", str(s, "marketPrice"), "retailPrice", str(s, "retailPrice"), "paymentMethod", s.get("paymentMethod"),
                "totalFollowCount", String.valueOf(num(s, "inviteLimit")), "currentFollowCount", String.valueOf(arr(s, "members").size()),
                "selected", str(s, "subscription").equals(str(u, "subscription")), "choice", str(s, "subscription").equals(str(u, "subscription")));
    }

    static JsonObject memberVO(JsonObject u) {
        JsonObject s = subscriptionOf(u);
        if (s == null) return json("expired", true, "leader", false);
        return json("expired", !isMember(u), "expireTime", num(s, "expireTime"), "accountId", Long.parseLong(id(u)),
                "leader", id(u).equals(str(s, "leaderAccountId")), "leaderAccountId", num(s, "leaderAccountId"),
                "subscription", str(s, "subscription"), "subscriptionName", str(s, "subscriptionName"),
                "inviteLimit", num(s, "inviteLimit"), "removeLimit", num(s, "inviteLimit"), "status", str(s, "subscriptionStatus"));
    }

    /** DeviceListInfo of one mirror; family marks the household's mirror. */
    private static JsonObject device(JsonObject u, JsonObject d) {
        JsonObject o = d.deepCopy(), s = subscriptionOf(u);
        o.remove("lastConnectDaysAgo");
        o.addProperty("family", s != null && str(d, "deviceSn").equals(str(s, "deviceSn")));
        if (!o.has("onlineStatus")) o.addProperty("onlineStatus", "ONLINE");
        if (!o.has("connectionStatus")) o.addProperty("connectionStatus", "DISCONNECT");
        o.addProperty("systemTime", now());
        return o;
    }

    /** PersonalInfo.deviceVO: the mirror the user connected last. */
    static JsonObject deviceVO(JsonObject u) {
        JsonObject d = each(arr(u, "devices")).stream().max(Comparator.comparingLong(x -> num(x, "lastConnectTime"))).orElse(null);
        if (d == null) return null;
        JsonObject o = device(u, d);
        return json("deviceSn", str(o, "deviceSn"), "deviceName", str(o, "deviceName"), "onlineStatus", str(o, "onlineStatus"),
                "connectionStatus", str(o, "connectionStatus"), "connectedAccountId", d.has("connectedAccountId") ? num(d, "connectedAccountId") : null,
                "connectedUsername", str(o, "connectedUsername"), "deviceId", str(o, "deviceId"), "deviceModel", str(o, "deviceModel"));
    }

    /** As the app's CipherHelper: base64(iv) ":" base64(AES/CBC(gzip(text))), key = data.json's aesKey. */
    private static String encrypt(String text) throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(str(data, "aesKey").getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        return Base64.getEncoder().encodeToString(iv) + ":" + Base64.getEncoder().encodeToString(cipher.doFinal(zipped.toByteArray()));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
