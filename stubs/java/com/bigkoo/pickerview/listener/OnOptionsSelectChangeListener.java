/* Stand-in for Android-PickerView (not served by the registry): only the members this app calls. */
package com.bigkoo.pickerview.listener;

/** Receives the positions of the three wheels whenever one of them is moved. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
