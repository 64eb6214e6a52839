/*
 * Launched through start() with a plain explicit Intent, this screen sets an empty LinearLayout as
 * its whole content and uses no binding or view model.
 */
package com.sysato.taurus.ui.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity

class RouteIndexActivity : FragmentActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RouteIndexActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this))
    }
}
