/* Stand-in for Android-PickerView (not served by the registry): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the confirmed choice. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
