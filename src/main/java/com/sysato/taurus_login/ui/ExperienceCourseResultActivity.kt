/*
 * Shows the result of the experience course and lets the user carry on from it. The intent
 * supplies a record id and a content id. retryInit uses them to pick one of three requests: fetch
 * the record, recover it, or skip the course. Each request ends in showLayoutRoot, which switches
 * between the result layout with its duration and the error layout, whose retry button runs
 * retryInit again. The next button marks the course complete. It then routes by the user's member
 * subscription info, taken from the cache or fetched, to the all-set screen or to the
 * welcome-to-family route, and closes this screen.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.utils.StringUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.MemberSubscriptionInfoVO
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_login.BR
import com.sysato.taurus_login.R
import com.sysato.taurus_login.datasource.entity.ExprienceCourseRecord
import unnamed.AccountRepository
import unnamed.ExperienceCourseResultBinding
import unnamed.LoginAwareSubscriber
import unnamed.RouteNavigator
import unnamed.TimeUtils

@Route(path = "/taurusLogin/ExperienceCourseResultActivity")
class ExperienceCourseResultActivity : BaseActivity<ExperienceCourseResultBinding, BaseViewModel>() {

    private var mContentId: String? = null
    private var mRecordId: String? = null

    override fun pageName(): String {
        return "welcome_class_result "
    }

    override fun initData() {
        // The "id" extra becomes the record id and "KeyExtras" the content id, and retryInit picks
        // a request from these two.
        mRecordId = intent.getStringExtra("id")
        mContentId = intent.getStringExtra("KeyExtras")
        retryInit()
        // Closes the ExperienceCourseActivity that led here, so this screen is not stacked on top
        // of it.
        AppManager.getAppManager().finishActivity(ExperienceCourseActivity::class.java)
    }

    /**
     * The log fields are added only when a content id is present. connect_state reflects the
     * device connection at the moment the page is logged.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val map: MutableMap<String, String?> = HashMap()
        if (mContentId != null) {
            map["content_id"] = mContentId!!
            map["record_id"] = mRecordId
            if (DeviceConnectHelper.getInstance().isConnected) map["connect_state"] =
                "connected" else map["connect_state"] = "disconnected"
        }
        @Suppress("UNCHECKED_CAST")
        return map as MutableMap<String, String>
    }

    /**
     * The record id wins over the content id. For example, with only "KeyExtras" = "42",
     * recoverRecord(42) runs. With neither extra, the course is skipped with no record, and the
     * duration shows zero.
     */
    fun retryInit() {
        if (mRecordId != null) {
            getRecourdDetail(mRecordId!!)
        } else {
            if (mContentId != null) {
                // The content id must be numeric text, because toLong throws on anything else.
                recoverRecord( mContentId!!.toLong())
            } else {
                skipOnbaroding(null)
            }
        }
    }

    fun recoverRecord (contentId:Long) {
        AccountRepository.recoverRecord(contentId, object : LoginAwareSubscriber<ExprienceCourseRecord>(viewModel) {
            override fun onSuccess(data: ExprienceCourseRecord?) {
                showLayoutRoot(true, null)
                binding.layoutDurationTotal.visibility = View.VISIBLE
                // A missing record or workout record counts as a duration of 0.
                binding.tvDuration.text = TimeUtils.formatHourMinAtLeastOne(
                    if (data?.workoutRecord == null) 0L else data?.workoutRecord!!.effectiveDuration)
            }

            override fun onError(errCode: String?, errMsg: String?) {
                super.onError(errCode, errMsg)
                showLayoutRoot(false, errMsg)
            }
        })
    }

    /**
     * Exactly one of the two layouts is visible at a time. The error text is replaced only when a
     * non-empty message comes in, so an empty or null message keeps the previous tip.
     */
    fun showLayoutRoot(isShow: Boolean, errMsg: String?) {
        if (isShow) {
            binding.layoutRoot.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
        } else {
            binding.layoutRoot.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
            if (!StringUtils.isEmpty(errMsg)) binding.tvMsgTips.text = errMsg
        }
    }

    /**
     * A null record shows the no-workout-records error. A completed workout shows its effective
     * duration. An unfinished one is sent on to skipOnbaroding, which shows that record's duration
     * once the skip succeeds.
     */
    fun getRecourdDetail(recordId: String) {
        AccountRepository.getExprienceCourseRecord(recordId.toLong(), object : LoginAwareSubscriber<ExprienceCourseRecord>(viewModel) {
            override fun onSuccess(data: ExprienceCourseRecord?) {
                if (data == null) {
                    showLayoutRoot(false,  getString(R.string.no_workout_records))
                } else {
                    if (data.workoutRecord.completed) {
                        binding.layoutDurationTotal.visibility = View.VISIBLE
                        binding.tvDuration.text =
                            TimeUtils.formatHourMinAtLeastOne(data.workoutRecord.effectiveDuration)
                        showLayoutRoot(true, null)
                    } else {
                        skipOnbaroding(data)
                    }
                }
            }

            override fun onError(errCode: String?, errMsg: String?) {
                super.onError(errCode, errMsg)
                showLayoutRoot(false, errMsg)
            }
        })
    }

    /**
     * The record is used only for the duration shown after success. With a null record the
     * duration shows zero.
     */
    fun skipOnbaroding (record: ExprienceCourseRecord?) {
        AccountRepository.skipOnboardingCourse(object :
            LoginAwareSubscriber<Void>(viewModel) {
            override fun onSuccess(data : Void?) {
                showLayoutRoot(true, null)
                binding.layoutDurationTotal.visibility = View.VISIBLE
                binding.tvDuration.text = TimeUtils.formatHourMinAtLeastOne(
                        if (record?.workoutRecord == null) 0L else record?.workoutRecord!!.effectiveDuration)
            }

            override fun onError(errCode: String?, errMsg: String?) {
                super.onError(errCode, errMsg)
                showLayoutRoot(false, errMsg)
            }

        })
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    /**
     * 获取下一步动作
     */
    fun getNextStep() {
        // The cached subscription info is used when present, so the network request is made only
        // when it is missing.
        val info = UserInfoManager.getInstance().personalInfo
        var vo: MemberSubscriptionInfoVO? = info.memberSubscriptionInfoVO
        if (vo != null) {
            gotoNextAct(vo)
        } else {
            CommonRepository.getMyUserPageInfo(object :
                LoginAwareSubscriber<PersonalInfo?>() {
                override fun isShowToast(): Boolean {
                    return false
                }

                override fun onSuccess(data: PersonalInfo?) {
                    super.onSuccess(data)
                    if (data != null) {
                        vo = data.memberSubscriptionInfoVO
                        if (vo != null) {
                            gotoNextAct(vo!!)
                            return
                        }
                    }
                    goAllSetActivity()
                }

                // If the user page cannot be fetched, the flow falls back to the all-set screen.
                override fun onError(errCode: String?, errMsg: String?) {
                    super.onError(errCode, errMsg)
                    goAllSetActivity()
                }
            })
        }
    }

    fun gotoNextAct(vo: MemberSubscriptionInfoVO) {
        // Leaders go to the all-set screen and everyone else goes to the welcome-to-family route.
        // Either way this activity finishes.
        if (vo.leader) {
            goAllSetActivity()
        } else {
            goWelcomeToFamily()
        }
    }

    fun goWelcomeToFamily() {
        val currentActivity = AppManager.getAppManager().currentActivity()
        // The route is opened from the current top activity as reported by AppManager, and not
        // from this instance.
        RouteNavigator.open(currentActivity, "sysato://flutter/misc/welcome_to_family")
        finish()
    }

    fun goAllSetActivity() {
        startActivity(AllSetActivity::class.java)
        finish()
    }

    fun completeExprienceCourse() {
        // The click is tracked before the request is sent. getNextStep runs only once completion
        // succeeds.
        PageTracker.track("click_confirm_button")
        AccountRepository.completeExprienceCourse(object :
            LoginAwareSubscriber<Void>(viewModel) {
            override fun onSuccess(data: Void?) {
                getNextStep()
            }
        })
    }

    override fun initViewObservable() {
        // Both buttons are wrapped in SafeClickListener. Retry runs the same request choice as the
        // first load.
        binding.btnNext.setOnClickListener(SafeClickListener { completeExprienceCourse() })
        binding.btnRetry.setOnClickListener(SafeClickListener { retryInit() })
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_experience_course_result
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Back presses are swallowed, since super is not called, so the user can leave only through
     * the next button.
     */
    override fun onBackPressed() {

    }
}
