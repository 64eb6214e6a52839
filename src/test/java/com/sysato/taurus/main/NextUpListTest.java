/*
 * Signs a user in, joins plan "1" through the account repository and waits for its success
 * callback, then opens the main screen and takes the home fragment stored under tag "0". It then
 * polls until the next-up section's row is bound in the home list and its title card's right view
 * is visible. It clicks that view and waits for NextUpListActivity to show "Welcome Flow". The
 * list activity's view model must then hold the three course names in the expected order, and
 * Main.restore runs after each test to put shared state back.
 */
package com.sysato.taurus.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.NextUpContent;
import com.sysato.taurus_main.home.MainActivity;
import com.sysato.taurus_main.home.NextUpListActivity;
import com.sysato.taurus_main.home.fragment.HomeFragment;
import com.sysato.taurus_main.home.model.HomeViewModel;
import com.sysato.taurus_main.widget.HomeCardTitleView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountRepository;
import unnamed.LoginAwareSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** With a program joined, the home next-up card's "show all" opens the full next-up list. */
@RunWith(RobolectricTestRunner.class)
public class NextUpListTest {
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
    public void showAllOnTheNextUpCardOpensTheList() {
        Main.signIn(app, "noa@example.com", "mirror321");
        // The join answers through a callback, so the AtomicBoolean set there lets runUntil poll
        // for completion from the test thread.
        AtomicBoolean joined = new AtomicBoolean();
        AccountRepository.INSTANCE.joinPlan("1", new LoginAwareSubscriber<Long>() {
            @Override
            public void onSuccess(Long userProgramId) {
                joined.set(true);
            }
        });
        assertTrue(app.runUntil(joined::get, 5000));
        MainActivity main = Main.open(app);
        // findFragmentByTag returns null when no fragment has this tag, which would fail at
        // getViewModel on the next line.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        HomeViewModel feed = home.getViewModel();
        RecyclerView list = home.getBinding().recyclerView;
        // The row may not be bound yet, so showAll is polled for up to 10 s until it is non-null
        // and visible. Each call looks the holder up afresh, so both checks see the current
        // layout.
        assertTrue(app.runUntil(() -> showAll(list, feed) != null && showAll(list, feed).isShown(), 10_000));
        showAll(list, feed).performClick();
        // Waiting for "Welcome Flow" as well as the activity type makes sure the list has loaded
        // before its factory is read below.
        assertTrue(app.runUntil(() -> app.top() instanceof NextUpListActivity && Main.shows(app.top(), "Welcome Flow"), 5000));
        List<String> names = ((NextUpListActivity) app.top()).getViewModel().getFactory().getNextUpList().stream()
                .map(NextUpContent::getCourseName).collect(Collectors.toList());
        assertEquals(Arrays.asList("Welcome Flow", "Strength Basics", "Power Yoga"), names);
    }

    /**
     * Maps the "next_up" section to its adapter position through the view model. It returns null
     * when that position has no bound holder, otherwise the right view of the row's
     * HomeCardTitleView.
     */
    private static View showAll(RecyclerView list, HomeViewModel feed) {
        RecyclerView.ViewHolder nextUp = list.findViewHolderForAdapterPosition(feed.getIndexOfSection("next_up"));
        return nextUp == null ? null : ((HomeCardTitleView) nextUp.itemView.findViewById(R.id.home_plan_view)).getRightView();
    }
}
