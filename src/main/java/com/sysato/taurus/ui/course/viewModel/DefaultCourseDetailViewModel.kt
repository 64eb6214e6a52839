/*
 * Adds no behaviour; a final subclass of CourseDetailViewModel2.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application

class DefaultCourseDetailViewModel(application: Application) : CourseDetailViewModel2(application)
