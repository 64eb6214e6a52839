/*
 * Drives the main screen's server dialogs. While WnDialogManager's mirror-update flag is set, no
 * dialog shows and the account's "dialogsShown" record stays empty. Once the flag is cleared and
 * the screen resumes, dialog "1" shows and is counted, and its confirm leads to a second dialog.
 * Confirming that one counts dialog "2" and plays the reward sound. A shadow SoundPool reports
 * that sound loaded so its playing can be checked, and a final pause and resume must leave the
 * latest dialog unchanged.
 */
package com.sysato.taurus.main;

import android.app.Dialog;
import android.media.SoundPool;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.wndialog.manager.WnDialogManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A mapped page asks for its dialogs; the server's dialogs show one after another and are reported back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageDialogTest.LoadedSoundPool.class)
public class PageDialogTest {
    private final AppTestSupport app = new AppTestSupport();

    /** A phone's sound pool reports its sound loaded. */
    @Implements(SoundPool.class)
    public static class LoadedSoundPool extends ShadowSoundPool {
        /**
         * Robolectric creates the shadow, not the test, so the most recent instance is kept here
         * for the test to ask which sounds were played.
         */
        static LoadedSoundPool last;

        @Implementation
        @Override
        protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
            super.setOnLoadCompleteListener(listener);
            last = this;
            // Reports the reward sound as loaded as soon as a listener is set, so code waiting for
            // the load callback receives it at once.
            notifyResourceLoaded(R.raw.aduio_wn_style3_reward, true);
        }
    }

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        Main.restore();
    }

    @Test
    public void homeDialogsWaitForTheMirrorUpdateThenShowInTurnOnceAndTheMedalIsCollected() {
        // The flag is set before starting, so the dialogs requested on the first resume are held
        // back.
        WnDialogManager.INSTANCE.setShowingVirgoUpdate(true);
        Main.start(app, "alex@example.com", "mirror123");   // the main screen fetches the page map and asks on its resume
        // A fixed 2.5 s run rather than a poll, because the check is that nothing appears.
        app.run(2500);
        assertFalse(showing(R.id.tv_wn_dialog_title, "Welcome"));
        assertEquals(0, shownTimes("1"));
        // Clearing the flag alone shows nothing; the request has to be repeated, which ask does
        // through a resume.
        WnDialogManager.INSTANCE.setShowingVirgoUpdate(false);
        ask();
        assertTrue(app.runUntil(() -> showing(R.id.tv_wn_dialog_title, "Welcome"), 5000));
        assertTrue(app.runUntil(() -> shownTimes("1") == 1, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wn_dialog_confirm).performClick();
        assertTrue(app.runUntil(() -> showing(R.id.tv_wn_content, "Full class"), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wn_dialog_confirm).performClick();
        assertTrue(app.runUntil(() -> shownTimes("2") == 1, 5000));
        assertTrue(LoadedSoundPool.last.wasResourcePlayed(R.raw.aduio_wn_style3_reward));
        // Keeps the latest dialog so that, after another resume, identity shows that no further
        // dialog was created.
        Dialog last = ShadowDialog.getLatestDialog();
        ask();
        app.run(2500);
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    /** The main screen asks again as it resumes. */
    private void ask() {
        // The last entry of app.stack is the controller of the top activity, and pausing then
        // resuming it repeats the main screen's resume request.
        app.stack.get(app.stack.size() - 1).pause().resume();
    }

    private static boolean showing(int id, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The null check on the view keeps the TextView cast from failing when the latest dialog
        // is of another layout.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                && text.equals(((TextView) dialog.findViewById(id)).getText().toString());
    }

    private static long shownTimes(String id) {
        JsonObject shown = BackendStandIn.account("alex@example.com").getAsJsonObject("dialogsShown");
        // Returns 0 when the account has no "dialogsShown" object or no entry for the id, so
        // counts read zero before any dialog has shown.
        return shown == null || !shown.has(id) ? 0 : shown.get(id).getAsLong();
    }
}
