/*
 * Robolectric tests of the mapping behind the workout ending cards, using WorkoutResult and
 * WorkoutGrade objects parsed with Gson from small JSON strings. They check grade letters against
 * star counts and texts, the top-percentage text, the medal built from a result's badges, and
 * which card callback courseTypeWhen runs for each kind of result. AppHosts starts once for the
 * class, and a new process is simulated after every test.
 */
package com.sysato.taurus.workout;

import com.google.gson.Gson;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.entity.WorkoutGrade;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity;
import com.sysato.taurus.ui.workout.ending.entity.EndingClassMedal;
import com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the ending cards rest on: grade to stars and words, badges to the medal, and which card a result gets. */
@RunWith(RobolectricTestRunner.class)
public class EndingMappingTest {
    private static final Gson GSON = new Gson();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void nextProcess() throws Exception {
        AppHosts.nextProcess();
    }

    private static WorkoutResult result(String json) {
        return GSON.fromJson(json, WorkoutResult.class);
    }

    @Test
    public void gradesGiveStarsAndWords() {
        String[][] grades = {{"SS", "5", "Outstanding"}, {"S", "4", "Great work"}, {"A", "3", "Good job"}, {"B", "2", "Keep going"}};
        // The card is built from an empty result; getStarSize must give the same star count as the
        // grade.
        AsyncPkEndingEntity pk = new AsyncPkEndingEntity(result("{}"), false);
        for (String[] g : grades) {
            WorkoutGrade grade = GSON.fromJson("{\"userGrade\":\"" + g[0] + "\"}", WorkoutGrade.class);
            assertEquals(Integer.parseInt(g[1]), grade.userGradeToInt());
            assertEquals(g[2], grade.userGradeDesc());
            assertEquals(Integer.parseInt(g[1]), pk.getStarSize(g[0]));
        }
        // 51 gives "Top 51%" while 52 gives an empty text.
        assertEquals("Top 51%", GSON.fromJson("{\"topPercentage\":51}", WorkoutGrade.class).getTopPercentageString());
        assertEquals("", GSON.fromJson("{\"topPercentage\":52}", WorkoutGrade.class).getTopPercentageString());
    }

    @Test
    public void badgesGiveTheMedal() {
        // No badges give no medal.
        assertNull(new SimpleEndingEntity(result("{\"badges\":[]}"), false).getMedal());
        EndingClassMedal one = new SimpleEndingEntity(result("{\"badges\":[{\"displayImageUrl\":\"a.png\"}]}"), false).getMedal();
        assertEquals("a.png", one.getUrl());
        assertFalse(one.showSize());
        EndingClassMedal two = new SimpleEndingEntity(result("{\"badges\":[{\"displayImageUrl\":\"a.png\"},{\"displayImageUrl\":\"b.png\"}]}"), false).getMedal();
        // The medal shows the first badge's image; with two badges it shows a size of "+2", the
        // count of all badges.
        assertEquals("a.png", two.getUrl());
        assertTrue(two.showSize());
        assertEquals("+2", two.sizeStr());
    }

    @Test
    public void eachResultGetsItsCard() {
        // A room result with one ranked account.
        String room = ",\"roomResult\":{\"rankInfo\":[{\"accountId\":\"1\"}]}";
        // Expected card per result: AI and plain courses, a course on a TAURUS device with a room
        // (normal despite ai), challenges with and without a room, customizations, and LIVE, which
        // runs no callback.
        String[][] cases = {
                {"{\"workoutRecord\":{\"contentType\":\"COURSE\"},\"workoutContent\":{\"ai\":true}}", "ai"},
                {"{\"workoutRecord\":{\"contentType\":\"COURSE\"}}", "normal"},
                {"{\"workoutRecord\":{\"contentType\":\"COURSE\",\"deviceType\":\"TAURUS\"},\"workoutContent\":{\"ai\":true}" + room + "}", "normal"},
                {"{\"workoutRecord\":{\"contentType\":\"CHALLENGE\"}" + room + "}", "pk"},
                {"{\"workoutRecord\":{\"contentType\":\"CHALLENGE\"}}", "challenge"},
                {"{\"workoutRecord\":{\"contentType\":\"CUSTOMIZATION\"}}", "custom"},
                {"{\"workoutRecord\":{\"contentType\":\"LIVE\"}}", ""}};
        for (String[] c : cases) {
            StringBuilder card = new StringBuilder();
            // Callbacks in order: ai, normal, challenge, custom, pk; the builder holds every name
            // appended, so the single expected name also shows only one ran.
            result(c[0]).courseTypeWhen(() -> append(card, "ai"), () -> append(card, "normal"), () -> append(card, "challenge"),
                    () -> append(card, "custom"), () -> append(card, "pk"));
            assertEquals(c[0], c[1], card.toString());
        }
    }

    /**
     * Returns Unit.INSTANCE because the callbacks passed to courseTypeWhen are Kotlin functions
     * that return Unit.
     */
    private static kotlin.Unit append(StringBuilder card, String name) {
        card.append(name);
        return kotlin.Unit.INSTANCE;
    }
}
