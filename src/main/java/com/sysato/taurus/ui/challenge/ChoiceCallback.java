/*
 * Callback for a choice popup: choice receives the tapped row's index, and cancel is called when
 * the popup closes.
 */
package com.sysato.taurus.ui.challenge;

public interface ChoiceCallback {
    void choice(int index);
    void cancel();
}
