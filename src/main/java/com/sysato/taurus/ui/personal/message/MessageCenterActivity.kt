/*
 * An activity that hosts a single MessageAlertFragment in its content container. When it is
 * delivered a new intent, it rebroadcasts the intent's "KeyExtras" string as a MessageRefreshEvent
 * on the "refresh_message_event" bus.
 */
package com.sysato.taurus.ui.personal.message

import android.content.Intent
import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.personal.message.fragment.MessageAlertFragment
import com.sysato.taurus_base.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.MessageCenterBinding
import unnamed.MessageRefreshEvent

class MessageCenterActivity : BaseActivity<MessageCenterBinding, MessageCenterViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_message_center
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun pageName(): String {
        return "message_center"
    }


    override fun initData() {
        initViewPager()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The extra may be absent, so a null value can reach MessageRefreshEvent.
        val extra = intent?.getStringExtra("KeyExtras")
        val event = MessageRefreshEvent(extra)
        LiveEventBus.get<MessageRefreshEvent>("refresh_message_event").post(event)
    }

    private fun initViewPager() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, MessageAlertFragment.instance)
        // Unlike commit, this does not throw once state is saved, at the cost of possibly losing
        // the transaction.
        transaction.commitAllowingStateLoss()
    }
}
