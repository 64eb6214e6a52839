/*
 * Keeps at most one shared CommonDialog for the whole app and shows it on the UI thread. A later
 * call reuses that dialog when it belongs to the same context, and otherwise dismisses it and
 * builds a new one. New dialogs are always attached to the foreground activity that AppManager
 * reports, not to the context the caller passes in.
 */
package com.sysato.taurus.utils;

import android.app.Activity;
import android.content.Context;

import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ThreadUtils;

import unnamed.CommonDialog;

public class DialogManager {

    /**
     * Reads and writes from showDialog happen inside runnables on the UI thread, and resetDialog
     * clears this field directly.
     */
    private CommonDialog dialog;

    private DialogManager() {
    }


    /**
     * The holder class creates the single instance lazily and thread-safely when getInstance first
     * touches it.
     */
    private static class InstanceHolder {
        private static final DialogManager INSTANCE = new DialogManager();
    }

    public static DialogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void showDialog(final Context context, final String title, final String content, final String sureText,
                           final String cancelText, final String singleConfirmTxt,
                           final CommonDialog.DialogActionCallback callback, final int contentG, final boolean isHideSelect,
                           final boolean canTouchDismiss, final boolean canCancel) {
        ThreadUtils.runOnUiThread(new Runnable() {// 更新UI  在UI线程中执行
            @Override
            public void run() {
                // With no existing dialog, context is ignored, even when it is null, and
                // createDialog uses the current activity.
                if (dialog == null) {
                    createDialog(title, content, sureText, cancelText, singleConfirmTxt, callback,
                            contentG, isHideSelect, canTouchDismiss, canCancel);
                } else {
                    if (context == null) {
                        return;
                    }
                    // This is an identity comparison. A matching context gets the existing dialog
                    // refilled in place with the new texts and callback, and shown again if it is
                    // hidden.
                    if (dialog.getDialogContext() == context) {
                        dialog.resetConfirmDialog(title, content, sureText, cancelText, singleConfirmTxt,
                                callback, isHideSelect, contentG, canTouchDismiss, canCancel);
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    } else {
                        // A different context dismisses the old dialog before a fresh one is built
                        // on the current activity.
                        resetDialog();
                        createDialog(title, content, sureText, cancelText, singleConfirmTxt, callback,
                                contentG, isHideSelect, canTouchDismiss, canCancel);
                    }
                }
            }
        });
    }

    public void showDialog(Context context, int title, int content, int sureText,
                           CommonDialog.DialogActionCallback callback, int contentG, boolean isHideSelect,
                           boolean canTouchDismiss, boolean canCancel) {
        String sure = context.getString(sureText);
        showDialog(context, context.getString(title), context.getString(content), sure, null, sure,
                callback, contentG, isHideSelect, canTouchDismiss, canCancel);
    }

    private void createDialog(String title, String content, String sureText, String cancelText, String singleConfirmTxt, CommonDialog.DialogActionCallback callback, int contentG, boolean isHideSelect, boolean canTouchDismiss, boolean canCancel) {
        try {
            // If there is no current activity, dialog stays null and nothing is shown. Any
            // exception while building or showing is printed and swallowed.
            Activity activity = AppManager.getAppManager().currentActivity();
            if (ActivityUtils.isNotNull(activity)) {
                dialog = new CommonDialog(activity)
                        .setTitle(title)
                        .setContent(content)
                        .setHideSelect(isHideSelect)
                        .setBtnSureTxt(sureText)
                        .setCancelTxt(cancelText)
                        .setSingleConfirmTxt(singleConfirmTxt)
                        .setContentGravity(contentG)
                        .setCanTouchDismiss(canTouchDismiss)
                        .setCanCancel(canCancel)
                        .setClickCallBack(callback);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetDialog() {
        try {
            // Dismissal errors are printed, and the field is cleared either way, so the next
            // showDialog builds a new dialog.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = null;
    }

}
