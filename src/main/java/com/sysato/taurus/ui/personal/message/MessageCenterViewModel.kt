/*
 * A view model for the message center whose logMessageCenter takes event fields but performs no
 * work.
 */
package com.sysato.taurus.ui.personal.message

import android.app.Application
import com.sysato.taurus_base.base.BaseViewModel

class MessageCenterViewModel(application: Application) : BaseViewModel(application) {

    fun logMessageCenter(
        action: String,
        elementName: String, elementId: Long? = null,
        value: String? = null,
        extra: String? = null,
    ) {
    }

}
