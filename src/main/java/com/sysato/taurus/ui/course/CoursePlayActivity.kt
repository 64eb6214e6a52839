/*
 * Runs the phone-side controller screen for a course that plays on a separate playback device,
 * called Virgo in this code. The screen gets the course detail from the intent or fetches it by
 * id, then hands it to CourseViewModel and registers a progress callback on either CoursePlaySync
 * (challenge courses) or CoursePlayRecoverSync (all other courses). Each progress push drives the
 * UI: controller layout, time labels, section names and progress bar, tips text, error and upload
 * dialogs, and the move to the result page. Button presses go the other way, as view model
 * commands, and both sync callbacks are removed again in onDestroy.
 */
package com.sysato.taurus.ui.course

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.data.CoursePlayRecoverSync
import com.sysato.taurus.data.CoursePlaySync
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.LearnInfo
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.Sections
import com.sysato.taurus.entity.courserCase
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isCustomization
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.entity.trainSectionSize
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog
import com.sysato.taurus.ui.course.dialog.PreferenceSettingDialog
import com.sysato.taurus.ui.course.dialog.SensorExceptionDialog
import com.sysato.taurus.ui.course.viewModel.CourseViewModel
import com.sysato.taurus.ui.workout.ending.WorkoutEndingClassActivity
import com.sysato.taurus.widget.ControllerView
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_common.datasource.data.AppDataHolder
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_common.widget.TaurusTextView
import com.sysato.utils.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.ActivityCoursePlayBinding
import unnamed.ScheduleRouter
import unnamed.ClassResolver
import unnamed.FormatUtils
import unnamed.ListUtils
import unnamed.LoginAwareSubscriber
import unnamed.OnboardingManager
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.TimeUtils
import unnamed.WifiUtils
import unnamed.inVisible
import unnamed.visible

/**
 * Shares its state across the sync callbacks, the dialogs and the lifecycle methods, and keeps
 * most of it in CourseViewModel, such as the record id, the course detail, the completion flag and
 * the weak references to dialogs. The fields below are the few values kept on the activity itself.
 */
