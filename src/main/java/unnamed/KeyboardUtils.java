/*
 * Shows and hides the soft keyboard for a given view, and gives a rough check of whether input is
 * active in an Activity. Showing is deferred through ThreadUtils.postToUiThreadDelayed, so focus
 * and the showSoftInput call happen later, while hiding runs at once on the calling thread. Every
 * path catches and prints exceptions instead of passing them to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ThreadUtils;

public class KeyboardUtils {

    /**
     * fouce the keyboard be show
     *
     * @param context
     * @param editText
     * @param delayMillis
     */
    public static void fouceOnEditView(Context context, final View editText, long delayMillis) {
        if (context == null) {
            return;
        }
        if (editText == null) {
            return;
        }
        // A negative delay makes the call do nothing, with no focus change and no keyboard.
        if (delayMillis < 0) {
            return;
        }

        // The InputMethodManager is fetched now and captured by the posted Runnable, so a null
        // result simply skips the show step later.
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        ThreadUtils.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Focus is requested first because the input method manager only shows the
                    // keyboard for the view that currently holds input focus.
                    editText.requestFocus();
                    if (imm != null) {
                        imm.showSoftInput(editText, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delayMillis);
    }

    public static void fouceOnEditView(Context context,View editText) {
        // Fixed 500 ms delay before focusing and showing.
        fouceOnEditView(context,editText, 500);
    }

    /**
     * hide the softkeybord
     *
     * @param context
     * @param editText
     */
    public static void hideOnEditView(Context context, View editText) {
        if (context == null) {
            return;
        }
        if (editText == null) {
            return;
        }

        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hiding goes by the view's window token, so any view in the same window works,
                // not only the one that has focus.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isInputShow(Activity activity) {
        if (ActivityUtils.isNull(activity)) {
            return false;
        }
        boolean isInputShow = false;
        try {
            View decorView = activity.getWindow().peekDecorView();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (decorView != null) {
                    // The result comes from focus state, not from a measured keyboard: it is true
                    // whenever the input method manager reports active and the window has a
                    // focused view. It is false on any exception, a missing decor view or a null
                    // manager.
                    if (imm.isActive() && activity.getWindow().getCurrentFocus() != null) {
                        isInputShow = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isInputShow;
    }
}
