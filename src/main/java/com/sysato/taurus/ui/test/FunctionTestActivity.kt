/*
 * Opens the screen built from activity_function_test with a FunctionTestViewModel through the base
 * activity. start() launches it from any Context with an explicit Intent that carries no extras.
 */
package com.sysato.taurus.ui.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import unnamed.FunctionTestBinding

class FunctionTestActivity : BaseActivity<FunctionTestBinding, FunctionTestViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FunctionTestActivity::class.java))
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_function_test
    }

    override fun initVariableId(): Int {
        // data binding variable id of the view model
        return BR.viewModel
    }
}
