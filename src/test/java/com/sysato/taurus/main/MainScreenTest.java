/*
 * Robolectric tests for the main screen after sign-in. They start the app with Main.start and wait
 * for screen text through AppTestSupport.texts and Main.shows. The tab test selects
 * bottom-navigation items 1, 2, 3 and 0 and matches each tab's text. opens clicks a view, waits
 * for the expected activity, finishes it and waits until the main screen is back on top, so the
 * Mine-tab entries can be tried one after another. Main.restore runs after every test.
 */
package com.sysato.taurus.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.home.PersonalFragment;
import com.sysato.taurus.ui.household.HouseHoldMembersManagerActivity;
import com.sysato.taurus.ui.personal.AboutUsActivity;
import com.sysato.taurus.ui.personal.SettingActivity;
import com.sysato.taurus.ui.personal.SportNotifySettingActivity;
import com.sysato.taurus.ui.personal.UserProfileInfoActivity;
import com.sysato.taurus.ui.personal.message.MessageCenterActivity;
import com.sysato.taurus.ui.record.RecordTrainStatisticActivity;
import com.sysato.taurus_main.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The main screen a signed-in user lands on, its four tabs, and the screens the Mine tab opens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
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
    public void signedInStartLandsOnHomeAndEachTabSwitches() {
        MainActivity main = Main.start(app, "alex@example.com", "mirror123");
        // Home counts as loaded once its greeting text, ending in the user's name, appears.
        assertTrue(app.runUntil(() -> AppTestSupport.texts(main).contains(", Alex"), 10_000));
        BottomNavigationView tabs = main.findViewById(com.sysato.taurus_main.R.id.bottom_navigation);
        tabs.setSelectedItemId(1);
        // Tabs 1 and 2 load Flutter pages; the exact joined text is each page's label followed by
        // the four tab titles.
        assertTrue(app.runUntil(() -> AppTestSupport.texts(main).equals("Flutter page: explore/tab arguments: {} | Home | Classes | Schedule | Me"), 5000));
        tabs.setSelectedItemId(2);
        assertTrue(app.runUntil(() -> AppTestSupport.texts(main).equals("Flutter page: activity/tab arguments: {} | Home | Classes | Schedule | Me"), 5000));
        tabs.setSelectedItemId(3);
        assertTrue(app.runUntil(() -> Main.shows(main, "Alex"), 5000));
        tabs.setSelectedItemId(0);
        assertTrue(app.runUntil(() -> AppTestSupport.texts(main).contains(", Alex"), 5000));
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsScreens() {
        MainActivity main = Main.start(app, "alex@example.com", "mirror123");
        // Delivering a new intent with positionKey "mine" to the top activity switches to the Mine
        // tab.
        app.stack.get(app.stack.size() - 1).newIntent(new Intent().putExtra("positionKey", "mine"));
        assertTrue(app.runUntil(() -> Main.shows(main, "Alex"), 5000));
        // The Mine tab is the fragment tagged "3", and its root view holds the entry rows.
        PersonalFragment mine = (PersonalFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        ViewGroup rows = (ViewGroup) mine.getView();
        opens(rows.findViewById(R.id.iv_edit), UserProfileInfoActivity.class);
        opens(rows.findViewById(R.id.iv_notify), MessageCenterActivity.class);
        opens(rows.getChildAt(14), SettingActivity.class);              // rows: binding_N is child N-1
        opens(rows.getChildAt(12), HouseHoldMembersManagerActivity.class);
        opens(rows.getChildAt(10), SportNotifySettingActivity.class);
        opens(rows.getChildAt(6), RecordTrainStatisticActivity.class);
        opens(rows.getChildAt(15), AboutUsActivity.class);
    }

    private void opens(View entry, Class<? extends Activity> screen) {
        Activity main = app.top();
        entry.performClick();
        // The screen's simple name is the failure message if it never comes to the top.
        assertTrue(screen.getSimpleName(), app.runUntil(() -> screen.isInstance(app.top()), 5000));
        // Finishing the opened screen and waiting for main to be on top makes each call start from
        // the same state.
        app.top().finish();
        assertTrue(app.runUntil(() -> app.top() == main, 5000));
    }
}
