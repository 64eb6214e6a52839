/*
 * Holds an action back until turnOn is called, then posts it to the UI thread after delay
 * milliseconds. Once turned on, later actions are posted straight away, still with the delay.
 */
package unnamed

import com.sysato.taurus_base.utils.ThreadUtils

class DelayedTrigger(val delay: Long = 0) {
    private var pendingAction: (() -> Unit)? = null
    private var turnedOn: Boolean = false

    @Synchronized
    fun doWhenOn(action: () -> Unit) {
        if (turnedOn) {
            doDelay(action)
        } else {
            // A newer pending action replaces an older one, so only the last action before turnOn
            // runs.
            pendingAction = action
        }
    }

    @Synchronized
    fun turnOn() {
        turnedOn = true
        (pendingAction)?.let { doDelay(it) }
        pendingAction = null
    }

    fun doDelay(action: () -> Unit) {
        ThreadUtils.postToUiThreadDelayed({ action() }, delay)
    }
}
