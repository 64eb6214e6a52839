package com.sysato.taurus.personal;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.entity.Period;
import com.sysato.taurus.entity.RecordData;
import com.sysato.taurus.ui.record.RecordGraphContainer;
import com.sysato.taurus.ui.record.RecordGraphEntity;
import com.sysato.taurus.ui.record.RecordTrainStatisticActivity;
import com.sysato.taurus.ui.record.fragment.RecordStatisticViewModel;
import com.sysato.taurus.ui.record.fragment.RecordTrainFragment;
import com.sysato.taurus.ui.record.fragment.RecordTrainTotalFragment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendStandIn;

import unnamed.FragmentTrainStatisticBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Week, month and all-time statistics of the recorded workouts, and the chart rules they are drawn by. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * A new harness per test instance; it launches activities, keeps their controllers in its
     * stack, runs the looper until a condition holds, and reads the texts of the top activity.
     */
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        Mine.restore();
    }

    @Test
    public void statisticsCountTheRecordedWorkouts() throws Exception {
        Mine.signIn(app, "alex@example.com", "mirror123");
        // Week and month figures before the workout, read by open(), which also leaves the
        // all-time page showing.
        RecordGraphEntity[] before = open();
        // just after midnight the new workout starts on the day of alex's 85 Cal class of a day ago
        String highestAndDays = System.currentTimeMillis() - 20 * 60_000L
                < LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() ? "235 Cal | 2" : "150 Cal | 3";
        // Records for account 1001 a workout of 20 minutes and 150 calories; the loop below
        // expects exactly these amounts as the increase.
        BackendStandIn.recordWorkout("1001", 104, 20 * 60_000L, 150);
        RecordGraphEntity[] after = open();
        // Index 0 is this week's entry and index 1 this month's, so the one new workout must raise
        // both by 150 calories, 20 minutes and one repeat.
        for (int i = 0; i < 2; i++) {
            assertEquals(before[i].getCalories() + 150, after[i].getCalories());
            assertEquals(before[i].getDuration() + 20 * 60_000L, after[i].getDuration());
            assertEquals(before[i].getRepeats() + 1, after[i].getRepeats());
        }
        // open() ended on page 2, so the top activity's texts are the all-time figures.
        String allTime = AppTestSupport.texts(app.top());
        assertTrue(allTime, allTime.contains("| 375 | Highest Day " + highestAndDays + " |") && allTime.contains("| 45 |"));
    }

    @Test
    public void chartRules() {
        RecordStatisticViewModel model = new RecordStatisticViewModel((Application) RuntimeEnvironment.getApplication());
        // Five weeks: the first, fourth and fifth are hidden, leaving the second and third
        // (today's week) visible side by side.
        List<RecordData> weeks = periods(true, false, false, true, true);
        model.transWeekCalorieUsedData(weeks);
        List<RecordGraphEntity> drawn = model.getMCalorieUsedTranData();
        // A hidden week gets an empty date label.
        assertEquals("", drawn.get(0).getDateString());
        // Week 1 starts Dec 7 and ends 1 ms before Dec 14 UTC, so its label runs Dec 07 to Dec 13.
        assertEquals("Dec 07-\nDec 13", drawn.get(1).getDateString());
        // Week 0 is hidden, so nothing is drawn to the left of week 1; weeks 1 and 2 are both
        // visible and joined by a line between them.
        assertFalse(drawn.get(1).getDrawLeftLine());
        assertTrue(drawn.get(1).getDrawRightLine() && drawn.get(2).getDrawLeftLine());
        // Week 2 has a visible neighbour, so it gets no outline, and week 3 is hidden, so no line
        // goes right.
        assertFalse(drawn.get(2).getDrawRightLine() || drawn.get(2).getDrawOutLine());
        // A hidden week draws no joining lines.
        assertFalse(drawn.get(3).getDrawLeftLine() || drawn.get(3).getDrawRightLine());

        RecordStatisticViewModel lone = new RecordStatisticViewModel((Application) RuntimeEnvironment.getApplication());
        // Hiding week 1 as well leaves today's week 2 with no visible neighbour, so it gets the
        // outline instead of lines.
        lone.transWeekCalorieUsedData(periods(true, true, false, true, true));
        RecordGraphEntity today = lone.getMCalorieUsedTranData().get(2);
        assertTrue(today.getDrawOutLine() && !today.getDrawLeftLine() && !today.getDrawRightLine());

        // Reuses the week model; month data lands in the separate time list, read with
        // getMTimeTranData.
        model.transMonthTimeData(months());
        List<RecordGraphEntity> monthly = model.getMTimeTranData();
        // October is hidden, so it carries no year label.
        assertEquals("", monthly.get(0).getDateMonth());
        // November is the first visible month, so it carries the year; December shares that year
        // and gets none, while January 2027 starts a new year and carries it.
        assertEquals("2026", monthly.get(1).getDateMonth());
        assertEquals("Nov", monthly.get(1).getDateString());
        assertEquals("", monthly.get(2).getDateMonth());
        assertEquals("2027", monthly.get(3).getDateMonth());
    }

    @Test
    public void aChartOfTwoWeeksSelectsOneOfThem() {
        RecordStatisticViewModel model = new RecordStatisticViewModel((Application) RuntimeEnvironment.getApplication());
        // Only two visible weeks, and neither is flagged as today.
        model.transWeekTimeData(periods(false, false));
        new RecordGraphContainer(RuntimeEnvironment.getApplication()).setGraphData(model.getMTimeTranData(), model);
        // Once the container has the data, the model's refreshed value must be one of the given
        // entries.
        assertTrue(model.getMTimeTranData().contains(model.getMRefreshRecordData().getValue()));
    }

    /** Opens the statistics and returns the figures of this week and this month as the charts select them. */
    private RecordGraphEntity[] open() {
        // Launched with an empty intent, so the screen shows its default page first.
        RecordTrainStatisticActivity stats = app.launch(RecordTrainStatisticActivity.class, new Intent());
        RecordGraphEntity[] figures = new RecordGraphEntity[2];
        for (int i = 0; i < 2; i++) {
            // Turns to the page before looking up its fragment.
            stats.getBinding().viewPager.setCurrentItem(i);
            FragmentTrainStatisticBinding chart = chart(stats, i);
            // Waits up to 5 s for the chart to select an entry; the test fails if it doesn't.
            assertTrue(app.runUntil(() -> chart.getRecordGraphEntity() != null, 5000));
            figures[i] = chart.getRecordGraphEntity();
            // The entry the chart selects must be the current period, so the figures compared are
            // this week's and this month's.
            assertTrue(figures[i].isCurrentDate());
        }
        // Leaves the all-time page showing for the caller, with 500 ms for it to render.
        stats.getBinding().viewPager.setCurrentItem(2);
        app.run(500);
        return figures;
    }

    private static FragmentTrainStatisticBinding chart(RecordTrainStatisticActivity stats, int monthly) {
        for (Fragment f : stats.getSupportFragmentManager().getFragments()) {
            // The int argument "KeyExtras" tells the chart pages apart: 0 for the week page and 1
            // for the month page, as open() uses them.
            if (f instanceof RecordTrainFragment && f.getArguments().getInt("KeyExtras") == monthly) {
                return ((RecordTrainFragment) f).getBinding();
            }
        }
        // Fails the test when no chart fragment carries the wanted argument.
        throw new AssertionError("no chart " + monthly);
    }

    /** Five weeks from Nov 30, 2026; the third holds today; the flags say which are hidden. */
    private static List<RecordData> periods(boolean... hidden) {
        List<RecordData> out = new ArrayList<>();
        for (int i = 0; i < hidden.length; i++) {
            // Week i starts on Monday Nov 30, 2026 plus i weeks; index 2 is flagged as today.
            LocalDate from = LocalDate.of(2026, 11, 30).plusWeeks(i);
            out.add(new RecordData(1, 60_000L, 1, 10, period(from, from.plusWeeks(1), i == 2, hidden[i]), null, null));
        }
        return out;
    }

    /** Oct 2026 (hidden) to Jan 2027. */
    private static List<RecordData> months() {
        List<RecordData> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            LocalDate from = LocalDate.of(2026, 10, 1).plusMonths(i);
            // Index 2 (December) is flagged as today and index 0 (October) as hidden.
            out.add(new RecordData(0, 0L, 0, 0, period(from, from.plusMonths(1), i == 2, i == 0), null, null));
        }
        return out;
    }

    private static Period period(LocalDate from, LocalDate to, boolean today, boolean hidden) {
        // Both bounds are UTC midnights, and the end is 1 ms before the next period starts, so
        // neighbouring periods never overlap.
        return new Period(from.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                to.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() - 1, today, hidden);
    }
}
