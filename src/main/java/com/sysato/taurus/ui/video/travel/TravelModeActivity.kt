/*
 * Plays a travel-mode workout video full screen, then reports the finished workout. initData reads
 * the course from the intent and asks the view model to start a workout. Its callback stores the
 * record id, may show the AI tips dialog, then starts the player and the network listener. Tapping
 * the overlay toggles a controller mask, which hides itself after five seconds through the shared
 * handler. Ending the workout or a triggered exit goes through one of two exit dialogs, picked by
 * an effectiveness check. onPlayComplete builds the end-workout request from completeEnd and the
 * play counters, and onDestroy cancels the mask timer and sends exit feedback.
 */
package com.sysato.taurus.ui.video.travel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.EndWorkoutReq
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.video.base.BaseVideoActivity
import com.sysato.taurus.utils.CalorieCalculator
import com.sysato.taurus.utils.DevFlags
import com.sysato.taurus.utils.EffectivenessChecker
import com.sysato.taurus.widget.VideoLoadingView
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.player.PlayerController
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_common.widget.TaurusTextView
import com.sysato.utils.LogUtils
import com.sysato.utils.NetworkUtil
import com.google.android.exoplayer2.Player
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.TravelModeActivityBinding
import unnamed.UserPrefs
import unnamed.gone
import unnamed.inVisible
import unnamed.visible

/*
 * 云视训旅行模式
 */
class TravelModeActivity : BaseVideoActivity<TravelModeActivityBinding, TravelWorkoutViewModel>() {

    /**
     * Created in initData on the current thread's looper and null before that, so any scheduling
     * call made earlier silently does nothing. Both the mask auto-hide runnable and the no-network
     * toast runnable are posted here.
     */
    private var handler: Handler? = null

    companion object {

        private const val TAG = "TravelModeActivity"
        private const val EXTRA_DATA = "extra_data"

        /**
         * A network-lost event only shows its toast after this many milliseconds. If a connected
         * event arrives first, cancelShowNoNetTip removes it, so a short drop shows nothing.
         */
        private const val SHOW_NO_NET_DELAY_TIME = 2000L

        private const val MASK_AUTO_HIDE_TIME = 5000L

        /**
         * initData reads the extra back with getSerializableExtra. A null info, or one whose video
         * URL is blank, makes the activity toast an error and finish immediately.
         */
        fun start(context: Context, info: NewCourseDetailInfo?) {
            val intent = Intent(context, TravelModeActivity::class.java).apply {
                putExtra(EXTRA_DATA, info)
            }
            context.startActivity(intent)
        }
    }

    private val cancelMaskAutoHideTimerRunner = Runnable {
        hideControllerMask()
    }

    /**
     * Removing before posting means repeated taps restart one 5000 ms countdown instead of queuing
     * several hides.
     */
    private fun scheduleHideControlMask() = runOnUiThread {
        handler?.removeCallbacks(cancelMaskAutoHideTimerRunner)
        handler?.postDelayed(cancelMaskAutoHideTimerRunner, MASK_AUTO_HIDE_TIME)
    }

    private fun cancelScheduleHideControlMask() = runOnUiThread {
        handler?.removeCallbacks(cancelMaskAutoHideTimerRunner)
    }


    private var courseDetailInfo: NewCourseDetailInfo? = null

    private var exitEffectiveDialog: CommonDialog? = null

    private var exitDialog: CommonDialog? = null

    private var workoutRecordId: String? = null

    /**
     * True from onPausePlay until onPlay. Together with virgin, it decides whether the end-workout
     * button appears when the mask is shown.
     */
    private var isPause = false

    /**
     * True until the first onPlay and set again by every initVideo, so the end button is offered
     * before playback has ever started.
     */
    private var virgin: Boolean = true

