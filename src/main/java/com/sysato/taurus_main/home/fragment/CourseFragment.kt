/*
 * A plain training tab that only supplies its layout resource and a binding variable id to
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
import unnamed.CourseFragmentBinding

/**
 * 训练
 */
class CourseFragment : BaseFragment<CourseFragmentBinding, BaseViewModel>() {

    /**
     * Returns the layout id to inflate; the inflater, container and saved state are ignored here.
     */
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_course

    override fun initVariableId(): Int = BR.viewModel
}
