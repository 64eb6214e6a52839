/*
 * Screen that shows a title and a body text received as intent extras, with a back button that
 * closes it.
 */
package com.sysato.taurus_common.widget

import android.content.Intent
import android.os.Bundle
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.BR
import com.sysato.taurus_common.R
import unnamed.SimpleIntroBinding

/**
 * Description: 简单简介页面
 */
class SimpleIntroActivity : BaseActivity<SimpleIntroBinding, BaseViewModel>() {
    companion object {
        const val EXTRA_TITLE = "com.sysato.taurus_common.widget.SimpleIntroActivity.title"
        const val EXTRA_CONTENT = "com.sysato.taurus_common.widget.SimpleIntroActivity.content"

        /**
         * Starts from the activity AppManager reports as current, so one must exist; content may
         * be null.
         */
        fun show(title: String, content: String?) {
            val activity = AppManager.getAppManager().currentActivity()
            val introIntent = Intent(activity, SimpleIntroActivity::class.java)
            introIntent.putExtra(EXTRA_TITLE, title)
            introIntent.putExtra(EXTRA_CONTENT, content)
            activity.startActivity(introIntent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_simple_intro

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        // A missing extra gives null, which the text views show as empty.
        binding.tvTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.tvContent.text = intent.getStringExtra(EXTRA_CONTENT)
        // The back image closes the screen the same way the system back button does.
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }
}
