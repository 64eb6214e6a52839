/*
 * Turns push messaging on and off through the IterableApi singleton on the UI thread. register
 * first sets the logged-in account's email and then registers for push. unregister only disables
 * push.
 */
package com.sysato.taurus_base.base.data

import com.sysato.taurus_base.utils.CoroutinesUtils
import com.iterable.iterableapi.IterableApi

object IterableHelper {
    fun register() {
        CoroutinesUtils.runOnUiThread {
            IterableApi.getInstance().run {
                setEmail(
                    LoginManager.getInstance().getAccountInfo().userInfo.email
                )
                registerForPush()
            }
        }
    }

    fun unregister() {
        CoroutinesUtils.runOnUiThread {
            IterableApi.getInstance().run {
                disablePush()
            }
        }
    }
}
