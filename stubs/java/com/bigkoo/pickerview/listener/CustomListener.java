/* Stand-in for Android-PickerView (not served by the registry): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the caller's own picker layout once it is inflated. */
public interface CustomListener {
    void customLayout(View v);
}
