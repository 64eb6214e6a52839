/* Part of the backend stand-in (see BackendStandIn): accounts and sessions, profile and avatar, onboarding progress,
 * user/privacy/reminder/workout and push settings, the message centre, common config, launch pop-ups and page dialogs. */
package standin.backend;

import static standin.backend.BackendStandIn.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.StreamSupport;

final class Accounts {
    static final List<String> NODES = Arrays.asList("CONNECT_DEVICE", "COMPLETE_USER_PROFILE", "EXPERIENCE_COURSE",
            "EXPERIENCE_COURSE_RESULT", "JOIN_PROGRAM");

    static void register() {
        // accounts and session
        open("user/email/check", c -> {
            JsonObject u = byEmail(c);
            return json("status", u == null ? "NOT_FOUND" : bool(u, "activated") ? "NORMAL" : "INACTIVATED");
        });
        open("user/account/register/token/send", c -> {
            JsonObject u = byEmail(c);
            if (u != null && bool(u, "activated")) throw new Fail("ACCOUNT_EXISTS", "This email is already registered");
            if (u == null) {
                String email = str(c.body, "email");
                if (email == null || !email.contains("@")) throw new Fail("EMAIL_INVALID", "Please enter a valid email");
                u = json("accountId", String.valueOf(newId()), "email", email, "username", email.substring(0, email.indexOf('@')),
                        "activated", false, "registerTime", now(), "roles", new JsonArray(),
                        "onboarding", json("completed", false, "currentNode", NODES.get(0)));
                arr(data, "users").add(u);
            }
            mail(str(u, "email"), "REGISTER", UUID.randomUUID().toString());
            return null;
        });
        open("sso/email/login", c -> {
            JsonObject u = byEmail(c);
            if (u == null) throw new Fail("SSO_100008", "Please register an account first");
            if (!bool(u, "activated")) throw new Fail("ACCOUNT_INACTIVATED", "Please confirm your email first");
            if (!str(u, "password").equals(str(c.body, "password"))) throw new Fail("PASSWORD_INCORRECT", "Incorrect email or password");
            String token = UUID.randomUUID().toString(), sessionId = UUID.randomUUID().toString();
            SESSIONS.put(token, new String[]{sessionId, id(u)});
            JsonObject auth = json("resultType", "LOGIN", "accountId", id(u), "sessionId", sessionId, "sessionToken", token);
            JsonObject info = json("email", str(u, "email"), "username", str(u, "username"), "avatarUrl", str(u, "avatarUrl"),
                    "accountId", id(u), "sessionToken", token, "sessionId", sessionId, "resultType", "LOGIN",
                    "registerTime", num(u, "registerTime"), "roles", u.get("roles"));
            return json("userInfo", info, "authentication", auth, "loginSlim", false,
                    "usernameModified", bool(u, "usernameModified"), "avatarModified", bool(u, "avatarModified"));
        });
        open("user/password/reset/init", c -> {
            JsonObject u = byEmail(c);
            if (u == null) throw new Fail("SSO_100008", "Please register an account first");
            mail(str(u, "email"), "RESET_PASSWORD", UUID.randomUUID().toString());
            return null;
        });
        on("sso/logout", c -> {
            SESSIONS.remove(str(c.session, "sessionToken"));
            return null;
        });

        // profile
        on("taurus/mine", c -> personalInfo(c.user));
        on("user/account/detail", c -> details(c.user));
        on("taurus/user/username/modify", c -> {
            String name = str(c.body, "username");
            if (name == null || name.trim().isEmpty()) throw new Fail("USERNAME_EMPTY", "Please enter a display name");
            if (each(arr(data, "users")).stream().anyMatch(u -> u != c.user && name.trim().equalsIgnoreCase(str(u, "username"))))
                throw new Fail("CONTENT_100005", "This display name is taken");
            c.user.addProperty("username", name.trim());
            c.user.addProperty("usernameModified", true);
            return null;
        });
        on("user/profile/avatar/update", c -> {
            AVATARS.put(id(c.user), filePart(c));
            String url = base + "/avatar/" + id(c.user) + "?v=" + newId();
            c.user.addProperty("avatarUrl", url);
            c.user.addProperty("avatarModified", true);
            return url;
        });

        // onboarding
        on("taurus/onboarding/get", c -> obj(c.user, "onboarding"));
        on("taurus/onboarding/complete", c -> {
            c.user.add("onboarding", json("completed", true));
            return null;
        });
        on("taurus/onboarding/user-profile/update-progress", c -> {
            JsonObject ob = obj(c.user, "onboarding");
            if (NODES.get(1).equals(str(ob, "currentNode"))) obj(ob, "extra").addProperty("stepCode", str(c.body, "stepCode"));
            if ("NICKNAME_SET".equals(str(c.body, "stepCode"))) advance(c.user, "EXPERIENCE_COURSE", null);
            return null;
        });
        on("taurus/onboarding/experience-course-id/get", c -> num(data, "experienceCourseId"));
        on("taurus/onboarding/connect-device/complete", c -> advance(c.user, "COMPLETE_USER_PROFILE", null));
        on("taurus/onboarding/experience-course/skip", c -> advance(c.user, "JOIN_PROGRAM", null));
        on("taurus/onboarding/experience-course-result/complete", c -> advance(c.user, "JOIN_PROGRAM", null));
        on("taurus/onboarding/join-program/complete", c -> advance(c.user, "JOIN_PROGRAM", null));

        // settings
        on("taurus/user-setting/get", c -> json("settings", group(c.user, str(c.body, "bizCode") == null ? "RECOMMEND" : str(c.body, "bizCode"))));
        on("taurus/user-privacy-setting/get", c -> privacy(c.user));
        on("taurus/user-remind-setting/get", c -> json("settings", group(c.user, "REMIND")));
        on("taurus/user-workout-setting/get", c -> json("settings", group(c.user, "WORKOUT")));
        on("taurus/user-setting/set", c -> {
            for (JsonObject s : each(arr(c.body, "settings"))) obj(c.user, "settings").add(str(s, "field"), s.get("value"));
            return null;
        });
        on("taurus/user/privacy-protocol/agree", c -> {
            c.user.addProperty("privacyAgreed", true);
            return privacy(c.user);
        });
        on("push/switch-config/list", c -> {
            JsonArray out = new JsonArray(), types = arr(data, "pushTypes");
            for (int i = 0; i < types.size(); i++) {
                String type = types.get(i).getAsString();
                out.add(json("id", i + 1, "accountId", Long.parseLong(id(c.user)), "businessType", type,
                        "closed", bool(obj(c.user, "pushConfig"), type)));
            }
            return out;
        });
        on("push/switch-config/set", c -> {
            obj(c.user, "pushConfig").addProperty(str(c.body, "businessType"), bool(c.body, "closed"));
            return null;
        });
        on("push/device/register", c -> {
            arr(c.user, "pushRegistrations").add(str(c.body, "registrationId"));
            return null;
        });

        // message centre
        on("taurus/notification/message-center/list", c -> {
            int page = (int) Math.max(1, num(c.body, "pageNumber")), size = (int) Math.max(1, num(c.body, "pageSize"));
            String type = str(c.body, "messageType");
            SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.US);
            return array(each(arr(c.user, "messages")).stream()
                    .filter(m -> type == null || type.equals(str(m, "messageType")))
                    .sorted(Comparator.comparingLong(m -> -num(m, "sendTime")))
                    .skip((long) (page - 1) * size).limit(size)
                    .map(m -> {
                        JsonObject out = m.deepCopy();
                        out.addProperty("displaySendTime", format.format(num(m, "sendTime")));
                        return out;
                    }));
        });
        on("taurus/notification/message-center/delete", c -> {
            JsonObject m = find(arr(c.user, "messages"), "id", str(c.body, "messageId"));
            if (m == null) throw new Fail("MESSAGE_NOT_FOUND", "This message no longer exists");
            arr(c.user, "messages").remove(m);
            return null;
        });

