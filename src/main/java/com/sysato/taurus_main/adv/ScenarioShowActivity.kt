/*
 * Shows one scenario card full screen. The card arrives as JSON in an intent extra and is parsed
 * into the view model's data, both on creation and on every later intent. The view model is given
 * a callback that finishes this activity, and opening and closing use bottom-slide animations.
 */
package com.sysato.taurus_main.adv

import android.content.Intent
import android.os.Bundle
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.ScenarioShow
import unnamed.JsonParser
import unnamed.ScenarioShowBinding

class ScenarioShowActivity : BaseActivity<ScenarioShowBinding, ScenarioShowViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scenario_show
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart rather than at launch, so this transition is requested each time the
        // activity starts.
        overridePendingTransition(R.anim.bottom_activity_anim_in, R.anim.bottom_activity_anim_silent)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the slide-out replaces the default closing transition; 0
        // gives the activity underneath no entering animation.
        overridePendingTransition(0, R.anim.bottom_activity_anim_out)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        binding.closeButton.setOnClickListener(SafeClickListener {
            finish()
        })
    }

    override fun initData() {
        super.initData()

        handleIntent(intent)
        // The view model's CTA command calls this closer to dismiss the screen once it has routed
        // to the link.
        viewModel.setActivityCloser { finish() }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored, leaving the previously parsed card in place.
        intent?.let { handleIntent(it) }
    }

    /**
     * Returns null when there are no extras or the key is absent; a non-String value under this
     * key makes the cast throw.
     */
    fun handleIntent(intent: Intent): Unit? {
        return intent.extras?.get("com.sysato.taurus_main.adv.KEY_SCENARIO_SHOW_CONTENT")?.let {
            val data = it as String
            viewModel.data = JsonParser.getParser().fromJson(data, ScenarioShow.ScenarioShowCard::class.java)
        }
    }
}
