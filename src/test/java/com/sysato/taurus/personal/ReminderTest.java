/*
 * Opens SportNotifySettingActivity after signing in and drives ReminderTimeSelectPop, a picker in
 * two steps. The first step ticks day rows, the first confirm moves to three NumberPicker wheels,
 * and a second confirm saves. The helpers find the attached pop by walking the window's views and
 * collect its wheels in tree order. turn sets the wheels and fires their change listeners, and
 * serverSettings reads the saved settings back through TaurusRepository. The tests compare the tip
 * texts with the remindTime and remindDayOfWeek values the server returns.
 */
package com.sysato.taurus.personal;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.entity.Setting;
import com.sysato.taurus.entity.SportNotificationEntity;
import com.sysato.taurus.ui.personal.ReminderTimeSelectPop;
import com.sysato.taurus.ui.personal.SportNotifySettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoginAwareSubscriber;
import unnamed.PopReminderTimeSelectBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Workout reminders. The stand-in's accounts are not paying members, so the switches stay off and locked. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final AppTestSupport app = new AppTestSupport();
    private SportNotifySettingActivity reminders;

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Before
    public void open() throws Exception {
        Mine.signIn(app, "alex@example.com", "mirror123");
        reminders = app.launch(SportNotifySettingActivity.class, new Intent());
        // The pause lets the screen load its settings before the tests read the switches.
        app.run(500);
    }

    @After
    public void restore() throws Exception {
        Mine.restore();
    }

    @Test
    public void reminderTimeIsKeptByTheServer() {
        // The member tip is shown, and each switch assert fails if that switch is either enabled
        // or checked.
        assertTrue(reminders.getBinding().noneMemberTip.isShown());
        assertFalse(reminders.getBinding().phoneNoticeSwitch.isEnabled() || reminders.getBinding().phoneNoticeSwitch.isChecked());
        assertFalse(reminders.getBinding().mirrorNoticeSwitch.isEnabled() || reminders.getBinding().mirrorNoticeSwitch.isChecked());

        PopReminderTimeSelectBinding pop = openPicker();
        // The wheels, in tree order, start at positions 6, 0 and 1.
        assertEquals(List.of(6, 0, 1), wheels(pop));
        // Rows 1, 3 and 5 tick Mon, Wed and Fri. Positions 11, 6, 0 read 12:30 AM: hour index 11
        // is 12, minute index 6 is 30 (steps of five, since index 1 is 05 below), and index 0 is
        // AM.
        pick(pop, new View[]{pop.optionLayout1, pop.optionLayout3, pop.optionLayout5}, 11, 6, 0);
        assertTrue(app.runUntil(() -> "Reminder at 12:30 AM".contentEquals(reminders.getBinding().tvTip.getText()), 5000));
        assertEquals("Mon, Wed&Fri", reminders.getBinding().tvTipDay.getText().toString());
        Map<String, Object> kept = serverSettings();
        // 12:30 AM is stored in 24-hour form as 00:30, and the ticked days as 1, 3 and 5.
        assertEquals("00:30", kept.get("remindTime"));
        // The day numbers come back as Double values, so the expected list holds 1.0, 3.0 and 5.0.
        assertEquals(List.of(1.0, 3.0, 5.0), kept.get("remindDayOfWeek"));
    }

    @Test
    public void pickerRules() {
        PopReminderTimeSelectBinding pop = openPicker();
        // With no day ticked the confirm button is disabled.
        assertFalse(pop.confirmButton.isEnabled());
        Mine.tap(pop.optionLayout6);
        // textView1 counts the ticked days, with the singular for one.
        assertEquals("1 day a week", pop.textView1.getText().toString());
        Mine.tap(pop.optionLayout7);
        assertEquals("2 days a week", pop.textView1.getText().toString());
        Mine.tap(pop.confirmButton);
        // With only Sat and Sun ticked, the time step says the times are based on those two days.
        assertEquals("Times are based on Sat and Sun", pop.textView2.getText().toString());
        // Positions 11, 1, 1 read 12:05 PM: hour index 11 is 12, minute index 1 is 05 and index 1
        // is PM, stored as 12:05.
        turn(pop, 11, 1, 1);
        Mine.tap(pop.confirmButton);
        assertTrue(app.runUntil(() -> "Reminder at 12:05 PM".contentEquals(reminders.getBinding().tvTip.getText()), 5000));
        // Sat and Sun together are summed up as "weekends".
        assertEquals("weekends", reminders.getBinding().tvTipDay.getText().toString());
        assertEquals("12:05", serverSettings().get("remindTime"));

        PopReminderTimeSelectBinding again = openPicker();
        // Reopening brings back the saved days and wheel positions, so confirm is enabled at once.
        assertTrue(again.checkBox6.isChecked() && again.checkBox7.isChecked() && !again.checkBox1.isChecked());
        assertTrue(again.confirmButton.isEnabled());
        assertEquals(List.of(11, 1, 1), wheels(again));
    }

    @Test
    public void weekdaysAndOneWeekendDayNameThatDay() {
        PopReminderTimeSelectBinding pop = openPicker();
        pick(pop, new View[]{pop.optionLayout1, pop.optionLayout2, pop.optionLayout3, pop.optionLayout4, pop.optionLayout5, pop.optionLayout7}, 11, 6, 0);
        assertTrue(app.runUntil(() -> "Reminder at 12:30 AM".contentEquals(reminders.getBinding().tvTip.getText()), 5000));
        // Five weekdays plus one weekend day read as "weekdays" followed by that day's name.
        assertEquals("weekdays & Sun", reminders.getBinding().tvTipDay.getText().toString());
    }

    /** Taps the reminder time row and returns the picker it shows. */
    private PopReminderTimeSelectBinding openPicker() {
        Mine.tap(reminders.getBinding().trainNoticeLayout);
        app.run(200);
        // openPicker keeps no reference to the pop, so it is found by walking the decor view.
        ReminderTimeSelectPop pop = find(reminders.getWindow().getDecorView());
        return pop.getBinding();
    }

    /** Ticks the days' rows, goes on to the time, turns the wheels and confirms. */
    private void pick(PopReminderTimeSelectBinding pop, View[] days, int hour, int minute, int amPm) {
        for (View day : days) {
            // Mine.tap waits 1.1 s before each click so the app's 1 s click guard does not drop
            // taps that follow each other.
            Mine.tap(day);
        }
        // The first confirm moves from days to time; the second, inside pick after turn, saves.
        Mine.tap(pop.confirmButton);
        turn(pop, hour, minute, amPm);
        Mine.tap(pop.confirmButton);
    }

    private static void turn(PopReminderTimeSelectBinding pop, int... positions) {
        // The wheels come in depth-first tree order, so positions[0], [1] and [2] set hour, minute
        // and AM/PM, as the traced readings show.
        List<NumberPicker> wheels = pickers(pop.scrollConflictView, new ArrayList<>());
        for (int i = 0; i < positions.length; i++) {
            int old = wheels.get(i).getValue();
            // NumberPicker.setValue does not call the change listener, so it is called through the
            // shadow with the old and new values, as a user's turn would.
            wheels.get(i).setValue(positions[i]);
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), old, positions[i]);
        }
    }

    private static List<Integer> wheels(PopReminderTimeSelectBinding pop) {
        List<Integer> values = new ArrayList<>();
        for (NumberPicker wheel : pickers(pop.scrollConflictView, new ArrayList<>())) {
            values.add(wheel.getValue());
        }
        return values;
    }

    private static List<NumberPicker> pickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        }
        // instanceof is checked on each pass, so a view that is not a group adds no children and
        // ends the walk.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            pickers(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static ReminderTimeSelectPop find(View view) {
        // A pop that is not attached to a window is passed over.
        if (view instanceof ReminderTimeSelectPop && view.isAttachedToWindow()) {
            return (ReminderTimeSelectPop) view;
        }
        ReminderTimeSelectPop found = null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ReminderTimeSelectPop pop = find(((ViewGroup) view).getChildAt(i));
            // When several match, later siblings overwrite found, so the last match in tree order
            // wins.
            found = pop != null ? pop : found;
        }
        return found;
    }

    /** The reminder settings the server holds, read as the app reads them. */
    private Map<String, Object> serverSettings() {
        AtomicReference<SportNotificationEntity> answer = new AtomicReference<>();
        // The subscriber records only a success; on a failure answer stays null and the wait below
        // fails after 5 s.
        TaurusRepository.getInstance().sportNotificationConfig(new LoginAwareSubscriber<SportNotificationEntity>() {
            @Override
            public void onSuccess(SportNotificationEntity entity) {
                answer.set(entity);
            }
        });
        assertTrue(app.runUntil(() -> answer.get() != null, 5000));
        Map<String, Object> settings = new HashMap<>();
        for (Setting s : answer.get().getSettings()) {
            // Settings are keyed by field name, so a repeated field keeps its last value.
            settings.put(s.getField(), s.getValue());
        }
        return settings;
    }
}
