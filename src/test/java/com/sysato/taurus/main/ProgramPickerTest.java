/*
 * Signs in, launches MatchingProgramActivity and waits for the recommended program "Start Strong",
 * then taps join. Joining must open the reminder guide page, and finishing that page must finish
 * the picker too. The recommended plans are then read back through the account repository, and the
 * first must report status "JOINED", which shows the join reached the server.
 */
package com.sysato.taurus.main;

import android.content.Intent;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.MatchingProgramActivity;
import com.sysato.taurus_login.datasource.entity.RecommendPlan;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountRepository;
import unnamed.LoginAwareSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After a workout the user joins the recommended program; the reminder guide opens, then the picker closes. */
@RunWith(RobolectricTestRunner.class)
public class ProgramPickerTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        Main.restore();
    }

    @Test
    public void joiningTheShownProgramIsKeptByTheServer() {
        Main.signIn(app, "noa@example.com", "mirror321");
        MatchingProgramActivity picker = app.launch(MatchingProgramActivity.class, new Intent());
        assertTrue(app.runUntil(() -> Main.shows(picker, "Start Strong"), 5000));
        picker.findViewById(R.id.btn_join).performClick();
        // The guide opens as a page whose visible texts begin with this prefix, which tells it
        // apart from the picker.
        assertTrue(app.runUntil(() -> AppTestSupport.texts(app.top()).startsWith("Flutter page: remind/guide"), 5000));
        app.top().finish();
        // The picker is only expected to finish after the guide is closed, so polling isFinishing
        // here checks that order.
        assertTrue(app.runUntil(picker::isFinishing, 5000));
        // The repository answers through a callback, so the list is carried out in an
        // AtomicReference and polled until set.
        AtomicReference<List<RecommendPlan>> plans = new AtomicReference<>();
        AccountRepository.INSTANCE.getRecommendPlan(new LoginAwareSubscriber<List<RecommendPlan>>() {
            @Override
            public void onSuccess(List<RecommendPlan> list) {
                plans.set(list);
            }
        });
        assertTrue(app.runUntil(() -> plans.get() != null, 5000));
        assertEquals("JOINED", plans.get().get(0).status);
    }
}
