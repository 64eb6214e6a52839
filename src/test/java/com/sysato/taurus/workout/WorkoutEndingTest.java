package com.sysato.taurus.workout;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.entity.EndWorkoutReq;
import com.sysato.taurus.entity.EndWorkoutRes;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.ui.video.travel.TravelWorkoutViewModel;
import com.sysato.taurus.ui.workout.ending.WorkoutEndingClassActivity;
import com.sysato.taurus.ui.workout.result.WorkoutResultDetailsActivity;
import com.sysato.taurus_common.widget.HeartView;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import io.flutter.embedding.engine.FlutterEngineStandIn;
import kotlin.Unit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import standin.backend.BackendStandIn;
import unnamed.AccountRepository;
import unnamed.LoginAwareSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The workout ending page. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutEndingTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        // Without this, the signed-in account and recorded workouts of one test would still be
        // there when the next test signs in.
        Workout.restore();
    }

    @Test
    public void endingShowsGradeStatsAndMedalsAndKeepsTheRatingAndFavourite() {
        Workout.signIn(app);
        // Account 1001 is the one signIn waits for. The duration 900_000 comes back as "15:00"
        // (900 000 ms is fifteen minutes), and 150 appears as is.
        long id = BackendStandIn.recordWorkout("1001", 102, 900_000, 150);
        WorkoutEndingClassActivity ending = Workout.ending(app, id);
        String texts = AppTestSupport.texts(ending);
        for (String shown : new String[]{"Well done, Alex!", "Outstanding", "150", "15:00", "+2"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The badge page opens over the ending page; its route only resolves because signIn
        // registered it with the Flutter router first.
        assertTrue(app.runUntil(() -> AppTestSupport.texts(app.top()).contains("Flutter page: misc/badge/badge_earned"), 3000));

        DialogFragment rating = (DialogFragment) ending.getSupportFragmentManager().findFragmentByTag("CourseEvaluationDialog");
        View sheet = rating.getDialog().getWindow().getDecorView();
        // the open feedback sheet lays itself out again on every frame: let frames come with the clock only
        ShadowChoreographer.setPaused(true);
        ((ViewGroup) sheet.findViewById(R.id.start_view)).getChildAt(4).findViewById(R.id.anim_appraisal).performClick();
        // The tap above hit the fifth child (index 4) of start_view. The test waits until the
        // option "Great music" is on the sheet before tapping it.
        assertTrue(app.runUntil(() -> AppTestSupport.find(sheet, "Great music") != null, 5000));
        AppTestSupport.find(sheet, "Great music").performClick();
        sheet.findViewById(R.id.tv_submit).performClick();
        // Submitting must dismiss the dialog fragment; the wait ends once it is no longer added.
        assertTrue(app.runUntil(() -> !rating.isAdded(), 5000));

        HeartView heart = ending.getBinding().layoutGradientTitle.mHeartImg;
        // The heart starts filled for this course. One tap must reach Flutter as a favourite
        // change with is_favorite=false.
        assertTrue(heart.getHearted());
        heart.getBinding().animationView.performClick();
        // CALLS holds every call made towards Flutter. Both substrings must occur in the same
        // call's arguments, not spread over two calls.
        assertTrue(app.runUntil(() -> FlutterEngineStandIn.CALLS.stream().anyMatch(c -> String.valueOf(c.arguments)
                .contains("notifyFavoriteChange") && String.valueOf(c.arguments).contains("is_favorite=false")), 5000));

        WorkoutResultDetailsActivity details = app.launch(WorkoutResultDetailsActivity.class, new android.content.Intent(
                RuntimeEnvironment.getApplication(), WorkoutResultDetailsActivity.class).putExtra("id", String.valueOf(id)));
        // The details page of the same record must show "Great", so the rating submitted above is
        // read back from the backend, not from the ending page.
        assertTrue(app.runUntil(() -> AppTestSupport.find(details.getWindow().getDecorView(), "Great") != null, 8000));
    }

    @Test
    public void aClassOfTheJoinedProgramShowsTheProgramsProgress() {
        String texts = AppTestSupport.texts(programClassEnding());
        // The program card must name the program and its class count.
        assertTrue(texts, texts.contains("Start Strong") && texts.contains("3 classes"));
    }

    @Test
    public void theProgramsWeeksKeepTheirSixSlotsWhenTheCardIsBoundAgain() {
        WorkoutEndingClassActivity ending = programClassEnding();
        RecyclerView cards = ending.getBinding().recyclerView;
        cards.getAdapter().notifyDataSetChanged();   // the card is bound again, as when it comes back into view
        app.run(300);
        // The weeks list sits inside the bound program card of the outer recycler view.
        RecyclerView weeks = cards.findViewById(R.id.recycler_view_program_progress);
        assertEquals(2, weeks.getAdapter().getItemCount());
        for (int week = 0; week < 2; week++) {
            // getChildAt only reaches laid-out children, so both weeks must be on screen for this
            // loop.
            RecyclerView slots = weeks.getChildAt(week).findViewById(R.id.program_custom_detail_course_recycler);
            // After the rebind, each week must still hold exactly six slots, neither more nor
            // fewer.
            assertEquals(6, slots.getAdapter().getItemCount());
        }
    }

    /** The ending page of a class of the program Alex has joined. */
    private WorkoutEndingClassActivity programClassEnding() {
        Workout.signIn(app);
        // The explicit type argument is needed because the result is discarded here, and nothing
        // else fixes T for the subscriber the lambda passes on.
        this.<Long>answer(s -> AccountRepository.INSTANCE.joinPlan("1", s));   // Start Strong: 101, 102 (trained already), 104
        NewCourseDetailInfo detail = answer(s -> TaurusRepository.getInstance().getCourseDetail(104, s));
        AtomicReference<String> id = new AtomicReference<>();
        // The view model is built on the application alone, outside any activity. Its callback is
        // a Kotlin function, so the lambda returns Unit.INSTANCE.
        new TravelWorkoutViewModel(RuntimeEnvironment.getApplication()).startWorkout(detail, started -> {
            id.set(started.getWorkoutRecordId());
            return Unit.INSTANCE;
        });
        // The record id only exists once startWorkout has called back, and endWorkout and the
        // ending page both need it.
        assertTrue(app.runUntil(() -> id.get() != null, 5000));
        this.<EndWorkoutRes>answer(s -> TaurusRepository.getInstance().endWorkout(new EndWorkoutReq(id.get(), 180, 1_200_000, 1_200_000, 1_200_000,
                "FINISH", System.currentTimeMillis(), "EFFECTIVE", 1), s));
        return Workout.ending(app, Long.parseLong(id.get()));
    }

    /** What the server answers to a request made through the app's repositories. */
    private <T> T answer(Consumer<LoginAwareSubscriber<T>> request) {
        AtomicReference<T> answer = new AtomicReference<>();
        request.accept(new LoginAwareSubscriber<T>() {
            @Override
            public void onSuccess(T t) {
                answer.set(t);
            }
        });
        // Only onSuccess is overridden. A failure or a null result leaves the reference empty, and
        // the assertion fails after the wait runs out.
        assertTrue(app.runUntil(() -> answer.get() != null, 5000));
        return answer.get();
    }
}