    /**
     * Makes the seek bar's max come only from the first positive duration seen in
     * onProgressUpdate.
     */
    private var isSetMaxProgress: Boolean = false
    /**
     * Stays true unless the user leaves through an exit dialog. onPlayComplete reads it to choose
     * FINISH or EXIT and to decide effectiveness.
     */
    private var completeEnd = true // 从完成按钮退出

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        super.initData()
        // myLooper is only non-null on a thread that has a looper; the !! throws on any other
        // thread.
        handler = Handler(Looper.myLooper()!!)
        courseDetailInfo = intent.getSerializableExtra(EXTRA_DATA) as NewCourseDetailInfo?
        if (courseDetailInfo == null || courseDetailInfo!!.video?.url.isNullOrBlank()) {
            ToastUtils.showToast(R.string.travel_mode_player_error_msg)
            finish()
            return
        }
        binding.overlayView.findViewById<TaurusTextView>(R.id.tv_content_name).text = courseDetailInfo?.contentInfo?.name
        setInterruptRecovery(false)
        // While disabled, the overlay's own tap handler does not fire, so the mask cannot be
        // toggled before the workout record exists.
        binding.overlayView.isEnabled = false
        // The callback receives the started record; its id is kept for the end request and for
        // exitFeedback in onDestroy.
        viewModel.startWorkout(courseDetailInfo!!) {
            binding.overlayView.isEnabled = true
            this.workoutRecordId = it.workoutRecordId
            if (courseDetailInfo!!.contentInfo.isAi()) {
                binding.overlayView.findViewById<ImageView>(R.id.iv_information).visible()
            }
            // For AI courses, the video only starts from the dialog's callback, unless the user
            // has turned the reminder off. Other courses start the video straight away.
            if (courseDetailInfo!!.contentInfo.isAi() && !UserPrefs.getDoNotRemindTravelME()) {
                showAiDialog(singleDialog = false) {
                    initVideo()
                }
            } else {
                initVideo()
            }
            // Registered only after the workout has started, so network events cannot touch the
            // player before initVideo.
            addNetworkChangeListener()
        }
    }

    internal fun initVideo() {
        // The URL !! cannot fail here because initData finishes early when the URL is blank. The
        // block tags the playback with the content id and this mode's use type.
        val params = PlayerController.PlaybackParams.invoke(
            courseDetailInfo?.video?.url!!
        ) {
            contentId = courseDetailInfo!!.contentInfo.contentId
            useType = "travel_mode"
        }
        this.initVideo(binding.playerView, params)
        virgin = true

    }

    /**
     * 移动网络无需确认
     */
    private var showMobileNetworkTips = false
    /**
     * showMobileNetworkTips limits the mobile-data toast to once per activity.
     * isMobileNetworkTipsShow is true only after the event that showed that toast, until the next
     * type-0 event clears it. While it is true, needShowBitrateTips returns false.
     */
    private var isMobileNetworkTipsShow = false

    private fun addNetworkChangeListener() {
        LiveEventBus.get<Any>("NetWorkChanged").observe(this) {
            // The payload is cast to Int, so a non-Int payload throws here. Type 0 caps the video
            // bitrate at videoBitrate720, type 1 at videoBitrate1080, and any other value
            // schedules the no-network toast.
            when (it as Int) {
                0 -> {
                    cancelShowNoNetTip()
                    isMobileNetworkTipsShow = false
                    // The toast needs an available connection that is not Wi-Fi, and it is shown
                    // at most once.
                    if (!showMobileNetworkTips && NetworkUtil.isNetworkAvailable(this) && !NetworkUtil.isWifi(
                            this
                        )) {
                        ToastUtils.showToastCenter(R.string.travel_mode_warning_mobile_data)
                        showMobileNetworkTips = true
                        isMobileNetworkTipsShow = true
                    }
                    // The player is only touched after the base class reports initialisation;
                    // before that only the toast logic runs.
                    if (!isInit) {
                        return@observe
                    }
                    // A null bitrate leaves the track selection parameters unchanged.
                    videoBitrate720?.let {
                        player.trackSelectionParameters =
                            player.trackSelectionParameters.buildUpon().setMaxVideoBitrate(it)
                                .build()
                    }
                }
                1 -> {
                    cancelShowNoNetTip()
                    if (!isInit) {
                        return@observe
                    }
                    videoBitrate1080?.let {
                        player.trackSelectionParameters =
                            player.trackSelectionParameters.buildUpon().setMaxVideoBitrate(it)
                                .build()
                    }
                }
                else -> {
                    scheduleShowNoNetTip()
                }
            }
        }
    }

    /**
     * Suppresses the base class's bitrate tip while the mobile-data toast has just been shown.
     */
    override fun needShowBitrateTips(bitrateIndex: Int): Boolean {
        return if (isMobileNetworkTipsShow) {
            false
        } else {
            super.needShowBitrateTips(bitrateIndex)
        }
    }

    private fun showAiDialog(singleDialog: Boolean, callback: (() -> Unit)? = null) {
        AiTipsDialog(this, singleDialog).show(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops the window's content from appearing in screenshots and screen
        // recordings, except when the dev flag is on.
        if (!DevFlags.forDev()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        progressBar.setPadding(0, 0, 0, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewObservable() {
        super.initViewObservable()
        binding.overlayView.findViewById<ImageView>(R.id.iv_information).setOnClickListener(
            SafeClickListener {
                showAiDialog(singleDialog = true)
            })
        binding.overlayView.setOnClickListener {
            LogUtils.d(
                TAG,
                "exo_play_pause.isSelected = ${
                    binding.overlayView.findViewById<ImageView>(R.id.exo_play_pause).isSelected
                }"
            )
            // A visible mask is hidden and its timer cancelled. A hidden mask is shown and the
            // five-second auto-hide is started.
            binding.overlayView.findViewById<Group>(R.id.group_mask).run {
                if (visibility == View.VISIBLE) {
                    hideControllerMask()
                    cancelScheduleHideControlMask()
                } else {
                    showControllerMask()
                    scheduleHideControlMask()
                }
            }
        }
        binding.overlayView.findViewById<ImageView>(R.id.exo_play_pause).setOnClickListener {
            // isSelected is set true in onPlay and false in onPausePlay, so here it means
            // "currently playing".
            if (it.isSelected) {
                pausePlay()
                cancelScheduleHideControlMask()
            } else {
                startPlay()
                scheduleHideControlMask()
            }
        }
        binding.overlayView.findViewById<TaurusTextView>(R.id.tv_end_workout).setOnClickListener(
            SafeClickListener {
                // Logs the current position, formatted, before the stop request.
                courseDetailInfo?.track(
                    "click_end_workout_button",
                    mutableMapOf("content_time" to getFormatTime(player.currentPosition))
                )
                tryToStopPlay()
            })

        val doExitAction = object : DialogMenu.DialogClickListener {
            override fun onClick(dialog: CommonDialog) {
                // Clearing completeEnd makes the request built in onPlayComplete carry EXIT, and
                // an effectiveness from the checker instead of a fixed EFFECTIVE.
                completeEnd = false
                releasePlay()
                dismissExitDialog()
            }
        }

        val doContinueAction = object : DialogMenu.DialogClickListener {
            override fun onClick(dialog: CommonDialog) {
                dismissExitDialog()
                startPlay()
                scheduleHideControlMask()
            }
        }

        // Both dialogs are built once and share the same two actions. This one adds a content line
        // warning that no record is kept; showExitDialog picks between them.
        exitDialog = CommonDialog.Builder(this)
            .setTitle(R.string.dialog_exit_course_tips)
            .setContent(R.string.dialog_exit_no_record_tips)
            .setNegativeButton(R.string.quit_anyway, doExitAction)
            .setPositiveButton(R.string.btn_continue_course, doContinueAction)
            .setCanceledOnTouchOutside(false)
            .create()

        exitEffectiveDialog = CommonDialog.Builder(this)
            .setTitle(R.string.dialog_exit_course_tips)
            .setNegativeButton(R.string.btn_exit, doExitAction)
            .setPositiveButton(R.string.btn_continue_course, doContinueAction)
            .setCanceledOnTouchOutside(false)
            .create()
    }

    private fun dismissExitDialog() {
        exitEffectiveDialog?.dismiss()
        exitDialog?.dismiss()
    }

    /**
     * A missing course duration is passed as 0L to the checker, together with the played time.
     */
    private fun showExitDialog() {
        val playDuration = playDuration
        val duration = courseDetailInfo?.contentInfo?.duration ?: 0L
        if (EffectivenessChecker.isEffectiveness(playDuration, duration)) {
            exitEffectiveDialog?.show()
        } else {
            exitDialog?.show()
        }
    }

    private fun showControllerMask() {
        binding.overlayView.findViewById<Group>(R.id.group_mask).visible()
        binding.overlayView.findViewById<TaurusTextView>(R.id.tv_content_name).visible()
        // The end button only appears while paused or before the first play; onPlay hides it
        // again.
        if (isPause || virgin) {
            binding.overlayView.findViewById<TaurusTextView>(R.id.tv_end_workout).visible()
        }
        showTime()
        binding.overlayView.findViewById<SeekBar>(R.id.seek_bar_progress).isSelected = true
        // Shows the mask and hides the loading view; hideControllerMask reverses both.
        hiddenLoadingView()
    }

    private fun hideControllerMask() {
        binding.overlayView.findViewById<Group>(R.id.group_mask).gone()
        binding.overlayView.findViewById<TaurusTextView>(R.id.tv_end_workout).gone()
        binding.overlayView.findViewById<TaurusTextView>(R.id.tv_content_name).inVisible()
        // While the user is dragging, the time label stays visible so the seek position can still
        // be read.
        if (!seekFromUser) {
            hideTime()
        }
        binding.overlayView.findViewById<SeekBar>(R.id.seek_bar_progress).isSelected = false
        showLoadingView()
    }

    override val progressBar: SeekBar
        get() {
            return binding.overlayView.findViewById(R.id.seek_bar_progress)
        }

    @SuppressLint("SetTextI18n")
    override fun onProgressUpdate() {
        val position = player.currentPosition
        val buffered = player.currentBufferedPosition

        val duration = videoDuration
        val durationStr = getFormatTime(duration)
        val positionStr = getFormatTime(position)

        binding.overlayView.findViewById<TaurusTextView>(R.id.exo_duration).text = durationStr
        binding.overlayView.findViewById<TaurusTextView>(R.id.exo_position).text = positionStr
        binding.overlayView.findViewById<TaurusTextView>(R.id.exo_duration_divide).visibility =
            if (durationStr.isEmpty() && positionStr.isEmpty()) {
                View.INVISIBLE
            } else View.VISIBLE

        // Stops before the divisions below, which would fail on a zero duration.
        if (duration <= 0) {
            return
        }
        progressBar.run {
            if (!isSetMaxProgress) {
                // The seek bar counts whole seconds. For example, a 125000 ms video gives max 125.
                // Because this is set only once, later duration changes are not applied.
                this.max = (duration / 1000).toInt()
                isSetMaxProgress = true
            }

            // progressBar
            val max = this.max
            // Long arithmetic scales the position onto max. For example, 50000 × 125 / 125000
            // gives progress 50.
            this.progress = ((position * max) / duration).toInt()

            // bufferedProgressBar
            val newSecondaryProgress = ((buffered * max) / duration).toInt()
            // The secondary progress is only assigned when the buffered value has changed.
            if (newSecondaryProgress != this.secondaryProgress) this.secondaryProgress =
                newSecondaryProgress

            // 更新 滑动显示时间
            moveProgressTime(this.progress.toFloat() / this.max)
        }
    }

    /**
     * The same progress value sets both the position text and the label placement, so the label
     * follows the finger during a seek.
     */
    override fun onProgressSeek(progress: Float) {
        showTime()
        binding.overlayView.findViewById<TaurusTextView>(R.id.exo_position).text = getFormatTime(
            progress
        )
        // 更新 滑动显示时间
        moveProgressTime(progress)
    }


    private fun showTime() {
        // 时间
        binding.overlayView.findViewById<LinearLayout>(R.id.ll_time).visible()
    }

    private fun hideTime() {
        // 时间
        binding.overlayView.findViewById<LinearLayout>(R.id.ll_time).gone()
    }

    /**
     * Marks the first play, flips the play button to its playing state and hides the end button.
     */
    override fun onPlay() {
        virgin = false
        binding.overlayView.findViewById<ImageView>(R.id.exo_play_pause).isSelected = true
        binding.overlayView.findViewById<TaurusTextView>(R.id.tv_end_workout).gone()
        isPause = false
    }

    override fun onPausePlay() {
        super.onPausePlay()
        binding.overlayView.findViewById<ImageView>(R.id.exo_play_pause).isSelected = false
        // On pause, the end button only appears if the mask is already up; otherwise
        // showControllerMask adds it on the next tap.
        binding.overlayView.findViewById<Group>(R.id.group_mask).run {
            if (visibility == View.VISIBLE) {
                binding.overlayView.findViewById<TaurusTextView>(R.id.tv_end_workout).visible()
            }
        }
        isPause = true
    }

    /**
     * An immediate exit releases the player without a dialog and leaves completeEnd true.
     * Otherwise the user chooses in the exit dialog.
     */
    override fun onTriggerExit(exitImmediately: Boolean) {
        if (exitImmediately) {
            releasePlay()
        } else {
            showExitDialog()
        }
    }

    /**
     * Calories come from played time, the course intensity (-1 if missing), the profile weight
     * with its display unit, and the gender code noted below.
     */
    override fun onPlayComplete() {
        val personalInfo = UserInfoManager.getInstance().getPersonalInfo()
        // 性别：0 女，1 男，-1 未设置
        val calories = CalorieCalculator.calculateCaloriesDefault(
            playDuration,
            courseDetailInfo?.contentInfo?.intensity ?: -1,
            personalInfo.personalDetailsInfo.weight.toFloat(),
            personalInfo.personalDetailsInfo.weightDisplayUnit,
            when {
                personalInfo.isFemale -> 0
                personalInfo.isMale -> 1
                else -> -1
            }
        )
        // With completeEnd true, the request is FINISH and always EFFECTIVE. After a dialog exit
        // it is EXIT, and DEFICIENT only when the checker rejects the played time.
        val request = EndWorkoutReq(
            workoutRecordId,
            calories,
            duration,
            effectiveDuration,
            playDuration,
            if (completeEnd) EndWorkoutReq.EndTypeEnum.FINISH.name else EndWorkoutReq.EndTypeEnum.EXIT.name,
            0,
            if (completeEnd) EndWorkoutReq.TrainingEffectivenessEnum.EFFECTIVE.name else if (!EffectivenessChecker.isEffectiveness(
                    playDuration,
                    courseDetailInfo?.contentInfo?.duration ?: 0L
                )
            ) EndWorkoutReq.TrainingEffectivenessEnum.DEFICIENT.name else EndWorkoutReq.TrainingEffectivenessEnum.EFFECTIVE.name,
            0
        )
        // The lambda toasts the upload error and finishes the activity; when it runs is decided by
        // the view model.
        viewModel.endWorkout(request) {
            ToastUtils.showToast(R.string.travel_mode_error_upload_record)
            finish()
        }
    }

    override fun getOnSeekBarChangeListener(): SeekBar.OnSeekBarChangeListener {
        return object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            /**
             * While dragging, the seek bar switches to the drag thumb and seeking track. The thumb
             * offset is half the thumb width minus 3.5 dp, and onStopTrackingTouch restores the
             * press drawables with the same offset.
             */
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekBar?.run {
                    thumb = ContextCompat.getDrawable(this@TravelModeActivity, R.drawable.selector_player_thumb_drag)
                    thumbOffset =
                        (thumb.intrinsicWidth / 2) + ScreenUtils.dp2px(context, -3.5f)
                    progressDrawable =
                        ContextCompat.getDrawable(this@TravelModeActivity, R.drawable.bg_player_progress_frees_sport_seeking)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Log.d(
                    TAG,
                    "onStopTrackingTouch: playbackState=${player.playbackState}; STATE_BUFFERING? ${player.playbackState == Player.STATE_BUFFERING}"
                )
                // If the player is buffering when the drag ends, the mask is hidden and its timer
                // cancelled, which brings back the loading view.
                if (player.playbackState == Player.STATE_BUFFERING) {
                    hideControllerMask()
                    cancelScheduleHideControlMask()
                }

                // hideControllerMask skips hiding the time label during a user seek, so it is
                // hidden here once the drag is over if the mask is gone.
                if (binding.overlayView.findViewById<Group>(R.id.group_mask).visibility != View.VISIBLE) {
                    hideTime()
                }

                seekBar?.run {
                    thumb = ContextCompat.getDrawable(this@TravelModeActivity, R.drawable.selector_player_thumb_press)
                    thumbOffset =
                        (thumb.intrinsicWidth / 2) + ScreenUtils.dp2px(context, -3.5f)
                    progressDrawable = ContextCompat.getDrawable(this@TravelModeActivity, R.drawable.bg_player_progress_frees_sport)
                }
            }
        }
    }

    override val loadingView: VideoLoadingView
        get() {
            return binding.loadingView
        }

    /**
     * Places the time label over the seek position; progress is a fraction of the bar. Before
     * layout, the widths read here are zero.
     */
    private fun moveProgressTime(progress: Float) {
        val pb = progressBar
        val max = pb.max.toFloat()

        val timeLabel = binding.overlayView.findViewById<LinearLayout>(R.id.ll_time)
        val contentWidth = timeLabel.width
        val timeLabelWidth = contentWidth.toFloat()

        val mLip = ScreenUtils.dp2pxFloat(this, 20f)
        val padding = ScreenUtils.dp2px(this, 14)
        val barWidth = pb.width.toFloat()

        val realLeft = pb.left + mLip
        val realRight = pb.right - (timeLabelWidth + mLip)

        // 核准出一个时间间隔
        val average = barWidth / max

        // 算出 mTvTime 的 x坐标
        val pox =
            (average) * progress * max - timeLabelWidth / 2.0f + padding

        // The result is clamped between the bar's left edge plus 20 dp and its right edge minus
        // the label width and 20 dp. With 60 px for 20 dp, a bar from 0 to 1000 allows 60 to 840,
        // so 492 stays as is.
        val realPox = when {
            pox < realLeft -> {
                realLeft
            }
            pox > realRight -> {
                realRight
            }
            else -> pox
        }
        LogUtils.d(
            TAG,
            "moveProgressTime: progress=$progress, left=${pb.left}, right=${pb.right}; contentWidth=$contentWidth; start=${realLeft}, end=${realRight}; average=${average}, pox=${pox}, realPox=$realPox"
        )

        timeLabel.x = realPox
    }
    /**
     * 确认退出在Dialog中
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending mask hide before reporting exit feedback. The record id is still
        // null if the workout never started.
        cancelScheduleHideControlMask()
        cancelShowNoNetTip()
        viewModel.exitFeedback(workoutRecordId, courseDetailInfo)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_travel_mode

    override fun initVariableId(): Int = BR.viewModel

    /**
     * Shows the no-network toast once the delay has passed.
     */
    private val showNoNetTipRunner =     Runnable{
        ToastUtils.showToastCenter(R.string.travel_mode_no_network)
    }
    /**
     * Each new no-network event restarts the two-second wait instead of adding another toast.
     */
    private fun scheduleShowNoNetTip()= runOnUiThread {
        handler?.removeCallbacks(showNoNetTipRunner)
        handler?.postDelayed(showNoNetTipRunner, SHOW_NO_NET_DELAY_TIME)
    }

    /**
     * Called from both connected branches, so a pending no-network toast is dropped when the
     * connection returns.
     */
    private fun cancelShowNoNetTip()= runOnUiThread{
        handler?.removeCallbacks(showNoNetTipRunner)
    }
}
