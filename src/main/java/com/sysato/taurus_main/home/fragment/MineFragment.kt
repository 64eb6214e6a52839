/*
 * A plain "mine" tab that only supplies its layout resource and a binding variable id to
 * BaseFragment, with no logic of its own.
 */
package com.sysato.taurus_main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus_main.BR
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_main.R
import unnamed.MineFragmentBinding

/**
 * 我的
 */
class MineFragment : BaseFragment<MineFragmentBinding, BaseViewModel>() {

    /**
     * Returns the layout id to inflate; the inflater, container and saved state are ignored.
     */
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_mine

    override fun initVariableId(): Int = BR.viewModel
}
