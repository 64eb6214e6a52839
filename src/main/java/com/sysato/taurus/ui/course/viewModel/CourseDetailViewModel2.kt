/*
 * Extends the course detail view model with UI events and display checks. startCourse and
 * chooseDevice raise flags in a CourseUiState holder that the UI observes. The other methods
 * answer display questions from mCourseDetailInfo and the signed-in user's membership.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.sysato.taurus_common.datasource.data.UserInfoManager

open class CourseDetailViewModel2(application: Application) : CourseDetailViewModel(application) {

    private var uiState = CourseUiState()

    /**
     * Assigning a new CourseUiState replaces both observables, so observers still bound to the old
     * instance stop receiving these events.
     */
    var mUc:CourseUiState
        set(value) {
            uiState = value
        }
        get() {
            return uiState
        }


    fun startCourse() {
        // ObservableBoolean only notifies when the value changes, so calling this again while the
        // flag is still true fires no callback.
        mUc.mStartCourse.set(true)
    }

    fun chooseDevice(){
        mUc.mChooseDevice.set(true)
    }

    /**
     * True only when equipmentMall has at least one character; missing info, advertisement or mall
     * text all give false.
     */
    fun showSearchParts(): Boolean =  mCourseDetailInfo.get()?.run {
        val size = this.advertisement?.equipmentMall?.length
        size != null && size > 0
    } ?: false


    /**
     * Non-members always need VIP. For members, unknown course info or membership counts as
     * member-only content. That is then paired with isUserMember; for example, a course with
     * isMember false gives false.
     */
    fun needBuyVip(): Boolean {
        return if (UserInfoManager.getInstance().personalInfo.isNotMember) {
            true
        } else {
            val needVip = mCourseDetailInfo.get()?.let {
                return@let it.contentMember?.isMember ?: true
            }
                    ?: true
            return needVip && !UserInfoManager.getInstance().personalInfo.isUserMember
        }
    }

    fun needShowDeviceChoose(): Boolean {
        // Missing detail info or flag hides the device chooser.
        return mCourseDetailInfo.get()?.contentInfo?.enableMobile ?: false
    }


    /**
     * 对外暴露的状态监听集合体
     */
    class CourseUiState {
        /**
         * 开始训练信息
         */
        var mStartCourse = ObservableBoolean()

        /**
         * 选择设备
         */
        var mChooseDevice = ObservableBoolean()
    }
}
