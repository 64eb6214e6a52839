/*
 * A bare Activity whose only content is one empty FrameLayout, with no start helper.
 */
package com.sysato.taurus.ui.test

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

class SocketCommandIndexActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
