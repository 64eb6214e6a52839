/*
 * Hosts FlutterBoost pages in a native activity. The "animation" intent extra is read once in
 * onCreate and checked again in finish. When it equals "bottom_up_down", the page slides up from
 * the bottom on entry and down on exit. The status bar is made translucent at creation and set to
 * dark mode after every resume.
 */
package com.sysato.taurus.intl.flutter.activity

import android.os.Bundle
import com.sysato.taurus.intl.flutter.R
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.sysato.taurus_base.utils.StatusBarUtils

open class FlutterContainerActivity : FlutterBoostActivity() {

    /**
     * Kept as a field because finish needs the value after onCreate has run.
     */
    private var animation: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.animation = intent.getStringExtra("animation")
        if (this.animation == "bottom_up_down") {
            this.overridePendingTransition(R.anim.anim_bottom_up, R.anim.anim_no)
        }
        StatusBarUtils.setTransparent(this)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Reapplied on each resume so the status bar style holds after returning from other
        // screens.
        StatusBarUtils.setLightMode(this)
    }

    override fun finish() {
        // The transition is overridden after super.finish so that it applies to this close.
        super.finish()
        if (this.animation == "bottom_up_down") {
            this.overridePendingTransition(R.anim.anim_no, R.anim.anim_bottom_down)
        }
    }
}
