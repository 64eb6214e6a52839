package com.sysato.taurus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.socket.ConnectInfoFactory;
import com.sysato.taurus_common.socket.SocketManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.JsonParser;
import unnamed.LoginViewModel;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers shared by the tests and the start command: running the main looper in step with real time (the app's
 * network calls run on background threads against the stand-ins), following the activities the app starts, reading
 * the visible texts of a screen, and signing in through the app's own LoginViewModel.
 */
public final class AppTestSupport {
    /** The activities started so far, the last one in front. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /** The helpers of the JVM whose activities may still run (see closeAll). */
    private static final List<AppTestSupport> OPEN = new ArrayList<>();

    public AppTestSupport() {
        synchronized (OPEN) {
            OPEN.add(this);
        }
    }

    /**
     * Destroys the activities every helper started, top first, as the system does when the process ends. Robolectric
     * keeps a finished test's activities alive (resumed, in the JVM's statics: ConnectStatusHolder, LiveEventBus,
     * AppManager), and with them their lifecycle-bound work, e.g. the page dialog lookup BaseActivity.onResume
     * schedules 1.5 s of real time later: left running, it reaches the next test of the class, asks the server
     * without a session and signs that test's user out (SessionManager.handleLogout), or rebinds an old home header
     * with no user name. Called by AppHosts.nextProcess, i.e. after each test of a class with several.
     */
    public static void closeAll() {
        synchronized (OPEN) {
            for (AppTestSupport app : OPEN) {
                app.close();
            }
            OPEN.clear();
        }
    }

    private void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            Activity activity = controller.get();
            if (activity.isDestroyed()) {   // a test's own teardown may have ended it already
                continue;
            }
            if (activity instanceof LifecycleOwner) {
                Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
                if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
            }
            controller.destroy();
        }
        requestCodes.clear();
    }

    /** Lets the main looper and background threads run for the given real time, following started activities. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until the condition holds (true) or the real-time limit passes (false). */
    public boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
        }
        return true;
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        return controller.get();
    }

    /** The activity in front, or null. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            int requestCode = stack.isEmpty() ? -1 : shadowOf(top()).getNextStartedActivityForResult().requestCode;
            if (next.getComponent() == null) {
                System.out.println("[app] intent outside the app: " + next);
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                int running = runningSingleTask(next, cls);
                if (running >= 0) {   // a singleTask activity takes the intent itself, and the ones above it close
                    while (stack.size() > running + 1) stack.remove(stack.size() - 1).pause().stop().destroy();
                    stack.get(running).newIntent(next);
                    continue;
                }
                stack.add(Robolectric.buildActivity(cls, next).setup());
                requestCodes.put(top(), requestCode);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
            Activity done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
            if (!stack.isEmpty()) {
                if (requestCodes.getOrDefault(done, -1) >= 0) {   // started for a result: it goes back to the caller
                    shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                stack.get(stack.size() - 1).restart().start().resume();
            }
        }
    }

    /** Where the activity the intent starts already runs, if the manifest makes it singleTask; else -1. */
    private int runningSingleTask(Intent intent, Class<? extends Activity> cls) {
        try {
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return -1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (cls.isInstance(stack.get(i).get()) && !stack.get(i).get().isFinishing()) return i;
        }
        return -1;
    }

    /** The visible texts (or hints) of an activity's window, joined with " | ". */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                out.append(out.length() > 0 ? " | " : "").append(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** The dialog in front, or else the activity's window (popups sit in it). */
    public static View front(Activity activity) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    /** Whether the last toast says this. */
    public static boolean toasted(String text) {
        ArrayList<View> found = new ArrayList<>();
        if (ShadowToast.getLatestToast() != null) {
            ShadowToast.getLatestToast().getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    /** The shown view whose text is exactly this, under root, or null. */
    public static TextView find(View root, String text) {
        return find(root, text, true);
    }

    /** The view whose text is exactly this, under root, shown or not, or null. */
    public static TextView findAny(View root, String text) {
        return find(root, text, false);
    }

    private static TextView find(View root, String text, boolean shownOnly) {
        if (root instanceof TextView && (!shownOnly || root.isShown()) && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text, shownOnly);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Connects the mirror the signed-in account is bound to: the home does so by itself (a second connect at the
     *  same time would race it); failing that, as the device screens do. Whether the link is up. */
    public boolean connectMirror() {
        if (!runUntil(() -> DeviceConnectHelper.getInstance().isConnected(), 6000)) {
            SocketManager.startSendConnect("dev-0001", "127.0.0.1", "ct-0001", "VIRGO0001", "SUB-1001", "request_connect",
                    JsonParser.getParser().toJson(ConnectInfoFactory.getConnectInfo(false)), "setup", null);
        }
        return runUntil(() -> DeviceConnectHelper.getInstance().isConnected(), 10_000);
    }

    /** Signs in with an account of the backend stand-in's data file, through the app's LoginViewModel. */
    public boolean signIn(String email, String password) {
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        viewModel.currentEmail = email;
        viewModel.signIn(password);
        return runUntil(() -> LoginManager.getInstance().getAccountInfo() != null, 10_000);
    }
}