        // common config, pop-ups, page dialogs
        open("config/get", c -> array(obj(data, "config").entrySet().stream().map(e -> json("key", e.getKey(), "value", e.getValue()))));
        on("taurus/popup-box/detail", c -> bool(c.user, "privacyAgreed")
                ? json("type", "FIRST_SCREEN", "cards", arr(c.user, "popupCards"))
                : json("type", "USER_PRIVACY", "cards", new JsonArray()));
        open("camus/app-page/batch-get-page-code-and-name", c -> arr(data, "pages"));
        on("camus/dialog/popup", c -> {
            JsonArray codes = arr(c.body, "codes");
            return array(each(arr(data, "dialogs")).stream()
                    .filter(d -> codes.contains(d.get("pageCode")) && num(obj(c.user, "dialogsShown"), str(d, "id"))
                            < Math.max(1, num(obj(d, "popUpStrategy"), "totalTimes"))));
        });
        on("camus/dialog/callback", c -> {
            JsonObject shown = obj(c.user, "dialogsShown");
            shown.addProperty(str(c.body, "id"), num(shown, str(c.body, "id")) + 1);
            return null;
        });
    }

    private static JsonObject byEmail(Call c) {
        String email = str(c.body, "email");
        return each(arr(data, "users")).stream().filter(u -> str(u, "email").equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    /** Moves the user's onboarding on to node (never back); extra carries the node's data, e.g. a contentId. */
    static Object advance(JsonObject u, String node, JsonObject extra) {
        JsonObject ob = obj(u, "onboarding");
        if (!bool(ob, "completed") && NODES.indexOf(node) > NODES.indexOf(str(ob, "currentNode"))) {
            u.add("onboarding", json("completed", false, "currentNode", node, "extra", extra));
        }
        return null;
    }

    /** The user's settings named in data.json's settingGroups[name], as [{field, value}]; one the user never set answers
     *  the server's default (data.json's settingDefaults) where there is one. */
    static JsonArray group(JsonObject u, String name) {
        JsonObject settings = obj(u, "settings"), defaults = obj(data, "settingDefaults");
        return array(StreamSupport.stream(arr(obj(data, "settingGroups"), name).spliterator(), false).map(JsonElement::getAsString)
                .filter(f -> settings.has(f) || defaults.has(f)).map(f -> json("field", f, "value", settings.has(f) ? settings.get(f) : defaults.get(f))));
    }

    private static JsonObject privacy(JsonObject u) {
        return json("accountId", Long.parseLong(id(u)), "settings", group(u, "PRIVACY"));
    }

    static JsonObject personalInfo(JsonObject u) {
        JsonObject sport = new JsonObject();
        for (JsonObject s : each(group(u, "WORKOUT"))) sport.add(str(s, "field"), s.get("value"));
        return json("username", str(u, "username"), "avatarUrl", str(u, "avatarUrl"), "accountId", id(u),
                "description", str(u, "description"), "memberSubscriptionInfoVO", Members.memberVO(u),
                "personalDetailsInfo", details(u), "deviceVO", Members.deviceVO(u),
                "usernameModified", bool(u, "usernameModified"), "avatarModified", bool(u, "avatarModified"),
                "userSportSetting", sport, "noticeCount", arr(u, "messages").size(), "deleted", false);
    }

    /** PersonalDetailsInfo: the profile from the data file plus figures computed from the recorded workouts. */
    static JsonObject details(JsonObject u) {
        JsonObject d = obj(u, "profile").deepCopy();
        JsonObject career = Workouts.career(u);
        JsonArray week = Workouts.weekAim(u);
        d.addProperty("email", str(u, "email"));
        d.add("roles", arr(u, "roles"));
        d.addProperty("totalTrainingCount", num(career, "totalWorkoutRepeats"));
        d.addProperty("totalTrainingDuration", num(career, "totalWorkoutDuration"));
        d.addProperty("totalEffectiveTrainingDays", num(career, "totalEffectiveWorkoutDays"));
        d.addProperty("bestContinuedEffectiveTrainingDays", num(career, "bestContinuedEffectiveWorkoutDays"));
        d.addProperty("highestBurnedCalories", num(career, "highestBurnedCalories"));
        d.addProperty("totalBurnedCalories", num(career, "totalBurnedCalories"));
        d.add("thisWeekTrainingAim", week);
        d.add("thisWeekTrainingDays", array(each(week).stream().filter(a -> num(a, "reality") > 0).map(a -> a.get("dayOfWeek"))));
        d.addProperty("usernameModified", bool(u, "usernameModified"));
        d.addProperty("avatarModified", bool(u, "avatarModified"));
        d.addProperty("profileIntact", bool(obj(u, "onboarding"), "completed"));
        return d;
    }

    /** The bytes of the (single) file part of a multipart/form-data body. */
    private static byte[] filePart(Call c) {
        String boundary = "--" + c.type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(c.raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < start) throw new Fail("FILE_MISSING", "No picture was uploaded");
        return Arrays.copyOfRange(c.raw, start, end);
    }
}
