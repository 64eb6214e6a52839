/*
 * Checks the workout result details page: its sections, heart-rate chart, rank list and likes, and
 * how the pages act when a record is missing or unknown. The open helper launches the page for a
 * record id and waits until either a rank row or the error text shows. The helper does not assert
 * this itself, so each caller checks which of the two appeared. Workout.restore after every test
 * clears the backend records and the sign-in.
 */
package com.sysato.taurus.workout;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.WorkoutEndingClassActivity;
import com.sysato.taurus.ui.workout.result.WorkoutResultDetailsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The workout result details. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutResultDetailsTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        Workout.restore();
    }

    @Test
    public void detailsShowSectionsHeartRateAndRanksAndKeepALike() {
        Workout.signIn(app);
        // A record by another account on the same course with the same last argument as Alex's
        // gives the rank list a second row; the test expects "Sam" among the texts.
        BackendStandIn.recordWorkout("1002", 101, 900_000, 120, "R1");
        long id = BackendStandIn.recordWorkout("1001", 101, 900_000, 150, "R1");
        View page = open(id);
        String texts = AppTestSupport.texts(app.top());
        for (String shown : new String[]{"Warm-up", "Main set", "Cool-down", "VICTORY", "Alex", "Sam"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        LineChart chart = page.findViewById(R.id.chart_heart);
        // The first data set of the heart-rate chart must hold exactly 16 entries for this record.
        assertEquals(16, chart.getData().getDataSets().get(0).getEntryCount());

        // The name's parent is taken as the row, so the like count "0" is looked up within Sam's
        // row only and other rows cannot match.
        View sam = (View) AppTestSupport.find(page, "Sam").getParent();
        assertTrue(AppTestSupport.find(sam, "0") != null);
        sam.findViewById(R.id.ll_like).performClick();
        // The row is found again from the page on every poll, since the list may rebuild its views
        // once the like is stored.
        assertTrue(app.runUntil(() -> AppTestSupport.find((View) AppTestSupport.find(page, "Sam").getParent(), "1") != null, 5000));
        View again = open(id);
        // A freshly opened page must also show 1, so the like was kept by the backend, not only
        // drawn on the first page.
        assertTrue(AppTestSupport.find((View) AppTestSupport.find(again, "Sam").getParent(), "1") != null);
    }

    @Test
    public void aMissingOrUnknownRecordShowsTheErrorOrCloses() {
        Workout.signIn(app);
        // No record with this id was created, so the page must fall back to its error text.
        View page = open(424242);
        assertTrue(AppTestSupport.find(page, "No such workout") != null);

        WorkoutEndingClassActivity ending = app.launch(WorkoutEndingClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkoutEndingClassActivity.class));
        assertTrue(ending.isFinishing());
        assertTrue(AppTestSupport.toasted(ending.getString(R.string.workout_result_record_id_is_null)));
    }

    /** The details of a record as the history and the ending cards open them. */
    private View open(long recordId) {
        WorkoutResultDetailsActivity details = app.launch(WorkoutResultDetailsActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), WorkoutResultDetailsActivity.class).putExtra("id", String.valueOf(recordId)));
        View page = details.getWindow().getDecorView();
        // The result of the wait is not checked here. On a timeout the caller's own find returns
        // null and its assertion fails.
        app.runUntil(() -> AppTestSupport.find(page, "Sam") != null || AppTestSupport.find(page, "No such workout") != null, 8000);
        return page;
    }
}
