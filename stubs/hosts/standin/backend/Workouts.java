/* Part of the backend stand-in (see BackendStandIn): the home index and next-up built from the course data, course
 * detail/more/rank, favourites, programs, workout start/end/results/likes/appraisals (a result of a class started as part of
 * the joined program carries the program's progress), and the statistics computed from the recorded workouts
 * (data.workouts: the data file's seed workouts plus the ones recorded while it runs). */
package standin.backend;

import static standin.backend.BackendStandIn.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Workouts {
    static void register() {
        on("taurus/index", c -> home(c.user));
        on("taurus/content/detail", c -> detail(c.user, num(c.body, "contentId"), str(c.body, "rankTime")));
        on("taurus/content/get-detail-more", c -> json("more", course(num(c.body, "contentId")).get("more")));
        on("taurus/workout/record/rank/get", c -> rank(c.user, num(c.body, "contentId"), str(c.body, "rankTime")));
        on("taurus/user/favorite/favor", c -> {
            JsonPrimitive cid = new JsonPrimitive(cid(course(num(c.body, "contentId"))));
            if (!arr(c.user, "favorites").contains(cid)) arr(c.user, "favorites").add(cid);
            return null;
        });
        on("taurus/user/favorite/cancel", c -> {
            arr(c.user, "favorites").remove(new JsonPrimitive(num(c.body, "contentId")));
            return null;
        });
        on("taurus/user-program/program/list-by-type", c -> array(each(arr(data, "programs")).stream().map(p -> {
            JsonObject o = p.deepCopy();
            o.remove("courses");
            o.addProperty("courseCount", arr(p, "courses").size());
            o.addProperty("status", p == program(c.user) ? "JOINED" : "NOT_JOINED");
            return o;
        })));
        on("taurus/user-program/join", c -> {
            JsonObject p = find(arr(data, "programs"), "programId", str(c.body, "id"));
            if (p == null) throw new Fail("PROGRAM_NOT_FOUND", "No such program");
            long userProgramId = newId();
            c.user.add("program", json("programId", str(p, "programId"), "userProgramId", userProgramId));
            return userProgramId;
        });

        // workouts
        on("taurus/workout/process/start", c -> {
            JsonObject r = json("workoutRecordId", newId(), "accountId", id(c.user), "contentId", course(num(c.body, "contentId"))
                    .getAsJsonObject("contentInfo").get("contentId"), "startTime", now(), "deviceType", str(c.body, "deviceType"),
                    "source", str(c.body, "source"), "contentRelationship", c.body.get("contentRelationship"));
            arr(data, "workouts").add(r);
            return json("workoutRecordId", str(r, "workoutRecordId"));
        });
        on("taurus/workout/process/end", c -> {
            JsonObject r = record(c.user, str(c.body, "workoutRecordId"));
            if (!r.has("finishTime")) {
                r.addProperty("finishTime", now());
                r.addProperty("endType", str(c.body, "endType"));
                finish(c.user, r, num(c.body, "duration"), num(c.body, "effectiveDuration"), (int) num(c.body, "calories"),
                        "FINISH".equals(str(c.body, "endType")), str(c.body, "effectiveness"));
            }
            return json("workoutRecordId", str(r, "workoutRecordId"));
        });
        on("taurus/workout/results/get", c -> result(c.user, record(c.user, str(c.body, "workoutRecordId"))));
        on("taurus/workout-statistics/results/latest-detail", c -> records(c.user).stream()
                .filter(r -> num(r, "contentId") == num(c.body, "contentId"))
                .max(Comparator.comparingLong(r -> num(r, "startTime"))).map(r -> result(c.user, r)).orElse(null));
        on("taurus/workout/record/get", c -> json("id", num(record(c.user, str(c.body, "workoutRecordId")), "workoutRecordId")));
        on("taurus/workout/like/submit", c -> {
            JsonObject r = find(arr(data, "workouts"), "workoutRecordId", str(c.body, "workoutRecordId"));
            if (r == null) throw new Fail("RECORD_NOT_FOUND", "No such workout");
            JsonPrimitive me = new JsonPrimitive(id(c.user));
            arr(r, "likes").remove(me);
            if ("LIKE".equals(str(c.body, "event"))) arr(r, "likes").add(me);
            return null;
        });
        on("taurus/workout-feedback/appraisal/add", c -> appraise(c, false));
        on("taurus/workout-feedback/appraisal/update", c -> appraise(c, true));
        on("taurus/workout-feedback/appraisal/labels/list", c -> {
            JsonArray groups = c.body.has("labelGroups") ? arr(c.body, "labelGroups") : new JsonArray();
            if (!c.body.has("labelGroups")) {   // asked after a workout: the ineffective-training labels, if it was one
                JsonObject r = find(arr(data, "workouts"), "workoutRecordId", str(c.body, "workoutRecordId"));
                if (r != null && "DEFICIENT".equals(str(r, "effectiveness"))) groups.add("INEFFECTIVE");
            }
            return array(each(arr(data, "appraisalLabels")).stream().filter(g -> groups.contains(g.get("labelGroup"))));
        });

        // statistics
        on("taurus/workout-statistics/week-data/search", c -> periods(c.user, true));
        on("taurus/workout-statistics/month-data/search", c -> periods(c.user, false));
        on("taurus/workout-statistics/career-data/get", c -> career(c.user));
        on("analysis/weekly/report/brief", c -> {
            LocalDate monday = today().with(DayOfWeek.MONDAY).minusWeeks(1);
            return json("id", monday.toEpochDay(), "read", between(records(c.user), monday, monday.plusWeeks(1)).isEmpty());
        });
    }

    /** Completes a workout record; a finished experience course moves onboarding on to its result. */
    static void finish(JsonObject u, JsonObject r, long duration, long effective, int calories, boolean completed, String effectiveness) {
        if (!r.has("workoutRecordId")) r.addProperty("workoutRecordId", newId());
        r.addProperty("duration", duration);
        r.addProperty("effectiveDuration", effective);
        r.addProperty("calories", calories);
        r.addProperty("completed", completed);
        r.addProperty("effectiveness", effectiveness);
        if (!r.has("finishTime")) r.addProperty("finishTime", num(r, "startTime") + duration);
        long cid = num(r, "contentId");
        if (u != null && cid == num(data, "experienceCourseId") && "EXPERIENCE_COURSE".equals(str(obj(u, "onboarding"), "currentNode"))) {
            r.addProperty("experience", true);   // done as onboarding's trial class: its result is the experience result
            Accounts.advance(u, "EXPERIENCE_COURSE_RESULT", json("contentId", String.valueOf(cid)));
        }
    }

    private static long cid(JsonObject course) { return num(course.getAsJsonObject("contentInfo"), "contentId"); }

    private static ZoneId zone() { return ZoneId.systemDefault(); }

    private static LocalDate today() { return LocalDate.now(zone()); }

    private static LocalDate day(JsonObject r) { return Instant.ofEpochMilli(num(r, "startTime")).atZone(zone()).toLocalDate(); }

    private static long startOf(LocalDate d) { return d.atStartOfDay(zone()).toInstant().toEpochMilli(); }

    /** The finished workouts of one user (null: of everyone), oldest first. */
    static List<JsonObject> records(JsonObject u) {
        return each(arr(data, "workouts")).stream().filter(r -> r.has("finishTime") && (u == null || id(u).equals(str(r, "accountId"))))
                .sorted(Comparator.comparingLong(r -> num(r, "startTime"))).collect(Collectors.toList());
    }

    private static List<JsonObject> between(List<JsonObject> rs, LocalDate from, LocalDate to) {
        return rs.stream().filter(r -> !day(r).isBefore(from) && day(r).isBefore(to)).collect(Collectors.toList());
    }

    private static JsonObject record(JsonObject u, String recordId) {
        JsonObject r = find(arr(data, "workouts"), "workoutRecordId", recordId);
        if (r == null || !id(u).equals(str(r, "accountId"))) throw new Fail("RECORD_NOT_FOUND", "No such workout");
        return r;
    }

    private static boolean favourite(JsonObject u, long cid) { return arr(u, "favorites").contains(new JsonPrimitive(cid)); }

    private static boolean member(JsonObject u, JsonObject course) { return !bool(course, "memberOnly") || Members.isMember(u); }

    private static List<JsonObject> mine(JsonObject u, long cid) {
        return records(u).stream().filter(r -> num(r, "contentId") == cid).collect(Collectors.toList());
    }

    private static long trainers(JsonObject course) {
        return num(course, "trainerCount") + records(null).stream().filter(r -> num(r, "contentId") == cid(course))
                .map(r -> str(r, "accountId")).distinct().count();
    }

    private static JsonObject program(JsonObject u) {
        return u.has("program") ? find(arr(data, "programs"), "programId", str(obj(u, "program"), "programId")) : null;
    }

    private static JsonObject home(JsonObject u) {
        List<JsonObject> courses = each(arr(data, "courses"));
        int hour = LocalTime.now(zone()).getHour();
        JsonObject m = json("greeting", (hour < 12 ? "Good morning, " : hour < 18 ? "Good afternoon, " : "Good evening, ") + str(u, "username"));
        m.add("weeklyTarget", json("weeklyWorkoutDays", num(obj(u, "profile"), "weeklyTrainingDays"),
                "dailyWorkoutCompletions", array(each(weekAim(u)).stream().map(a -> json("dayOfWeek", str(a, "dayOfWeek"),
                        "completeness", num(a, "aim") == 0 ? (num(a, "reality") > 0 ? 1f : 0f) : Math.min(1f, (float) num(a, "reality") / num(a, "aim")))))));
        m.add("nextUpContents", nextUp(u));
        m.add("banners", arr(data, "banners"));
        String[] modules = {"RECOMMEND_CONTENTS_V2", "recommendContents", "LATEST_CONTENTS", "latestContents",
                "CHALLENGE_CONTENTS", "challengeContents", "HOTTEST_CONTENTS", "hottestContents"};
        JsonArray sort = new JsonArray();
        for (int i = 0; i < modules.length; i += 2) sort.add(json("type", modules[i], "key", modules[i + 1]));
        m.add("sortModules", sort);
        m.add("recommendContents", array(Stream.of(json("sourceType", "NOT_TRAINED", "recommendTitle", "Picked for you",
                "recommendDesc", "Classes you have not tried yet", "contents", cards(u, courses.stream()
                        .filter(c -> mine(u, cid(c)).isEmpty() && "COURSE".equals(str(c.getAsJsonObject("contentInfo"), "contentType"))))))));
        m.add("latestContents", cards(u, courses.stream().sorted(Comparator.comparingLong(c -> -num(obj(c, "releaseOverview"), "onlineTime"))).limit(5)));
        m.add("challengeContents", cards(u, courses.stream().filter(c -> "CHALLENGE".equals(str(c.getAsJsonObject("contentInfo"), "contentType")))));
        m.add("hottestContents", cards(u, courses.stream().sorted(Comparator.comparingLong(c -> -trainers(c))).limit(5)));
        return m;
    }

    /** HomeIndex cards of the given courses. */
    private static JsonArray cards(JsonObject u, Stream<JsonObject> courses) {
        return array(courses.map(c -> {
            JsonObject ci = c.getAsJsonObject("contentInfo");
            List<JsonObject> mine = mine(u, cid(c));
            return json("id", cid(c), "contentId", cid(c), "name", str(ci, "name"), "contentType", str(ci, "contentType"),
                    "overviews", ci.get("overviews"), "bgImage", str(ci, "bgImage"), "period", num(ci, "period"),
                    "intensity", num(ci, "intensity"), "sectionQuantity", num(ci, "sectionQuantity"), "categories", ci.get("categories"),
                    "favoriteOverview", json("isFavorite", favourite(u, cid(c))),
                    "trainingOverview", json("trained", !mine.isEmpty(), "trainerCount", trainers(c), "trainingCount", mine.size(),
                            "bestResult", mine.stream().mapToLong(r -> num(r, "calories")).max().orElse(0)),
                    "releaseOverview", c.get("releaseOverview"), "coaches", c.get("coaches"), "course", c.get("course"),
                    "contentMember", json("isMember", member(u, c)));
        }));
    }

    /** The joined program's classes not yet trained (up to 3), else the experience course until it is trained. */
    private static JsonArray nextUp(JsonObject u) {
        JsonObject p = program(u);
        List<Long> ids = new ArrayList<>();
        if (p == null) ids.add(num(data, "experienceCourseId"));
        else for (JsonElement e : arr(p, "courses")) ids.add(e.getAsLong());
        JsonArray out = new JsonArray();
        for (int i = 0; i < ids.size() && out.size() < 3; i++) {
            JsonObject c = course(ids.get(i)), ci = c.getAsJsonObject("contentInfo");
            if (!mine(u, ids.get(i)).isEmpty()) continue;
            out.add(json("nextUpType", p == null ? "welcomeWorkout" : "PROGRAM", "programId", p == null ? 0 : num(p, "programId"),
                    "userProgramId", p == null ? 0 : num(obj(u, "program"), "userProgramId"), "contentId", ids.get(i),
                    "courseCount", p == null ? 0 : ids.size(), "courseIndex", p == null ? 0 : i + 1, "courseName", str(ci, "name"),
                    "period", num(ci, "period"), "coachList", c.get("coaches"), "intensity", num(ci, "intensity"), "status", "NOT_STARTED",
                    "overviewImgUrl", str(ci, "bgImage"), "contentMember", json("isMember", member(u, c)), "aiMode", str(ci, "aiMode")));
        }
        return out;
    }

    private static JsonObject detail(JsonObject u, long contentId, String rankTime) {
        JsonObject c = course(contentId), d = c.deepCopy();
        for (String k : new String[]{"more", "onlineDaysAgo", "memberOnly", "trainerCount"}) d.remove(k);
        List<JsonObject> mine = mine(u, contentId);
        d.add("favoriteOverview", json("isFavorite", favourite(u, contentId)));
        d.add("trainingOverview", json("trained", !mine.isEmpty(), "reserved", false, "trainerCount", trainers(c)));
        d.add("contentMember", json("isMember", member(u, c)));
        JsonObject ci = obj(d, "contentInfo");
        ci.add("previewVideo", json("videoUrl", str(ci, "previewVideoUrl")));
        d.add("video", json("url", str(ci, "previewVideoUrl").replace(".mp4", "-class.mp4"), "duration", num(ci, "duration")));
        d.add("rankData", rank(u, contentId, rankTime));
        d.add("joinedUsers", array(records(null).stream().filter(r -> num(r, "contentId") == contentId).map(r -> str(r, "accountId"))
                .distinct().limit(5).map(BackendStandIn::user).map(w -> json("accountId", Long.parseLong(id(w)),
                        "username", str(w, "username"), "avatar", str(w, "avatarUrl")))));
        JsonObject p = program(u);
        int index = -1;
        for (int i = 0; p != null && i < arr(p, "courses").size(); i++) if (arr(p, "courses").get(i).getAsLong() == contentId) index = i;
        if (index >= 0) {
            JsonArray next = nextUp(u);
            d.add("program", json("programId", num(p, "programId"), "userProgramId", num(obj(u, "program"), "userProgramId"),
                    "name", str(p, "name"), "complete", !mine.isEmpty(), "cycle", num(p, "cycle"), "contentCount", arr(p, "courses").size(),
                    "contentIndex", index + 1, "nextUp", next.size() > 0 && num(next.get(0).getAsJsonObject(), "contentId") == contentId));
        }
        return d;
    }

    /** RankRecordTraining: each account's best (most calories) finished workout of the class in the period. */
    static JsonObject rank(JsonObject u, long contentId, String rankTime) {
        long since = rankTime == null ? 0 : rankTime.contains("WEEK") ? now() - 7 * DAY : rankTime.contains("MONTH") ? now() - 30 * DAY : 0;
        JsonObject ci = course(contentId).getAsJsonObject("contentInfo");
        Map<String, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject r : records(null)) {
            if (num(r, "contentId") != contentId || num(r, "startTime") < since) continue;
            best.merge(str(r, "accountId"), r, (a, b) -> num(b, "calories") > num(a, "calories") ? b : a);
        }
        List<JsonObject> order = best.values().stream().sorted(Comparator.comparingLong(r -> -num(r, "calories"))).collect(Collectors.toList());
        JsonArray world = new JsonArray();
        int myPosition = 0;
        for (int i = 0; i < order.size(); i++) {
            JsonObject r = order.get(i), who = user(str(r, "accountId"));
            if (id(u).equals(id(who))) myPosition = i + 1;
            world.add(json("accountId", id(who), "avatar", str(who, "avatarUrl"), "username", str(who, "username"), "position", i + 1,
                    "score", num(r, "calories"), "scoreUnit", str(ci, "scoreUnit"), "result", str(r, "calories"), "unit", str(ci, "scoreUnit"),
                    "trainingRecordId", num(r, "workoutRecordId"), "trainingTime", num(r, "startTime"), "likesCount", arr(r, "likes").size(),
                    "liked", arr(r, "likes").contains(new JsonPrimitive(id(u))), "roles", who.get("roles"),
                    "type", "CHALLENGE".equals(str(ci, "contentType")) ? "CHALLENGE" : "USER_BEST_SCORE"));
        }
        JsonObject last = mine(u, contentId).stream().reduce((a, b) -> b).orElse(null);
        return json("myPosition", myPosition, "participantCount", order.size(), "worldRank", world, "myLastTrainingPosition",
                last == null ? null : String.valueOf(1 + order.stream().filter(r -> num(r, "calories") > num(last, "calories")).count()));
    }

    private static JsonObject result(JsonObject u, JsonObject r) {
        JsonObject c = course(num(r, "contentId")), ci = c.getAsJsonObject("contentInfo");
        JsonObject coach = arr(c, "coaches").size() > 0 ? arr(c, "coaches").get(0).getAsJsonObject() : new JsonObject();
        long period = Math.max(1, num(ci, "period")), calories = num(r, "calories");
        double completeness = Math.min(1.0, (double) num(r, "effectiveDuration") / period);
        JsonObject rec = json("workoutRecordId", num(r, "workoutRecordId"), "contentId", cid(c), "contentType", str(ci, "contentType"),
                "contentName", str(ci, "name"), "deviceType", str(r, "deviceType"), "result", (double) calories, "unit", str(ci, "scoreUnit"),
                "duration", num(r, "duration"), "effectiveDuration", num(r, "effectiveDuration"), "startTime", num(r, "startTime"),
                "finishTime", num(r, "finishTime"), "calories", calories, "completed", bool(r, "completed"), "completeness", completeness,
                "description", str(ci, "description"), "source", str(r, "source"));
        JsonObject content = json("contentType", str(ci, "contentType"), "status", "ONLINE", "isExperienceContent", bool(r, "experience"),
                "period", period, "imageUrl", str(ci, "bgImage"), "ai", "AI".equals(str(ci, "aiMode")), "coachName", str(coach, "shortName"),
                "coachShortName", str(coach, "shortName"), "coachCoverImageUrl", str(coach, "avatar"), "categories", ci.get("categories"),
                "isFavorite", favourite(u, cid(c)), "intensity", num(ci, "intensity"));
        JsonObject rank = rank(u, cid(c), null);
        long best = mine(u, cid(c)).stream().mapToLong(x -> num(x, "calories")).max().orElse(calories);
        double top = 100.0 * num(rank, "myPosition") / Math.max(1, num(rank, "participantCount"));
        JsonObject grade = json("userCurrentRank", json("position", str(rank, "myLastTrainingPosition"), "score", calories),
                "allTimePersonalBest", json("position", str(rank, "myPosition"), "score", best),
                "newRecord", calories >= best && mine(u, cid(c)).size() > 1,
                "topPercentage", top, "encouragingWords", "Well done, " + str(u, "username") + "!", "rareAchievement", "Top " + Math.round(top) + "% in this class",
                "userGrade", grade(completeness));
        JsonObject statistics = json("movementAggregation", json("totalGroup", each(arr(c, "sections")).stream()
                        .filter(s -> "TRAINING".equals(str(s, "type"))).count(),
                "movements", array(each(arr(c, "trainingMovements")).stream().map(m -> json("movementId", num(m, "resourceId"),
                        "movementName", str(m, "name"), "movementType", str(m, "movementType"), "result", num(m, "value"))))));
        rec.add("workoutSections", array(each(arr(c, "sections")).stream().map(s -> json("sectionId", num(s, "id"), "sectionName", str(s, "name"),
                "effectiveDuration", (long) (num(s, "duration") * completeness), "score", calories * num(s, "duration") / period))));
        long n = Math.max(2, num(r, "duration") / 60_000), sum = 0;
        JsonArray points = new JsonArray();
        for (long i = 0; i <= n; i++) {
            long y = 95 + Math.round(15 * num(ci, "intensity") * Math.sin(Math.PI * i / n));
            sum += y;
            points.add(json("x", i, "y", y));
        }
        JsonPrimitive me = new JsonPrimitive(id(u));
        List<JsonObject> room = records(null).stream().filter(x -> r.has("roomId") && str(r, "roomId").equals(str(x, "roomId")))
                .sorted(Comparator.comparingLong(x -> -num(x, "calories"))).collect(Collectors.toList());
        JsonArray ranks = new JsonArray();
        for (JsonObject x : room) {
            JsonObject who = user(str(x, "accountId"));
            ranks.add(json("accountId", id(who), "avatarUrl", str(who, "avatarUrl"), "rank", ranks.size() + 1, "nickname", str(who, "username"),
                    "score", num(x, "calories"), "grade", grade(Math.min(1.0, (double) num(x, "effectiveDuration") / period)), "likeCount", arr(x, "likes").size(), "isLiked", arr(x, "likes").contains(me),
                    "workoutRecordId", num(x, "workoutRecordId")));
        }
        return json("workoutRecord", rec, "workoutStatistics", statistics, "workoutContent", content, "workoutGrade", grade,
                "workoutProgram", workoutProgram(u, r), "userInfo", json("onboarding", obj(u, "onboarding")),
                "workoutAppraisal", r.has("appraisal") ? json("content", r.get("appraisal")) : null,
                "workoutHeartRate", json("avgHeartRate", sum / (n + 1), "heartRateChart", json("points", points)),
                "badges", array(each(arr(data, "badges")).stream().filter(b -> completeness * 100 >= num(b, "completeness") && calories >= num(b, "calories"))),
                "roomResult", room.isEmpty() ? null : json("mode", "ASYNC_PK", "rankInfo", ranks, "result", room.size() < 2
                        || num(room.get(0), "calories") == num(room.get(1), "calories") ? "DRAW" : room.get(0) == r ? "VICTORY" : "DEFEATED"));
    }

    /** WorkoutProgram of a record started as a class of the user's joined program (else null): its classes in order, each
     *  completed once the user has a finished record of it, split over the program's cycle of weeks, and the totals of them. */
    private static JsonObject workoutProgram(JsonObject u, JsonObject r) {
        JsonObject p = program(u), rel = r.get("contentRelationship") instanceof JsonObject ? r.getAsJsonObject("contentRelationship") : null;
        JsonObject link = rel != null && rel.get("program") instanceof JsonObject ? rel.getAsJsonObject("program") : null;
        if (p == null || link == null || num(link, "userProgramId") != num(obj(u, "program"), "userProgramId")) return null;
        int n = arr(p, "courses").size(), weeks = (int) Math.max(1, num(p, "cycle"));
        List<JsonObject> courses = new ArrayList<>();
        long done = 0, duration = 0, calories = 0;
        for (int i = 0; i < n; i++) {
            long id = arr(p, "courses").get(i).getAsLong();
            JsonObject ci = course(id).getAsJsonObject("contentInfo");
            List<JsonObject> mine = mine(u, id);
            done += mine.isEmpty() ? 0 : 1;
            duration += mine.stream().mapToLong(x -> num(x, "duration")).sum();
            calories += mine.stream().mapToLong(x -> num(x, "calories")).sum();
            courses.add(json("contentId", id, "name", str(ci, "name"), "period", num(ci, "period"), "intensity", num(ci, "intensity"),
                    "overview", str(ci, "bgImage"), "completed", !mine.isEmpty(), "currentCourse", id == num(r, "contentId")));
        }
        JsonArray programWeeks = new JsonArray();
        for (int w = 0; w < weeks; w++) {   // course i falls in week i * weeks / n
            List<JsonObject> in = new ArrayList<>();
            for (int i = 0; i < n; i++) if (i * weeks / n == w) in.add(courses.get(i));
            for (int i = 0; i < in.size(); i++) in.get(i).addProperty("courseIndex", i + 1);
            programWeeks.add(json("week", w + 1, "programCourses", array(in.stream()), "courseCount", in.size(),
                    "completedCourseCount", in.stream().filter(c -> bool(c, "completed")).count()));
        }
        return json("userProgramId", num(obj(u, "program"), "userProgramId"), "name", str(p, "name"), "courseCount", n,
                "completedCourseCount", done, "completed", done == n, "totalDuration", duration, "totalCalories", calories,
                "courses", array(courses.stream()), "programWeeks", programWeeks);
    }

    private static String grade(double completeness) {
        return completeness >= 0.95 ? "SS" : completeness >= 0.85 ? "S" : completeness >= 0.7 ? "A" : "B";
    }

    private static Object appraise(BackendStandIn.Call c, boolean update) {
        JsonObject r = record(c.user, str(c.body, "workoutRecordId"));
        if (!c.body.has("workoutStar")) {   // the ineffective-training feedback
            r.add("ineffectiveFeedback", json("comment", str(c.body, "comment"), "labels", c.body.get("appraisalLabel")));
            return null;
        }
        if (update != r.has("appraisal")) {
            throw update ? new Fail("APPRAISAL_NOT_FOUND", "This workout has no rating yet") : new Fail("APPRAISAL_EXISTS", "This workout is already rated");
        }
        String created = update ? str(r.getAsJsonObject("appraisal"), "createTime") : String.valueOf(now());
        r.add("appraisal", json("id", num(r, "workoutRecordId"), "accountId", Long.parseLong(id(c.user)), "workoutRecordId", num(r, "workoutRecordId"),
                "workoutStar", num(c.body, "workoutStar"), "intensityLabel", str(c.body, "intensityAppraisal"), "comment", str(c.body, "comment"),
                "appraiseLabels", c.body.get("appraisalLabel"), "otherImpacts", c.body.get("otherImpacts"),
                "createTime", created, "modifyTime", String.valueOf(now()), "isModify", update));
        return null;
    }

    private static JsonArray periods(JsonObject u, boolean weeks) {
        LocalDate first = weeks ? today().with(DayOfWeek.MONDAY) : today().withDayOfMonth(1);
        List<JsonObject> rs = records(u);
        JsonArray out = new JsonArray();
        LocalDate registered = Instant.ofEpochMilli(num(u, "registerTime")).atZone(zone()).toLocalDate();
        for (int i = weeks ? 7 : 5; i >= -2; i--) {   // two future periods close the list, so the chart can centre the current one
            LocalDate from = weeks ? first.minusWeeks(i) : first.minusMonths(i), to = weeks ? from.plusWeeks(1) : from.plusMonths(1);
            JsonObject o = totals(between(rs, from, to));
            o.add("period", json("startTime", startOf(from), "endTime", startOf(to) - 1, "includesToday", i == 0,
                    "isDateInfoHidden", i < 0 || !to.isAfter(registered)));
            out.add(o);
        }
        return out;
    }

    /** RecordData figures of some workouts: days, duration, repeats, calories, followedCoaches, subjectsDuration. */
    private static JsonObject totals(List<JsonObject> rs) {
        Map<String, JsonObject> coaches = new LinkedHashMap<>(), subjects = new LinkedHashMap<>();
        for (JsonObject r : rs) {
            JsonObject c = course(num(r, "contentId"));
            for (JsonObject k : each(arr(c, "coaches"))) {
                coaches.computeIfAbsent(str(k, "id"), x -> json("id", num(k, "id"), "name", str(k, "shortName"), "avatar", str(k, "avatar"),
                        "duration", 0, "liveCourseRepeats", 0)).addProperty("duration", num(coaches.get(str(k, "id")), "duration") + num(r, "duration"));
            }
            for (JsonObject k : each(arr(c.getAsJsonObject("contentInfo"), "categories"))) {
                subjects.computeIfAbsent(str(k, "code"), x -> json("code", str(k, "code"), "name", str(k, "name"), "duration", 0))
                        .addProperty("duration", num(subjects.get(str(k, "code")), "duration") + num(r, "duration"));
            }
        }
        return json("days", rs.stream().map(Workouts::day).distinct().count(), "duration", rs.stream().mapToLong(r -> num(r, "duration")).sum(),
                "repeats", rs.size(), "calories", rs.stream().mapToLong(r -> num(r, "calories")).sum(),
                "followedCoaches", array(coaches.values().stream()), "subjectsDuration", array(subjects.values().stream()));
    }

    /** RecordTotalData of a user. */
    static JsonObject career(JsonObject u) {
        List<JsonObject> rs = records(u);
        JsonObject t = totals(rs);
        Map<LocalDate, Long> perDay = rs.stream().collect(Collectors.groupingBy(Workouts::day, Collectors.summingLong(r -> num(r, "calories"))));
        int streak = 0, bestStreak = 0;
        LocalDate previous = null;
        for (LocalDate d : perDay.keySet().stream().sorted().collect(Collectors.toList())) {
            streak = previous != null && previous.plusDays(1).equals(d) ? streak + 1 : 1;
            bestStreak = Math.max(bestStreak, streak);
            previous = d;
        }
        return json("totalWorkoutDuration", num(t, "duration"), "totalEffectiveWorkoutDays", num(t, "days"),
                "bestContinuedEffectiveWorkoutDays", bestStreak, "totalWorkoutRepeats", num(t, "repeats"),
                "totalBurnedCalories", num(t, "calories"), "highestBurnedCalories", perDay.values().stream().mapToLong(x -> x).max().orElse(0),
                "followedCoaches", t.get("followedCoaches"), "subjectsDuration", t.get("subjectsDuration"), "registerTime", num(u, "registerTime"));
    }

    /** WeekTrainingAim of each day of this week: the daily aim (profile dailyTrainingTime, minutes) and the time trained. */
    static JsonArray weekAim(JsonObject u) {
        LocalDate monday = today().with(DayOfWeek.MONDAY);
        long aim = num(obj(u, "profile"), "dailyTrainingTime") * 60_000;
        List<JsonObject> rs = records(u);
        JsonArray out = new JsonArray();
        for (int i = 0; i < 7; i++) {
            long reality = between(rs, monday.plusDays(i), monday.plusDays(i + 1)).stream().mapToLong(r -> num(r, "duration")).sum();
            out.add(json("dayOfWeek", monday.plusDays(i).getDayOfWeek().name(), "aim", aim, "reality", reality,
                    "status", reality == 0 ? "UNTRAINED" : reality >= aim ? "COMPLETE" : "INCOMPLETE"));
        }
        return out;
    }
}