@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<ActivityCoursePlayBinding, CourseViewModel>(), CustomAdapt {
    var oldLearnInfo: LearnInfo? = null
    /**
     * Record id taken from the "id" extra and passed to the view model once the course detail is
     * known.
     */
    private var mRecordId: String? = null
    /**
     * Set when the user confirms leaving an ordinary course; onDestroy calls
     * viewModel.exitFeedback only while this is true, and completeTrain and the direct OUTRO exit
     * clear it.
     */
    var isMidwayOut = false
    /**
     * Read from the "MeasureCourse" extra; it is also forwarded to setCourseInfo and affects which
     * controller layout initCourseControllerType picks.
     */
    private var mIsMeasureCourse = false
    private var mIsExitCourseGoPreview = false
    /**
     * Section and sub-section matching the latest progress push, kept for the page log parameters;
     * both stay null until updateMovementInfo handles a non-customized course.
     */
    private var section: Sections? = null
    private var subSection: Sections.SubSectionsBean? = null
    /**
     * Content id of the loaded course, used in completeTrain to refresh that course's detail card;
     * it stays 0 until initPlayControl runs.
     */
    var courseId: Long = 0
    /**
     * Tracks which sync branch is active: the challenge callback sets it to true and the recover
     * callback sets it to false on every push.
     */
    var isChallenge = false
    var exitLearnDialg: CommonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while this window is visible, so a long class does not let the
        // screen time out.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    /**
     * Tells the AutoSize adapter to scale by height rather than width, with the 812dp value below
     * as the design height.
     */
    override fun isBaseOnWidth(): Boolean = false

    override fun getSizeInDp(): Float = 812F

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_course_play

    override fun initVariableId(): Int = BR.viewModel

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(
            this,
            ContextCompat.getColor(this, R.color.transparent),
            null
        )
    }

    override fun initStatusMode() =
        StatusBarUtils.setLightMode(this)

    override fun initData() {
        // Reads the launch options; the full course detail is optional and is preferred over the
        // id-only path when both are given.
        val courseDetailInfo = this.intent.getSerializableExtra("KeyExtras") as? NewCourseDetailInfo
        mIsMeasureCourse = intent.getBooleanExtra("MeasureCourse", false)
        mIsExitCourseGoPreview = intent.getBooleanExtra("exit_course_go_preview", false)
        val courseId = intent.getStringExtra("KeyExtrasData")
        mRecordId = this.intent.getStringExtra("id")
        // Shows controller status 7 and a loading text until initPlayControl or a sync push
        // replaces them.
        binding.vControl.updateControllerStatus(7)
        binding.sectionGroup.binding.controlText.text = getString(R.string.common_loading)
        // A missing detail with an empty id cannot load anything, so the screen closes at once;
        // the `!!` below is reached only after that emptiness check.
        if (courseDetailInfo == null) {
            if (StringUtils.isEmpty(courseId)) {
                finish()
                return
            }
            getCourseDetailIfNeed(courseId!!)
        } else {
            initPlayControl(courseDetailInfo, mIsMeasureCourse, mIsExitCourseGoPreview, mRecordId)
        }
    }

    /**
     * Fetches the course detail and continues into initPlayControl on success. A null body or an
     * error closes the screen. It is also called again when mRefreshDetailInfo fires, to reload a
     * different course id.
     */
    private fun getCourseDetailIfNeed(courseId: String) {
        TaurusRepository.getInstance().getCourseDetail(
            courseId.toLong(),
            object : LoginAwareSubscriber<NewCourseDetailInfo?>() {
                override fun onSuccess(courseDetail: NewCourseDetailInfo?) {
                    if (courseDetail == null) {
                        finish()
                        return
                    }
                    initPlayControl(
                        courseDetail,
                        mIsMeasureCourse,
                        mIsExitCourseGoPreview,
                        mRecordId
                    )
                }

                override fun onError(errorCode: String?, message: String?) {
                    super.onError(errorCode, message)
                    finish()
                }
            })
    }

    /**
     * Wires a loaded course into the screen. The view model gets the course first because
     * setSyncPlayProgress and the controller setup read it back through
     * viewModel.mCourseDetailInfo. Onboarding mode is passed only when the course is an experience
     * course and OnboardingManager reports onboarding in progress.
     */
    fun initPlayControl(
        courseDetailInfo: NewCourseDetailInfo,
        measureCourse: Boolean,
        exitCourseGoPreview: Boolean,
        recordId: String?
    ) {
        viewModel.setCourseInfo(
            courseDetailInfo,
            measureCourse,
            courseDetailInfo.contentInfo.experienceContent && OnboardingManager.isInOnboarding(),
            exitCourseGoPreview
        )
        binding.courseDetail = courseDetailInfo
        courseId = courseDetailInfo.contentInfo.contentId
        viewModel.setPlayRecordId(recordId)
        // Order: clear the views, register the sync callback, arm the first-sync flag so the first
        // challenge push builds the controller layout, then query volume, start the Virgo check
        // and attach the controller buttons.
        resetViewStatus()
        setSyncPlayProgress()
        viewModel.mIsFirstSyncFromVirgo = true
        viewModel.getVirgoVolume()
        viewModel.startVirgoCheck()
        setControllerCallback()
    }

    override fun initViewObservable() {
        // The settings dialog is told whether the course is live; isDestroyOnDismiss lets each
        // click build a fresh dialog.
        binding.bottomTabView.binding.settingButton.setOnClickListener(SafeClickListener {
            XPopup.Builder(this@CoursePlayActivity)
                .isDestroyOnDismiss(true)
                .asCustom(
                    PreferenceSettingDialog(
                        this,
                        viewModel.mCourseDetailInfo.isLive
                    )
                )
                .show()
            PageTracker.track("click_more_setting_button")
        })
        // Passes the program, content and record ids as strings, each null when the course detail
        // or the field is missing.
        binding.bottomTabView.binding.hrmDevicesButton.setOnClickListener(SafeClickListener {
            val hrmControllerDialog = HrmControllerDialog(this@CoursePlayActivity)
            val courseDetailInfo = viewModel.mCourseDetailInfo
            hrmControllerDialog.programId = courseDetailInfo?.program?.programId?.toString()
            hrmControllerDialog.contentId = courseDetailInfo?.contentInfo?.contentId?.toString()
            hrmControllerDialog.trainingRecordId = viewModel.mRecordId
            hrmControllerDialog.mDismissCallback = HrmDismissListener(this)
            hrmControllerDialog.show()
            PageTracker.track("click_configure_hrm_device")
        })

        binding.exitButton.setOnClickListener(SafeClickListener { clickExistOrBack() })

        binding.sensorExceptionLayout.setOnClickListener(SafeClickListener {
            SensorExceptionDialog(this@CoursePlayActivity).show()
        })
        // Shows the connection-error overlay together with the reconnect text. While the overlay
        // is visible, pause and section skips in the controller callback do nothing.
        viewModel.mShowReconnectView.observe(this, Observer { isShow: Boolean ->
            if (isShow) {
                binding.connectErrorView.visibility = View.VISIBLE
                binding.reconnectText.visibility = View.VISIBLE
            } else {
                binding.connectErrorView.visibility = View.GONE
                binding.reconnectText.visibility = View.GONE
            }
        })
        // Shown at most once at a time: if checkNetErrorDialogShowing reports a dialog already up,
        // nothing is rebuilt. Otherwise the controller is switched to the paused look (status 1)
        // and the retry counter is reset before a fresh dialog from netErrorDialog is shown.
        viewModel.mShowNetErrorDialog.observe(this, Observer { isShow: Boolean ->
            viewModel.trackPlayEvent("virgo_course_exception")
            dismissDialog()
            if (!viewModel.checkNetErrorDialogShowing()) {
                val netErrorDialog = netErrorDialog
                switchPlayPauseState(false)
                binding.vControl.postInvalidate()
                viewModel.mNowRetryTimes = 0
                PageTracker.log("showNetErrorDialog start show")
                netErrorDialog.show()
            }
        })
        viewModel.mNotifyUserPlayError.observe(
            this,
            Observer { isShow: Boolean ->
                viewModel.trackPlayEvent("virgo_course_exception")
                PageTracker.log("notifyUserPlayError show")
                // The play-error dialog replaces any network dialog still on screen, then takes
                // over the same weak slot in showUserPlayErrorDialog.
                if (viewModel.checkNetErrorDialogShowing()) {
                    viewModel.mNetErrorWeakDialog?.get()
                        ?.dismiss()
                }
                showUserPlayErrorDialog()
            }
        )
        viewModel.mShowReportFailedDialog.observe(
            this,
            Observer { isShow: Boolean -> showReportFailDialog() }
        )
        viewModel.mCompleteTrainEvent.observe(
            this,
            Observer { coursePlayProgress: CoursePlayProgress -> completeTrain(coursePlayProgress) }
        )
        // Only changes the status text; finishing a challenge is handled by the sync callback's
        // "finish" state.
        viewModel.mChallengeCompleteEvent.observe(
            this,
            Observer { isComplete: Boolean -> binding.sectionGroup.binding.controlText.setText(R.string.challenge_finished) })
        // Hides the host-restriction tip on any permission event; the string payload is ignored.
        LiveEventBus.get<String>(
            "controller_permission_event",
            String::class.java
        ).observe(
            this
        ) { o: String -> binding.bottomTabView.binding.vPermissionsFlag.visibility = View.GONE }
        // Resets the controller to status 7 while the course detail is fetched again for the given
        // id.
        viewModel.mRefreshDetailInfo.observe(this, Observer { courseId: String ->
            binding.vControl.updateControllerStatus(7)
            getCourseDetailIfNeed(courseId)
        })
    }

    /**
     * Ensures exactly one report-failed dialog: does nothing while one is showing, otherwise
     * dismisses and clears any old weakly held instance before building, storing and showing a new
     * one.
     */
    private fun showReportFailDialog() {
        if (!viewModel.checkReportFailedDialogShowing()) {
            if (viewModel.mReportFailedWeakDialog == null) {
                val commonDialog = initReportFailedDialog()
                viewModel
                    .mReportFailedWeakDialog = WeakReference(commonDialog)
                commonDialog.show()
            } else {
                val netDialog = viewModel
                    .mReportFailedWeakDialog?.get()
                netDialog?.dismiss()
                viewModel
                    .mReportFailedWeakDialog?.clear()
                val dialog = initReportFailedDialog()
                viewModel
                    .mReportFailedWeakDialog = WeakReference(dialog)
                dialog.show()
            }
        }
    }

    /**
     * Attaches the seek buttons and the ControllerView callbacks; it is called only after a course
     * is loaded, so commands always refer to a known course.
     */
    private fun setControllerCallback() {
        binding.bottomTabView.binding.fastForwardButton.setOnClickListener(SafeClickListener { view: View ->
            viewModel.sendControlForwardCommand("forward", 15000)
            hapticFeedback(view)
            PageTracker.track("click_fastforward_button") { hashMap -> hashMap.putAll(pageLogParams()) }
        })
        binding.bottomTabView.binding.retreatButton.setOnClickListener(SafeClickListener { view: View ->
            viewModel.sendControlForwardCommand("backward", 15000)
            hapticFeedback(view)
            PageTracker.track("click_rewind_button") { hashMap -> hashMap.putAll(pageLogParams()) }
        })
        binding.vControl.setPlayControllerCallback(object :
            ControllerView.PlayControllerCallback {
            override fun onPlay() {
                viewModel.sendControlCoursePlayCommand()
                PageTracker.track("click_play_button") { hashMap -> hashMap.putAll(pageLogParams()) }
            }

            // Pause and both section skips are ignored while the connection-error overlay is
            // visible; play and volume still go through.
            override fun onPause() {
                if (binding.connectErrorView.visibility
                    == View.VISIBLE
                ) {
                    return
                }
                viewModel.sendControlCoursePauseCommand()
                PageTracker.track("click_pause_button") { hashMap -> hashMap.putAll(pageLogParams()) }
            }

            override fun onNextPhase() {
                if (binding.connectErrorView.visibility
                    == View.VISIBLE
                ) {
                    return
                }
                // Asks for the movement after the current index; from index 2 the request targets
                // 3. Whether that index exists is left to the receiver.
                viewModel.sendPlayControlToVirgo(
                    "click_control_course_next_section",
                    "next",
                    viewModel.mNowMovementIndex + 1
                )
                hapticFeedback(binding.vControl)
                PageTracker.track("click_next_section_button") { hashMap -> hashMap.putAll(pageLogParams()) }
            }

            override fun onUpPhase() {
                if (binding.connectErrorView.visibility
                    == View.VISIBLE
                ) {
                    return
                }
                // Mirror of next: from index 2 the request targets 1, and from 0 it sends -1 as it
                // stands.
                viewModel.sendPlayControlToVirgo(
                    "click_control_course_prev_section",
                    "prev",
                    viewModel.mNowMovementIndex - 1
                )
                hapticFeedback(binding.vControl)
                PageTracker.track("click_previous_section_button") { hashMap -> hashMap.putAll(pageLogParams()) }
            }

            override fun onAddVolume() {
                viewModel.addVolume()
                hapticFeedback(binding.vControl)
                PageTracker.track("click_volume_up_button")
            }

            override fun onReduceVolume() {
                viewModel.reduceVolume()
                hapticFeedback(binding.vControl)
                PageTracker.track("click_volume_down_button")
            }

            // Only turns the HRM and setting tabs on; a false argument leaves them as they are.
            override fun onLoadingStatus(isShowSetting: Boolean) {
                if (isShowSetting) {
                    binding.bottomTabView.hrmField = true
                    binding.bottomTabView.settingField = true
                }
            }
        })
    }

    /**
     * FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even when the user has turned off
     * touch feedback system-wide.
     */
    private fun hapticFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    /**
     * Leaves the play screen once training is complete. The mCompleteTrain flag makes repeated
     * completion pushes a no-op. When the app is in the background the flag is reset and nothing
     * else happens, so a later push while in the foreground can finish the flow.
     */
    private fun completeTrain(coursePlayProgress: CoursePlayProgress) {
        if (viewModel.mCompleteTrain) {
            return
        }
        viewModel.mCompleteTrain = true
        viewModel.trackPlayEvent("virgo_course_train_completion")
        PageTracker.log("completeTrain start")
        if (AppDataHolder.getInstance().isInBackground()) {
            PageTracker.log("completeTrain isInBackground")
            viewModel.mCompleteTrain = false
            return
        }
        PageTracker.log("completeTrain doing")
        // Drops the recover callback first, so no further progress push reaches this screen while
        // it navigates away.
        CoursePlayRecoverSync.getInstance().setSyncPlayProgress(null)
        val bundle = Bundle()
        bundle.putString("prev_page", "page_course_play")
        bundle.putString("id", coursePlayProgress.recordId)
        // Posts a plan refresh event and refreshes this course's detail card before leaving.
        LiveEventBus.get<Any>("refresh_plan_event").post(null)
        ScheduleRouter.refreshCourseDetail(courseId)
        //体验课返回onboarding下发的结果页
        if (viewModel.mIsOnBoarding) {
            // In onboarding, the experience result page is opened only when no main activity
            // exists and the current activity is not already that result page, which avoids
            // stacking it twice.
            val className =
                ClassResolver.getClassByRouterPath("/taurusLogin/ExperienceCourseResultActivity")
            val isExperienceResult = AppManager.getAppManager()
                .currentActivity().javaClass == className
            if (AppManager.getAppManager()
                    .getActivity(
                        ClassResolver.getClassByRouterPath("/taurusMain/MainActivity")
                    ) == null && !isExperienceResult
            ) {
                ARouter.getInstance().build("/taurusLogin/ExperienceCourseResultActivity").with(bundle).navigation()
            }
        } else {
            // A completed course is not a midway exit, so onDestroy will not send exit feedback.
            isMidwayOut = false
            WorkoutEndingClassActivity.start(this, coursePlayProgress.recordId,true)
        }
        // The screen always finishes after a completion, and the record id is cleared in the view
        // model.
        finish()
        viewModel.clearPlayRecordId()
    }

    /**
     * Maps play to controller status 0 and pause to status 1, writing only when the value differs
     * so the view is not reset needlessly. Status 2 is never set here.
     */
    private fun switchPlayPauseState(isPlay: Boolean) {
        if (isPlay) {
            if (binding.vControl.playPauseStatus != 0) {
                binding.vControl.playPauseStatus =
                    0
            }
        } else {
            if (binding.vControl.playPauseStatus != 1) {
                binding.vControl.playPauseStatus =
                    1
            }
        }
    }

    /**
     * Always returns a newly built network-error dialog. Any earlier one still held weakly is
     * dismissed and its reference cleared first, so mNetErrorWeakDialog points only to the newest
     * instance.
     */
    private val netErrorDialog: CommonDialog
        get() {
            val commonDialog: CommonDialog
            if (viewModel.mNetErrorWeakDialog == null) {
                commonDialog = initNetErrorDialog()
                viewModel.mNetErrorWeakDialog = WeakReference(commonDialog)
            } else {
                val netDialog = viewModel.mNetErrorWeakDialog?.get()
                netDialog?.dismiss()
                viewModel.mNetErrorWeakDialog?.clear()
                commonDialog = initNetErrorDialog()
                viewModel.mNetErrorWeakDialog = WeakReference(commonDialog)
            }
            return commonDialog
        }

    /**
     * A single-button dialog; OK either stops the onboarding training or marks the device
     * disconnected and closes the screen.
     */
    private fun showUserPlayErrorDialog() {
        val dialog = CommonDialog.Builder(this)
            .setTitle(R.string.virgo_error_exit)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setPositiveButton(
                R.string.common_ok,
                object : DialogMenu.DialogClickListener {
                    override fun onClick(commonDialog: CommonDialog) {
                        if (viewModel.mIsOnBoarding) {
                            exitOnbaroding()
                            return
                        }
                        DeviceConnectHelper.getInstance()
                            .setConnected(false)
                        finish()
                    }
                })
            .create()
        // Kept in the network-dialog slot, which the sync callbacks and the play-error observer
        // dismiss from, so a later successful sync also removes this dialog.
        viewModel.mNetErrorWeakDialog = WeakReference(dialog)
        dialog.show()
    }

    /**
     * The negative button leaves (stop training in onboarding, otherwise disconnect and finish);
     * the positive retry button uses DialogDismissListener.
     */
    private fun initReportFailedDialog(): CommonDialog {
        return CommonDialog.Builder(this)
            .setTitle(R.string.slim_report_fail)
            .setNegativeButton(getString(R.string.exit_anyway),
                object : DialogMenu.DialogClickListener {
                    override fun onClick(commonDialog: CommonDialog) {
                        if (viewModel.mIsOnBoarding) {
                            exitOnbaroding()
                            return
                        }
                        DeviceConnectHelper.getInstance().setConnected(false)
                        finish()
                    }
                })
            .setPositiveButton(
                getString(R.string.retry),
                DialogDismissListener()
            )
            .create()
    }

    /**
     * Builds its text from the Wi-Fi state at build time. With Wi-Fi on it offers exit or keep
     * waiting; with Wi-Fi off it offers later or turn on Wi-Fi. Both positive cases go through
     * NetErrorRetryListener with that flag.
     */
    private fun initNetErrorDialog(): CommonDialog {
        PageTracker.log("initNetErrorDialog show")
        val isOpenWifi = WifiUtils.isOpenWifi()
        val dialog = CommonDialog.Builder(this)
        if (isOpenWifi) {
            dialog.setTitle(R.string.virgo_conenct_error_tips)
        } else {
            dialog.setTitle(R.string.open_wifi_tips)
        }
        dialog.setNegativeButton(
            if (isOpenWifi) R.string.btn_exit else R.string.later,
            object : DialogMenu.DialogClickListener {
                override fun onClick(commonDialog: CommonDialog) {
                    PageTracker.log("initNetErrorDialog exit")
                    if (viewModel.mIsOnBoarding) {
                        exitOnbaroding()
                        return
                    }
                    DeviceConnectHelper.getInstance().setConnected(false)
                    finish()
                }
            }).setPositiveButton(
            getString(if (isOpenWifi) R.string.keep_waiting else R.string.turn_on_wifi),
            NetErrorRetryListener(isOpenWifi, this)
        )
        return dialog.create()
    }

    /**
     * mIsScreenOn is true between onResume and onStop, which lets the view model know whether the
     * screen is in front.
     */
    override fun onResume() {
        super.onResume()
        viewModel.mIsScreenOn = true
    }

    //页面埋点参数
    override fun pageLogParams(): MutableMap<String, String> {
        val map = super.pageLogParams() as MutableMap<String, String?>
        map["training_record_id"] = viewModel.mRecordId
        val detailInfo = viewModel.mCourseDetailInfo

        map["content_id"] = detailInfo?.contentInfo?.contentId?.toString()
        map["content_name"] = detailInfo?.contentInfo?.name
        map["content_instructor"] = detailInfo?.coach()?.shortName
        map["content_duration"] = detailInfo?.contentInfo?.period?.toString()
        map["content_difficulty"] = FormatUtils.getSegmentLevel(detailInfo?.contentInfo?.intensity ?: 0)
        map["content_modality"] = detailInfo?.contentInfo?.categories?.joinToString(separator = ",", transform = CategoryCodeMapper)

        map["content_format"] = detailInfo?.contentInfo?.contentType
        // Any course whose isAi is not exactly true, including an unknown one, is logged as
        // "standard".
        map["content_type"] =
            if (detailInfo?.contentInfo?.isAi() == true) "interactive"
            else "standard"

        // Section and sub-section come from the latest updateMovementInfo call, so they are null
        // before the first non-customized progress push.
        map["section_id"] = section?.id?.toString()
        map["section_name"] = section?.name

        map["sub_section_id"] = subSection?.id?.toString()
        map["sub_section_name"] = subSection?.displayName

        map["program_id"] = detailInfo?.program?.programId?.toString()
        map["program_name"] = detailInfo?.program?.name
        map["program_duration"] = detailInfo?.program?.cycle?.toString()
        map["program_current_class_num"] = detailInfo?.program?.contentIndex?.toString()
        map["program_total_class_num"] = detailInfo?.program?.contentCount?.toString()
        return map as MutableMap<String, String>
    }

    override fun onStop() {
        super.onStop()
        viewModel.mIsScreenOn = false
    }

    /**
     * Picks the controller type and tab set for the course. Boxing and challenge courses never get
     * seek buttons. Measure and onboarding courses always use type 1 with all tabs. Other courses
     * let courserCase choose one of four layouts. The chosen type is stored in the view model, and
     * updateTrainProgress compares against it.
     */
    private fun initCourseControllerType() {
        val isBoxing = viewModel.mCourseDetailInfo?.isMeBoxing() ?: false
        val isChallenge = viewModel.mCourseDetailInfo.isChallenge
        binding.bottomTabView.isForwardRetreatEnabled = !isBoxing && !isChallenge
        //training 需要特殊处理，各个内容类型展示什么控制根据不同情况分
        if (!viewModel.mIsMeasureCourse && !viewModel.mIsOnBoarding) {
            // The four lambdas are the layouts courserCase selects: type 1 with a sectioned bar
            // and seeking, type 3 without seeking, type 1 with equal-width segments, and type 0
            // with the duration labels hidden and a running time animation.
            viewModel.mCourseDetailInfo.courserCase(
                {
                    binding.sectionProgressBar.setSections(it.sections)
                    viewModel.mCurrentCourseTypeController = 1
                    binding.bottomTabView.apply {
                        hrmField = true
                        settingField = true
                        retreatField = true
                        forwardField = true
                    }
                }, {
                    viewModel.mCurrentCourseTypeController = 3
                    binding.bottomTabView.apply {
                        hrmField = true
                        settingField = true
                        retreatField = false
                        forwardField = false
                    }
                }, {
                    // Equal-width segments are counted from the first section's sub-sections; with
                    // three sub-sections the bar has three even parts. A null or empty list leaves
                    // the bar unchanged.
                    val sections = it.sections
                    if (!sections.isNullOrEmpty()) {
                        binding.sectionProgressBar.setIsometric(
                            sections[0].subSections.size
                        )
                    }
                    viewModel.mCurrentCourseTypeController = 1
                    binding.bottomTabView.apply {
                        hrmField = true
                        settingField = true
                        retreatField = false
                        forwardField = false
                    }
                }, {
                    binding.sumTimeText.visibility = View.GONE
                    binding.currentTimeText.visibility = View.GONE
                    binding.aniTime.playAnimation()
                    viewModel.mCurrentCourseTypeController = 0
                    binding.bottomTabView.apply {
                        hrmField = true
                        settingField = true
                        retreatField = false
                        forwardField = false
                    }
                }
            )
        } else {
            binding.sectionProgressBar.setSections(viewModel.mCourseDetailInfo?.sections)
            viewModel.mCurrentCourseTypeController = 1
            binding.bottomTabView.apply {
                hrmField = true
                settingField = true
                retreatField = true
                forwardField = true
            }
        }
        // Customized courses switch the section group to their own layout, and the controller is
        // then redrawn for the chosen type.
        binding.sectionGroup.setCustomization(viewModel.mCourseDetailInfo.isCustomization)
        binding.vControl.updateControllerStatus(viewModel.mCurrentCourseTypeController)
    }

    private fun isLearnDataChanged(learnInfo: LearnInfo?): Boolean {
        if (oldLearnInfo == null) {
            if (learnInfo != null) {
                oldLearnInfo = learnInfo
                return true
            }
        } else {
            if (learnInfo == null || learnInfo.toString() != oldLearnInfo.toString()) {
                oldLearnInfo = learnInfo
                return true
            }
        }
        return false
    }

    /**
     * Registers the single progress callback for this screen. Challenge courses use CoursePlaySync
     * with the start command disabled; every other course uses CoursePlayRecoverSync. Both
     * callbacks drop pushes whose cntId differs from the loaded content id, record the time of the
     * last sync and close any network dialog, because a matching push proves the device is
     * reachable.
     */
    private fun setSyncPlayProgress() {
        if (viewModel.mCourseDetailInfo.isChallenge) {
            CoursePlaySync.getInstance().setSendStartCmd(false)
            isChallenge = true
            CoursePlaySync.getInstance()
                .setSyncPlayProgress { coursePlayProgress: CoursePlayProgress? ->
                    val courseDetailInfo = viewModel.mCourseDetailInfo

                    val contentId = courseDetailInfo?.contentInfo?.contentId?.toString()
                    if (contentId != coursePlayProgress
                            ?.cntId) {
                        return@setSyncPlayProgress
                    }
                    // Reached only when cntId equals the loaded content id as a string, so the
                    // progress is treated as non-null here.
                    viewModel.mSegmentType = coursePlayProgress!!.segmentType
                    viewModel.mLastVirgoSyncTime = SystemClock.elapsedRealtime()
                    if (viewModel.checkNetErrorDialogShowing()) {
                        viewModel
                            .mNetErrorWeakDialog?.get()
                            ?.dismiss()
                    }
                    viewModel
                        .mState = coursePlayProgress.state
                    binding.sensorExceptionLayout.visibility =
                        if (coursePlayProgress.isSensorException) View.VISIBLE else View.INVISIBLE
                    binding.reconnectText.visibility = View.GONE
                    binding.connectErrorView.visibility = View.GONE
                    // The controller layout is built only on the first challenge push, after the
                    // device has answered.
                    if (viewModel.mIsFirstSyncFromVirgo) {
                        viewModel
                            .mIsFirstSyncFromVirgo = false
                        initCourseControllerType()
                    }
                    viewModel.setPlayRecordId(coursePlayProgress.recordId)
                    // The state string decides the status text. "finish" without a record id just
                    // closes the screen; with one, the callback is removed before completeTrain so
                    // a repeated "finish" push cannot run it again.
                    if ("challenging" == coursePlayProgress.state) {
                        binding.sectionGroup.binding.controlText.setText(R.string.challenge_progressing)
                    } else if ("preparation" == coursePlayProgress.state) {
                        binding.sectionGroup.binding.controlText.text = coursePlayProgress.tips
                    } else if ("finish" == coursePlayProgress.state) {
                        viewModel.trackPlayEvent("virgo_course_train_completion")
                        if (StringUtils.isEmpty(coursePlayProgress.recordId)) {
                            finish()
                        } else {
                            CoursePlaySync.getInstance().setSyncPlayProgress(null)
                            completeTrain(coursePlayProgress)
                        }
                    } else if ("stop" == coursePlayProgress.state) {
                        finish()
                    }
                    val learnInfo = coursePlayProgress.learn
                    learnInfo?.isSensorErr = coursePlayProgress.isSensorException
                }
        } else {
            // The non-challenge callback. Each matching push clears the reconnecting flag, stores
            // the progress for the exit dialog, marks the device connected, hides the error views
            // and resets the retry count. It then branches on the first matching progress state in
            // priority order: completed, playing or paused, reporting, report failed, loading,
            // cancelled, sensor exception.
            CoursePlayRecoverSync.getInstance().setSyncPlayProgress { coursePlayProgress: CoursePlayProgress? ->
                val courseDetailInfo = viewModel.mCourseDetailInfo

                val contentId = courseDetailInfo?.contentInfo?.contentId?.toString()
                if (contentId != coursePlayProgress
                        ?.cntId) {
                    return@setSyncPlayProgress
                }
                // A non-challenge push always resets the flag, even if an earlier challenge course
                // had set it.
                isChallenge = false
                viewModel.mSegmentType = coursePlayProgress!!.segmentType
                viewModel
                    .mIsReConnecting = false
                viewModel.mCurrentCoursePlayProgress = coursePlayProgress
                viewModel.mLastVirgoSyncTime = SystemClock.elapsedRealtime()
                if (viewModel.checkNetErrorDialogShowing()) {
                    viewModel
                        .mNetErrorWeakDialog?.get()
                        ?.dismiss()
                }
                if (viewModel.mIsFirstSyncFromVirgo) {
                    viewModel
                        .mIsFirstSyncFromVirgo = false
                }
                DeviceConnectHelper.getInstance().setConnected(true)
                binding.reconnectText.visibility = View.GONE
                binding.connectErrorView.visibility = View.GONE
                viewModel.mNowRetryTimes = 0
                viewModel.setPlayRecordId(coursePlayProgress.recordId)
                binding.sensorExceptionLayout.visibility =
                    if (coursePlayProgress.isSensorException) View.VISIBLE else View.INVISIBLE
                // Completion also marks the course list for a refresh before completeTrain leaves
                // the screen.
                if (coursePlayProgress.isCompleted) {
                    CourseRefreshState.getInstance().setNeedRefresh(true)
                    completeTrain(coursePlayProgress)
                } else if (coursePlayProgress.isPlaying || coursePlayProgress.isPaused) {
                    // Tips show during a normal pause only: not while preparing, not on a measure
                    // course and not when empty. In every other playing or paused case the status
                    // text is cleared.
                    if (!coursePlayProgress.preparing
                        && coursePlayProgress.isPaused
                        && !StringUtils.isEmpty(coursePlayProgress.tips)
                        && !coursePlayProgress.isMeasure
                    ) {
                        binding.sectionGroup.binding.controlText.text = coursePlayProgress.tips
                    } else {
                        binding.sectionGroup.binding.controlText.text = ""
                    }
                    viewModel.dismissDialog()
                    binding.sectionGroup.binding.inviteView.visibility =
                        View.GONE
                    // While preparing with a tip, the section names are blanked and the tip is
                    // shown. Non-live courses get controller status 4 with both tabs on. An invite
                    // id reveals the invite view, which was hidden just above. Only pushes outside
                    // preparation, or preparing without a tip, reach updateTrainProgress.
                    if (coursePlayProgress.preparing && !StringUtils.isEmpty(coursePlayProgress.tips)) {
                        binding.sectionGroup.binding.loveMusicText.text = ""
                        binding.sectionGroup.binding.loveYogaText.text = ""
                        binding.sectionGroup.binding.controlText.text = coursePlayProgress.tips
                        if (!viewModel.mCourseDetailInfo.isLive) {
                            binding.bottomTabView.hrmField = true
                            binding.bottomTabView.settingField = true
                            binding.vControl.updateControllerStatus(
                                4
                            )
                        }
                        if (!StringUtils.isEmpty(coursePlayProgress.inviteId)) {
                            binding.sectionGroup.binding.inviteView.visibility =
                                View.VISIBLE
                        }
                    } else {
                        updateTrainProgress(coursePlayProgress)
                    }
                } else if (coursePlayProgress.isReporting) {
                    val loadingTxt = getString(R.string.tv_uploading)
                    viewModel.showDialog(loadingTxt)
                } else if (coursePlayProgress.isReporteFail) {
                    viewModel.dismissDialog()
                    showReportFailDialog()
                } else if (coursePlayProgress.isLoading) {
                    // Loading pushes update progress the same way as playing ones, so time and
                    // sections stay current while buffering.
                    updateTrainProgress(coursePlayProgress)
                } else if (coursePlayProgress.isCancel) {
                    // Cancel finishes and returns before the live and intro handling below, which
                    // would otherwise still touch the views.
                    finish()
                    return@setSyncPlayProgress
                } else if (coursePlayProgress.isSensorException) {
                    binding.sensorExceptionLayout.visibility = View.VISIBLE
                }
                // Runs for every state except cancel. Intro and outro hide seeking, the section
                // bar and the link text; every other segment restores them. Each field is written
                // only when its value changes.
                updateLiveStatusIfNeed(coursePlayProgress)
                if (coursePlayProgress.isIntro || coursePlayProgress.isOutro) {
                    if (binding.bottomTabView.retreatField) binding.bottomTabView.retreatField =
                        false
                    if (binding.bottomTabView.forwardField) binding.bottomTabView.forwardField =
                        false
                    binding.sectionProgressBar.inVisible()
                    binding.sectionGroup.hideLinkText()
                } else {
                    if (!binding.bottomTabView.retreatField) binding.bottomTabView.retreatField =
                        true
                    if (!binding.bottomTabView.forwardField) binding.bottomTabView.forwardField =
                        true
                    binding.sectionProgressBar.visible()
                }

                val learnInfo = coursePlayProgress.learn
                learnInfo?.isSensorErr = coursePlayProgress.isSensorException
            }
        }
    }

    /**
     * Applies one progress push to the controls. It rebuilds the controller layout when its type
     * has drifted from the view model's, syncs play or pause unless the status is 2, and rejects a
     * segment index outside the section list before updateMovementInfo indexes it.
     */
    private fun updateTrainProgress(coursePlayProgress: CoursePlayProgress) {
        if (binding.vControl.currentControllerType != viewModel.mCurrentCourseTypeController) {
            initCourseControllerType()
        }
        // A playing progress passes false and selects status 1; a paused one passes true and
        // selects status 0.
        if (binding.vControl.playPauseStatus
            != 2
        ) {
            switchPlayPauseState(!coursePlayProgress.isPlaying)
        }
        // With four sections, a segmentIndex of 4 or of -1 only redraws and returns, so
        // updateMovementInfo never indexes out of range.
        if (viewModel.mCourseDetailInfo?.sections == null || coursePlayProgress.segmentIndex >= viewModel.mCourseDetailInfo?.sections!!.size || coursePlayProgress.segmentIndex < 0) {
            binding.vControl.postInvalidate()
            return
        }
        updateMovementInfo(coursePlayProgress)
        // The next-phase hint is updated only for non-live, non-onboarding courses and only while
        // no explanation is playing.
        if (!viewModel.mCourseDetailInfo.isLive && !viewModel.mIsOnBoarding) {
            val explain = coursePlayProgress.explain
            if (explain == null || !explain.playing) {
                if (viewModel.mCourseDetailInfo.isCustomization) {
                    updateAIProgress(coursePlayProgress.segmentIndex, coursePlayProgress.childSegmentIndex)
                } else {
                    // Non-customized courses raise the hint in the last 6 seconds: duration 300000
                    // and progress 295000 leave 5000 ms, which is below 6000, so the status
                    // becomes 1.
                    if (coursePlayProgress.duration - coursePlayProgress.progress < 6000L) {
                        binding.vControl.setNextPhaseStatus(1)
                    } else {
                        binding.vControl.setNextPhaseStatus(0)
                    }
                }
            }
        }
        binding.vControl.postInvalidate()
    }

    /**
     * For a customized course with exactly one section, the hint turns on at its last sub-section:
     * with four sub-sections, childSegmentIndex 3 sets status 1 and 0 to 2 set status 0. Other
     * shapes leave the hint unchanged.
     */
    private fun updateAIProgress(segmentIndex: Int, childSegmentIndex: Int) {
        val sections = viewModel.mCourseDetailInfo?.sections
        if (sections.isNullOrEmpty()) return
        if (sections.size == 1 && segmentIndex == 0) {
            val section = sections[segmentIndex]
            if (!ListUtils.isEmpty(section.subSections)) {
                if (childSegmentIndex == section.subSections.size - 1) {
                    binding.vControl.setNextPhaseStatus(1)
                } else {
                    binding.vControl.setNextPhaseStatus(0)
                }
            }
        }
    }

    /**
     * Shows the current movement. Customized courses move the bar by child segment and show the
     * period name. Other courses show section and sub-section names, the section count and an
     * animated progress fraction. The current section and sub-section are saved here for the page
     * log parameters.
     */
    private fun updateMovementInfo(coursePlayProgress: CoursePlayProgress) {
        viewModel.mNowMovementIndex = coursePlayProgress.segmentIndex
        val displayIndex = coursePlayProgress.childSegmentIndex
        binding.sectionGroup.binding.controlText.text = null
        if (viewModel.mCourseDetailInfo.isCustomization) {
            binding.sectionProgressBar.setSegmentIndex(displayIndex)
            // The period name is written only when it changed, so an identical push does not reset
            // the text view.
            if (binding.sectionGroup.binding.loveYogaText.text.toString() != coursePlayProgress.periodName) {
                binding.sectionGroup.binding.loveYogaText.text = coursePlayProgress.periodName
            }
        } else {
            val isFullIntroOrOutro = coursePlayProgress.isIntro || coursePlayProgress.isOutro
            setControllerTime(coursePlayProgress)
            val sections = viewModel.mCourseDetailInfo?.sections
            if (sections.isNullOrEmpty()) return
            // Safe to index because updateTrainProgress has already checked segmentIndex against
            // the section list.
            section = sections[viewModel.mNowMovementIndex]
            binding.sectionGroup.binding.loveYogaText.text = section!!.name
            val subSections = section!!.subSections
            // An out-of-range child index keeps the previous sub-section for logging and shows an
            // empty sub-section name.
            if (displayIndex in subSections.indices) subSection = subSections[displayIndex]
            if (displayIndex in 0 until subSections.size
                    && subSections[displayIndex].display
            ) {
                binding.sectionGroup.binding.loveMusicText.text =
                    subSections[displayIndex].displayName
            } else {
                binding.sectionGroup.binding.loveMusicText.text = ""
            }
            if (!isFullIntroOrOutro) {
                // Counts position among the training sections only, so intro and outro do not
                // shift the numbering: a section at training index 2 shows "3", followed by " / "
                // and the training section total. A missing list gives 0 and shows "1".
                val movementIndex = viewModel.mCourseDetailInfo?.getTrainingSections()?.indexOf(section!!) ?: 0
                binding.sectionProgressBar.setSegmentIndex(movementIndex)
                val currentLink =
                    binding.sectionGroup.findViewById<TaurusTextView>(R.id.tv_current_link)
                currentLink.text = (movementIndex + 1).toString()
                val linkSum = binding.sectionGroup.findViewById<TaurusTextView>(R.id.tv_sum_link)
                linkSum.text = " / " + viewModel.mCourseDetailInfo?.trainSectionSize()
            }
            // Animates the section group's "progress" property from its current value to
            // segmentProgress divided by the section duration over one second; for example, 30000
            // of 120000 ms animates to 0.25. Exceptions are caught and printed so the push
            // continues.
            try {
                val count = ObjectAnimator.ofFloat(
                    binding.sectionGroup, "progress",
                    binding.sectionGroup.progress,
                    coursePlayProgress.segmentProgress.toFloat() / section!!.duration
                )
                count.setDuration(1000)
                count.interpolator = LinearInterpolator()
                count.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Live courses show only the elapsed time with the time animation. Others show elapsed time
     * and " / " plus the total duration, both in hours, minutes and seconds.
     */
    private fun setControllerTime(coursePlayProgress: CoursePlayProgress) {
        if (viewModel.mCourseDetailInfo.isLive) {
            binding.aniTime.visibility = View.VISIBLE
            val played = TimeUtils.formatToHourMinSecond(coursePlayProgress.progress)
            binding.liveTimeText.text = played
        } else {
            val progress = TimeUtils.formatToHourMinSecond(coursePlayProgress.progress)
            binding.currentTimeText.text = progress
            val position = " / " + TimeUtils.formatToHourMinSecond(coursePlayProgress.duration)
            binding.sumTimeText.text = position
            if (!viewModel.mCourseDetailInfo.isChallenge
                && !coursePlayProgress.isIntro && !coursePlayProgress.isOutro
            ) {
                // Forward seeking stays available only while more than 5 seconds remain: 4000 ms
                // left turns it off and 6000 ms turns it on again. Challenge, intro and outro
                // pushes do not touch it.
                binding.bottomTabView.forwardField = coursePlayProgress.duration - coursePlayProgress.progress > 5000L
            }
        }
    }

    /**
     * Does nothing without a live status. "living" shows the running controls and section bar. Any
     * other status hides them and resets progress to 0, then sets the matching message; an unknown
     * status leaves the previous message text.
     */
    private fun updateLiveStatusIfNeed(coursePlayProgress: CoursePlayProgress) {
        if (coursePlayProgress.live != null && !StringUtils.isEmpty(coursePlayProgress.live.status)) {
            val status = coursePlayProgress.live.status
            if ("living" == status) {
                binding.sectionGroup.binding.controlText.visibility = View.GONE
                binding.sectionProgressBar.setSections(viewModel.mCourseDetailInfo?.sections)
                binding.sectionGroup.binding.controlLayout.visibility =
                    View.VISIBLE
                binding.liveIngView.visibility = View.VISIBLE
                binding.timeLayout.visibility = View.VISIBLE
                binding.sectionProgressBar.visibility = View.VISIBLE
            } else {
                binding.sectionGroup.binding.controlText.visibility = View.VISIBLE
                binding.sectionGroup.binding.controlLayout.visibility =
                    View.GONE
                binding.sectionGroup.progress = 0f
                binding.liveIngView.visibility = View.GONE
                binding.timeLayout.visibility = View.GONE
                binding.sectionProgressBar.visibility = View.GONE
                when (status) {
                    "coach_leave" -> binding.sectionGroup.binding.controlText.setText(
                        R.string.live_status_leval
                    )
                    "live_come_to_end" -> binding.sectionGroup.binding.controlText.setText(
                        R.string.live_status_finish
                    )
                    "coach_prepare" -> binding.sectionGroup.binding.controlText.setText(
                        R.string.live_status_no_start
                    )
                    "live_come_to_start" -> binding.sectionGroup.binding.controlText.setText(
                        R.string.live_status_will_start
                    )
                    else -> {}
                }
            }
        }
    }


    /**
     * Volume keys change the device's volume through the view model and are consumed, so the
     * phone's own volume does not change.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            viewModel.reduceVolume()
            return true
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            viewModel.addVolume()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Chooses the exit dialog texts, or exits at once. By default the warning says no record will
     * be kept. Onboarding offers skip, and live courses a plain exit. A challenge in "challenging"
     * state offers exit or restart. In an OUTRO segment all texts are zeroed, which stops training
     * without asking.
     */
    private fun clickExistOrBack() {
        PageTracker.track("click_quit_button") { hashMap -> hashMap.putAll(pageLogParams()) }
        var title = R.string.dialog_exit_course_tips
        var content = R.string.dialog_exit_no_record_tips
        var cancel = R.string.quit_anyway
        var confirm = R.string.btn_continue_course
        if (viewModel.mIsOnBoarding) {
            title = R.string.dialog_skip_course_tips
            cancel = R.string.skip
            content = 0
        } else if (viewModel.mCourseDetailInfo.isLive) {
            cancel = R.string.btn_exit
            content = 0
        } else if (viewModel.mCourseDetailInfo.isChallenge) {
            if ("challenging" == viewModel.mState) {
                cancel = R.string.btn_exit
                confirm = R.string.restart
                content = 0
            }
        } else {
            if ("OUTRO" == viewModel.mSegmentType) {
                title = 0
                cancel = 0
                content = 0
                confirm = 0
            } else {
                val coursePlayProgress = viewModel.mCurrentCoursePlayProgress
                // The no-record warning stays only when a progress exists and hasReachedLowestTime
                // is exactly false; a missing progress or a null value is treated as time reached
                // and shows a plain exit.
                if (coursePlayProgress == null || coursePlayProgress.hasReachedLowestTime != false) {
                    cancel = R.string.btn_exit
                    content = 0
                }
            }
        }
        // A zero title happens only in the OUTRO case, where training stops without a dialog and
        // without exit feedback.
        if (title == 0) {
            isMidwayOut = false
            viewModel.stopTrain()
        } else {
            showExitTipsDialog(title, content, cancel, confirm)
        }
    }

    private fun exitOnbaroding() {
        viewModel.stopTrain()
    }

    /**
     * Builds the exit dialog from resource ids, where 0 means leave that part out. It is skipped
     * when ActivityUtils.isNull reports this activity. Shown texts are logged before display.
     */
    private fun showExitTipsDialog(title: Int, content: Int, negative: Int, positive: Int) {
        if (ActivityUtils.isNull(this)) {
            return
        }
        PageTracker.track("display_popover") { hashMap ->
            hashMap["modal_name"] = "popover_confirm_quit"
            hashMap["connect_state"] =
                DeviceConnectHelper.getInstance().isConnectedStr()
            hashMap.putAll(pageLogParams())
        }
        val commonDialog = CommonDialog.Builder(this)
        if (title != 0) {
            commonDialog.setTitle(title)
        }
        if (content != 0) {
            commonDialog.setContent(content)
        }
        if (negative != 0) {
            // Leave: onboarding stops training, and a challenge sends a Virgo command. Otherwise
            // isMidwayOut is set for non-live, non-customized, non-measure courses, so onDestroy
            // sends exit feedback, and training stops.
            commonDialog.setNegativeButton(
                getString(negative),
                object : DialogMenu.DialogClickListener {
                    override fun onClick(commonDialog: CommonDialog) {
                        if (viewModel.mIsOnBoarding) {
                            exitOnbaroding()
                        } else if (viewModel.mCourseDetailInfo.isChallenge) {
                            viewModel.sendVirgoCommand()
                        } else {
                            isMidwayOut =
                                !viewModel.mCourseDetailInfo.isLive
                                        &&
                                        !viewModel.mCourseDetailInfo.isCustomization&& !viewModel.mIsMeasureCourse
                            viewModel.stopTrain()
                        }
                        PageTracker.track("click_leave_button") { hashMap ->
                            hashMap.putAll(
                                pageLogParams()
                            )
                        }
                    }
                })
        }
        if (positive != 0) {
            commonDialog.setPositiveButton(getString(positive), object : DialogMenu.DialogClickListener {
                override fun onClick(commonDialog: CommonDialog) {
                    // The stay button restarts only a challenge whose dialog has no content, which
                    // from clickExistOrBack is the "challenging" case with its restart label;
                    // every other stay just closes the dialog.
                    if (viewModel.mCourseDetailInfo.isChallenge && content == 0) {
                        viewModel.reStartChallenge()
                    } else {
                        commonDialog.dismiss()
                    }
                    PageTracker.track("click_stay_button") { hashMap ->
                        hashMap.putAll(
                            pageLogParams()
                        )
                    }
                }
            })
        }
        else {
            commonDialog.setPositiveButton(
                R.string.btn_confirm_exit,
                object :  DialogMenu.DialogClickListener {
                    override fun onClick(commonDialog: CommonDialog) {
                        if (viewModel.mIsOnBoarding) {
                            exitOnbaroding()
                        } else if (viewModel.mCourseDetailInfo.isChallenge) {
                            if ("challenging" == viewModel.mState) {
                                binding.sectionGroup.binding.controlText.setText(R.string.challenge_finished)
                            }
                        } else {
                            viewModel.stopTrain()
                        }
                    }
                })
        }
        commonDialog.show()
    }

    override fun pageName(): String = "content_controller"

    /**
     * Writes the record id, course detail and both flags under the same keys initData reads from
     * the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("id", viewModel.mRecordId)
        outState.putSerializable(
            "KeyExtras",
            viewModel.mCourseDetailInfo
        )
        outState.putBoolean(
            "MeasureCourse",
            viewModel.mIsMeasureCourse
        )
        outState.putBoolean(
            "exit_course_go_preview",
            viewModel.mIsExitCourseGoPreview
        )
        PageTracker.log("onSaveInstanceState succ")
    }

    /**
     * Tears down in order: dismiss and clear both weakly held dialogs and any loading dialog, then
     * detach both sync callbacks so later pushes no longer reach this activity's views. Exit
     * feedback is sent only for a confirmed midway exit, before super.onDestroy.
     */
    override fun onDestroy() {
        viewModel.dismissNetErrorDialog()
        viewModel.mNetErrorWeakDialog?.clear()
        viewModel.dismissReportFailedDialog()
        viewModel.mReportFailedWeakDialog?.clear()
        dismissDialog()
        CoursePlaySync.getInstance().setSendStartCmd(false)
        CoursePlayRecoverSync.getInstance().setSyncPlayProgress(null)
        CoursePlaySync.getInstance().setSyncPlayProgress(null)
        if (isMidwayOut) {
            viewModel.exitFeedback()
        }
        super.onDestroy()
    }


    /**
     * Back goes through the same exit flow as the exit button, so it never closes the screen
     * without that check.
     */
    override fun onBackPressed() = clickExistOrBack()

    /**
     * Puts the views back to the non-live layout with empty time labels; live status pushes and
     * the controller type later adjust them.
     */
    private fun resetViewStatus() {
        binding.sectionGroup.resetViewStatus()
        binding.sectionProgressBar.visibility = View.VISIBLE
        binding.timeLayout.visibility = View.VISIBLE
        binding.sumTimeText.visibility = View.VISIBLE
        binding.currentTimeText.visibility = View.VISIBLE
        binding.liveIngView.visibility = View.GONE
        binding.aniTime.visibility = View.GONE
        binding.liveTimeText.text = null
        binding.sumTimeText.text = null
        binding.currentTimeText.text = null
    }
}
