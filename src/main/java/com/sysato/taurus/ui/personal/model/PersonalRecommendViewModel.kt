/*
 * Backs a settings screen with two switches, course recommendations and "haveAFITUREDay", held in
 * observable fields for data binding. getRecommendSetting loads the stored values through
 * TaurusRepository, and its callback copies each known field into the switches; a failed load
 * raises isErrorEvent instead. Each click handler sets its switch at once and then sends the
 * change. The matching callback acts only on failure, flipping the switch back to the opposite of
 * what was sent. All callback work is posted to the UI thread through viewModelScope before it
 * touches the observables.
 */
package com.sysato.taurus.ui.personal.model

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.UserSettings
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.utils.AppContextHolder
import unnamed.LoginAwareSubscriber
import unnamed.SingleLiveEvent

class PersonalRecommendViewModel(application: Application) : BaseViewModel(application) {

    //推荐课程Tips
    var recommendSubTip = ObservableField(AppContextHolder.getContext().getString(R.string.recommend_course_tip_close))

    //推荐课程开关
    var recommendIsCheck = ObservableBoolean(false)

    //塑形日开关
    var sysatoDayIsCheck = ObservableBoolean(false)

    /**
     * One-shot signal for the view: false after a successful load, true when the load fails.
     */
    val isErrorEvent = SingleLiveEvent<Boolean>()

    fun getRecommendSetting() {
        val map = HashMap<String, Any>()
        // Only settings under the RECOMMEND business code are requested, and the result arrives in
        // RecommendSettingsCallback.
        map["bizCode"] = "RECOMMEND"
        TaurusRepository.getInstance().getUserSettings(map, RecommendSettingsCallback())
    }

    fun setCourseRecommendTip(isCheck: Boolean) {
        recommendSubTip.set(AppContextHolder.getContext().getString(if (isCheck) R.string.recommend_course_tip_open else R.string.recommend_course_tip_close))
    }

    fun onCourseRecommendClick(isCheck: Boolean) {
        // Set before the request goes out so the switch reacts immediately;
        // CourseRecommendCallback.onError undoes it if the request fails.
        recommendIsCheck.set(isCheck)
        setCourseRecommendTip(isCheck)
        // Sent as a list of field/value maps, here holding one entry such as
        // {field=courseRecommendInSlim, value=true}.
        val list = ArrayList<HashMap<String, Any>>()
        val map = HashMap<String, Any>()
        map["field"] = "courseRecommendInSlim"
        map["value"] = isCheck
        list.add(map)
        TaurusRepository.getInstance().requestUserSettings(list, CourseRecommendCallback(isCheck))
    }

    fun onSysatoDayClick(isCheck: Boolean) {
        sysatoDayIsCheck.set(isCheck)
        val list = ArrayList<HashMap<String, Any>>()
        val map = HashMap<String, Any>()
        map["field"] = "haveAFITUREDay"
        map["value"] = isCheck
        list.add(map)
        TaurusRepository.getInstance().requestUserSettings(list, SysatoDayCallback(isCheck))
    }

    inner class RecommendSettingsCallback : LoginAwareSubscriber<UserSettings>(this@PersonalRecommendViewModel) {

        override fun onSuccess(t: UserSettings?) {
            super.onSuccess(t)
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                isErrorEvent.value = false
                val list = t?.settings

                list?.forEach {
                    // Null entries and entries without a field name are skipped, and unknown field
                    // names fall through the when and change nothing.
                    it ?: return@forEach
                    val field = it.field ?: return@forEach
                    when (field) {
                        "courseRecommendInSlim" -> {
                            val isCheck = it.value as Boolean
                            setCourseRecommendTip(isCheck)
                            recommendIsCheck.set(isCheck)
                        }

                        "haveAFITUREDay" -> {
                            val isCheck = it.value as Boolean
                            sysatoDayIsCheck.set(isCheck)
                        }

                    }

                }
            }
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            super.onError(errorCode, errorMsg)
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                isErrorEvent.value = true
            }
        }
    }

    /**
     * isChecked is the value that was sent. With no success override, the switch keeps the state
     * that onCourseRecommendClick already set.
     */
    inner class CourseRecommendCallback(private val isChecked: Boolean) : LoginAwareSubscriber<Void>(this@PersonalRecommendViewModel) {

        override fun onError(errorCode: String?, errorMsg: String?) {
            super.onError(errorCode, errorMsg)
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                // Reverts by negating what was sent: a failed attempt to turn the setting on
                // (true) sets it back to false, along with the closed tip text.
                val isCheck = !isChecked
                recommendIsCheck.set(isCheck)
                setCourseRecommendTip(isCheck)
            }
        }
    }

    inner class SysatoDayCallback(private val isChecked: Boolean) : LoginAwareSubscriber<Void>(this@PersonalRecommendViewModel) {

        override fun onError(errorCode: String?, errorMsg: String?) {
            super.onError(errorCode, errorMsg)
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                // Same rollback as CourseRecommendCallback, but this setting has no tip text to
                // restore.
                val isCheck = !isChecked
                sysatoDayIsCheck.set(isCheck)
            }
        }
    }
}
