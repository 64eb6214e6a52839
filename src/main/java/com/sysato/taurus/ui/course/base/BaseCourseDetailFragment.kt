/*
 * Keeps the course detail for a course detail screen and passes it to a CourseDetailViewModel2.
 * getCommonBundle writes the detail under "detail" and a page name under "pageName", and
 * setArguments reads the detail back as soon as arguments are set. initData then copies the detail
 * and page name into the view model, or finishes through the view model when no detail arrived;
 * refresh can replace the detail later.
 */
package com.sysato.taurus.ui.course.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.utils.ActivityUtils

abstract class BaseCourseDetailFragment<V : ViewDataBinding, VM : CourseDetailViewModel2> : BaseFragment<V, VM>() {

    var mCourseDetailInfo: NewCourseDetailInfo? = null
        protected set


    var container: View? = null


    /**
     * A null argument returns early, so the detail already held in both the fragment and the view
     * model stays in place.
     */
    open fun refresh(courseDetailInfo: NewCourseDetailInfo?) {
        if (courseDetailInfo == null) {
            return
        }
        mCourseDetailInfo = courseDetailInfo
        viewModel.setCourseDetailInfo(courseDetailInfo)
    }

    /**
     * If the new bundle has no "detail" entry, the cached detail becomes null, and initData will
     * then finish the page.
     */
    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        arguments?.let {
            mCourseDetailInfo = it.getSerializable("detail") as NewCourseDetailInfo?
        }
    }

    override fun initData() {
        super.initData()
        if (ActivityUtils.isNull(activity)) {
            return
        }
        // With no detail the page is closed through the view model, and the page name is never
        // copied.
        if (mCourseDetailInfo == null) {
            viewModel.finish()
            return
        }
        arguments?.getString("pageName")?.let {
            viewModel.mPageName = it
        }
        viewModel.setCourseDetailInfo(mCourseDetailInfo!!)
    }

    override fun isReportBuriedPoint(): Boolean {
        return false
    }

    open fun needShow() = true

    companion object {
        /**
         * The keys written here must match the ones read in setArguments and initData.
         */
        fun getCommonBundle(courseDetailInfo: NewCourseDetailInfo?, pageName: String): Bundle {
            return Bundle().apply {
                putSerializable("detail", courseDetailInfo)
                putString("pageName", pageName)
            }
        }
    }
}
