/* Stand-in for AndroidAutoSize (not served by the registry): only the members this app calls; it changes no density. */
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
