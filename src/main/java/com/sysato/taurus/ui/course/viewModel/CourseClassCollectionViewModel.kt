/*
 * Exposes the collection subject attached to the course detail held by the parent view model: its
 * title text, its cover, and a route that opens it, with display and click tracking.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Activity
import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.CourseSubjectTracker
import com.sysato.taurus_base.base.AppManager
import unnamed.RouteNavigator

class CourseClassCollectionViewModel(application: Application) :
    CourseDetailViewModel2(application) {

    var tracker: CourseSubjectTracker? = null

    //课程详情更新后创建合集埋点并上报曝光
    val courseDetailObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val courseDetailInfo = (sender as ObservableField<NewCourseDetailInfo>).get()
            if (courseDetailInfo == null) {
                return
            }
            courseDetailInfo.subject?.let {
                // Each update that carries a subject replaces the tracker and reports its display
                // again.
                tracker = CourseSubjectTracker(null, 0, it)
                tracker?.trackDisplay()
            }
        }
    }

    /**
     * This runs after courseDetailObserver is initialised, because the property initialisers above
     * it run first.
     */
    init {
        mCourseDetailInfo.addOnPropertyChangedCallback(courseDetailObserver)
    }

    fun getApp(): Activity = AppManager.getAppManager().currentActivity()

    fun getSubject() = mCourseDetailInfo.get()?.subject

    fun getClassCollectionText() = getSubject()?.name?.let {
        val text = getApp().getString(R.string.new_course_collection_title)
        String.format(text, it)
    }

    val classCollectionCover: String?
        get() = getSubject()?.previewImage

    fun openClassCollection() {
        getSubject()?.let {
            RouteNavigator.open(getApp(), "sysato://flutter/collection/detail?subjectId=${it.id}")
            // The click is tracked only if a detail with a subject has already reached the
            // observer. Otherwise the route still opens without tracking.
            tracker?.trackClick()
        }
    }

    fun getLogoRoundRadius(): Float {
        return 4f
    }
}
