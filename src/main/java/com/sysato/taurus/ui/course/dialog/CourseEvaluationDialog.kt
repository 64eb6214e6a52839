/*
 * A bottom-sheet dialog in which the user rates a finished workout with stars, picks reason labels
 * and an intensity, types a comment and submits it through AppraisalViewModel. Callers set it up
 * with chained setters before show. A preset star count inflates the feedback area at once and
 * opens the sheet tall; otherwise the area inflates on the first star tap. Inflating the view stub
 * binds the feedback layout, restores the saved intensity and comment, wires the input and submit
 * listeners, resizes the sheet and requests labels, which come back through labelListEvent. The
 * submit result arrives on workoutStarEvent and decides whether dismissal reports completion or
 * cancellation.
 */
package com.sysato.taurus.ui.course.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.ui.course.view.EvaluationStarView
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseBottomSheetDialogFragment
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.buildHtmlSpanned
import com.sysato.taurus_base.utils.getNotGone
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.wndialog.Priority
import com.sysato.taurus_common.dialog.wndialog.manager.WnDialogManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

import unnamed.AppraisalViewModel
import unnamed.CourseEvaluationBinding
import unnamed.CourseEvaluationDialogBinding
import unnamed.EvaluationFeedbackBinding
import unnamed.TrackParams

/**
 * The base class supplies binding, viewModel, the bottom-sheet layout and behavior, and the
 * showDialog and dismissDialog loading calls used here.
 */
class CourseEvaluationDialog :
    BaseBottomSheetDialogFragment<CourseEvaluationDialogBinding, AppraisalViewModel>() {
    /**
     * Stays null until the view stub inflates, and observers return early while it is null.
     */
    private var contentBinding: EvaluationFeedbackBinding? = null
    private var dialogHeight: Int = 0
    /**
     * Passed to every tracking event as common parameters and may be null.
     */
    internal var workoutDetail: WorkoutResult? = null
    /**
     * Supplies the record id used on submit, the intensity label and comment restored on
     * inflation, and the object handed to onCancel.
     */
    internal var appraisalContent: AppraisalContent = AppraisalContent()

    private var evaluationResultListener: EvaluationResultListener? = null

    /**
     * Like the other setters, returns this so the calls can be chained before show.
     */
    fun setEvaluationResultListener(evaluationResultListener: EvaluationResultListener?): CourseEvaluationDialog {
        this.evaluationResultListener = evaluationResultListener
        return this
    }

    /**
     * Only whether this is null is read: non-null routes showing and dismissal through
     * WnDialogManager.
     */
    private var dialogPriority: Priority? = null

    fun setDialogPriority(priority: Priority): CourseEvaluationDialog {
        dialogPriority = priority
        return this
    }

    /**
     * With a priority set, the dialog is shown only if the manager accepts it. The display event
     * below is tracked in both branches, even when the manager declines.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (dialogPriority != null) {
            if (WnDialogManager.showCourseEvaluationDialog(this)) {
                super.show(manager, tag)
            }
        } else {
            super.show(manager, tag)
        }
        PageTracker.track("display_popover") {
            it["modal_name"] = "popover_general_feedback"
            TrackParams.putCommonTrackParams(workoutDetail, it)
        }
    }

    fun setEvaluationParam(appraisalContent: AppraisalContent): CourseEvaluationDialog {
        this.appraisalContent = appraisalContent
        return this
    }

    /**
     * A value of 0 means no rating yet. Above 0, the stars are preselected, the feedback area
     * inflates in initViewObservable and getHeight returns the tall size.
     */
    internal var courseStar: Int = 0
    fun setCourseStar(courseStar: Int): CourseEvaluationDialog {
        this.courseStar = courseStar
        return this
    }

    fun setWorkoutDetail(workoutDetail: WorkoutResult?): CourseEvaluationDialog {
        this.workoutDetail = workoutDetail
        return this
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.dialog_course_evaluation
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogBg
    }

    /**
     * The manager slot is released only when it was taken through a priority. onCancel fires for
     * every dismissal that comes before a successful submit, including the close button.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        if (dialogPriority != null) {
            WnDialogManager.dismissCourseEvaluationDialog()
        }
        if (!submitted) {
            evaluationResultListener?.onCancel(appraisalContent)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleView.mTitleView.setText(R.string.course_summary_like_class)
        binding.titleView.mCloseBtn.setOnClickListener(SafeClickListener {
            dismissAllowingStateLoss()
        })
        // On the first tap the stub inflates and its listener loads the labels. Later taps reload
        // the labels for the new tier through chooseLevelLabels, since the stub cannot inflate
        // twice.
        binding.startView.starViewListener = object : EvaluationStarView.StarViewListener {
            override fun onCourseStar(star: Int) {
                PageTracker.track("click_rating_icon") {
                    it["modal_name"] = "popover_general_feedback"
                    TrackParams.putRatingParams(star, it)
                    TrackParams.putCommonTrackParams(workoutDetail, it)
                }
                courseStar = star
                binding.tvSubmit.visibility = View.VISIBLE
                if (binding.viewStub.isInflated) {
                    viewModel.chooseLevelLabels(star())
                } else {
                    binding.viewStub.viewStub?.inflate()
                }
            }

            override fun onCourseEnd(star: Int) {}
        }

        // A null result means failure: a toast is shown and the sheet stays open for a retry. On
        // success, submitted is set before dismissal so that onDismiss skips onCancel.
        // dismissDialog hides the loading shown at submit in both cases.
        viewModel.workoutStarEvent.observe(this, Observer {
            if (it == null) {
                ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.submit_error_retry)
            } else {
                submitted = true
                ToastUtils.showToast(R.string.workout_result_evaluation_submit_success)
                evaluationResultListener?.onComplete(it)
                dismissAllowingStateLoss()
            }
            dismissDialog()
        })
        // Must run before the inflate call below, or the preset-star path would inflate without
        // binding contentBinding or loading labels.
        createInflateListener()
        // The star view sits 24dp from the top when the feedback area is shown and 64dp when only
        // the stars are visible.
        val layoutParams = binding.startView.layoutParams as LinearLayout.LayoutParams

        if (courseStar > 0) {
            binding.viewStub.viewStub?.inflate()
            binding.startView.initStar(defaultIndex = courseStar)
            layoutParams.topMargin = ScreenUtils.dp2px(binding.startView.context, 24)
            binding.tvSubmit.visibility = View.VISIBLE
        } else {
            binding.startView.initStar()
            layoutParams.topMargin = ScreenUtils.dp2px(binding.startView.context, 64)
        }
        binding.startView.layoutParams = layoutParams

        // Each emission clears both columns and rebuilds them. Labels in group OTHER_IMPACT go to
        // the right column and all others go to the left.
        viewModel.labelListEvent.observe(this, Observer {
            val left = contentBinding?.leftContainer ?: return@Observer
            val right = contentBinding?.rightContainer ?: return@Observer
            left.removeAllViews()
            right.removeAllViews()
            it.filterNotNull().forEach { info ->
                val container = if (info.group == "OTHER_IMPACT") {
                    right
                } else {
                    left
                }
                val evaluationRb = DataBindingUtil.inflate<CourseEvaluationBinding>(
                    layoutInflater,
                    R.layout.item_course_evaluation,
                    container,
                    false,
                )
                // Selection is toggled on the label object itself, so the state lives in the list
                // the view model emitted, and the check mark is synced by hand.
                evaluationRb.radioButton.setOnClickListener { _ ->
                    info.isSelect = !info.isSelect
                    evaluationRb.radioButton.isChecked = info.isSelect
                }
                evaluationRb.radioButton.text = info.value
                evaluationRb.radioButton.isChecked = info.isSelect
                container.addView(evaluationRb.root)
            }
        })
    }

    /**
     * Example: courseStar 3 gives lowStar and 4 gives highStar. A value of 0 also falls into
     * lowStar.
     */
    private fun star(): String {
        // 评价分1-3分 lowStar  4-5分 highStar
        return if (courseStar < 4) "lowStar" else "highStar"
    }

    override fun initData() {
        dialogHeight = getHeight()
    }

    /**
     * Registers the view stub's inflate listener, which runs once, when the stub first inflates.
     */
    private fun createInflateListener() {
        binding.viewStub.setOnInflateListener { _, inflateView ->
            contentBinding = DataBindingUtil.bind(inflateView)
            contentBinding?.let {
                it.viewModel = viewModel
                // Placed after the bind because setIntensityAppraisal reads contentBinding.
                setIntensityAppraisal(appraisalContent.intensityLabel)
                it.feedbackInput.setText(appraisalContent.comment)
                initSubListener(it)
                //调整评价栏布局间距
                val layoutParams = binding.startView.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = ScreenUtils.dp2px(binding.startView.context, 24)
                binding.startView.layoutParams = layoutParams
            }
            //设置高度
            val bottomSheetView = mBottomSheetDialogLayout
            // If the base class has no sheet layout, the sheet keeps its current size.
            if (null != bottomSheetView) {
                //获取到CoorDinatorLayout的LayoutParams参数
                //bottomSheetView这个布局的Parent就是CoordinatorLayout
                val layoutParams = bottomSheetView
                    .layoutParams as CoordinatorLayout.LayoutParams
                //设置高度
                layoutParams.height = getHeight()
                //重新设置params
                bottomSheetView.layoutParams = layoutParams

                //获得behavior，设置peekHeight和State
                mBottomBehavior = BottomSheetBehavior.from(bottomSheetView)
                // Inflation always follows a courseStar above 0, so this is the tall size.
                // Example: a 2000px screen at density 3 gives 1800 + 126 = 1926px, set as both the
                // height and the peek height so the sheet opens fully expanded.
                mBottomBehavior?.peekHeight = getHeight()
                mBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Labels are requested only after the binding exists, so the labelListEvent observer
            // has containers to fill.
            viewModel.getLabelData(appraisalContent, star())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSubListener(contentBinding: EvaluationFeedbackBinding) {
        //输入框监听
        contentBinding.feedbackInput.addTextChangedListener(CharCountWatcher(contentBinding))
        // The first measured visible height is the baseline. Any shrink after that is treated as
        // keyboard height and given to vBottom as bottom space. Example: baseline 2000 and visible
        // 1200 give vBottom 800px, and returning to 2000 gives 0.
        var rootViewVisibleHeight = 0
        binding.apply {
            root.viewTreeObserver.addOnGlobalLayoutListener {
                val rect = Rect()
                //获取当前界面可视部分
                root.getWindowVisibleDisplayFrame(rect)
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = rect.height()
                }
                //根据软键盘高度调整底部留白
                val layoutParams = vBottom.layoutParams
                layoutParams.height =
                    if (rootViewVisibleHeight - rect.height() > 0) {
                        ((rootViewVisibleHeight - rect.height()) * 1.0).toInt()
                    } else {
                        0
                    }
                vBottom.layoutParams = layoutParams
            }
        }
        //将Edittext的触摸事件给父控件处理 解决父控件滑动冲突
        contentBinding.feedbackInput.setOnTouchListener { v: View, event: MotionEvent ->
            if (v.id == R.id.et_input) {
                // While a finger is on the input, parents may not intercept, so the text scrolls
                // instead of the sheet. ACTION_UP releases this, and returning false still lets
                // the field handle the event.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                        false,
                    )
                }
            }
            false
        }

        //提交按钮监听
        binding.tvSubmit.setOnClickListener(
            SafeClickListener {
                // The comment is trimmed, and intensity is null when no option is checked. The
                // loading shown below is hidden by the workoutStarEvent observer.
                val content = contentBinding.feedbackInput.text.toString().trim()
                val intensity = intensityAppraisal()
                val contentLabels = viewModel.appraisalContentLabel()
                val impactLabels = viewModel.appraisalImpactLabel()
                //打点事件
                PageTracker.track("click_submit_button") {
                    it["modal_name"] = "popover_general_feedback"
                    TrackParams.putReasonParams(contentLabels, it)
                    it["difficulty"] = intensity
                    it["text_field"] = content
                    TrackParams.putRatingParams(courseStar, it)
                    TrackParams.putCommonTrackParams(workoutDetail, it)
                }
                showDialog()
                viewModel.submitEvaluation(
                    appraisalContent.workoutRecordId,
                    courseStar,
                    intensity,
                    contentLabels,
                    impactLabels,
                    null,
                    content,
                )
            },
        )
    }

    //强度评价
    internal fun intensityAppraisal(): String? {
        // Maps the checked radio button to an enum name. With nothing checked the id matches no
        // branch, and the result is null.
        return when (contentBinding?.optionGroup?.checkedRadioButtonId) {
            R.id.rb_easy -> RATING.EASY.name
            R.id.rb_normal -> RATING.APPROPRIATE.name
            R.id.rb_hard -> RATING.HARD.name
            else -> null
        }
    }

    //强度评价
    private fun setIntensityAppraisal(appraisalLabel: String?) {
        // Restores a saved label by checking one option. A null or unknown label leaves every
        // option unchecked.
        if (appraisalLabel == RATING.EASY.name) {
            contentBinding?.optionFirst?.isChecked = true
        } else if (appraisalLabel == RATING.HARD.name) {
            contentBinding?.optionSecond?.isChecked = true
        } else if (appraisalLabel == RATING.APPROPRIATE.name) {
            contentBinding?.optionThird?.isChecked = true
        }
    }

    private var submitted = false

    /**
     * Falls back to the base height when there is no current activity. Without a rating the sheet
     * is a compact 265dp.
     */
    override fun getHeight(): Int {
        val activity = AppManager.getAppManager().currentActivity() ?: return super.getHeight()
        return if (courseStar > 0) {
            (ScreenUtils.getScreenHeight(activity) * 0.9f).toInt() + ScreenUtils.dp2px(
                activity,
                42,
            )
        } else {
            ScreenUtils.dp2px(activity, 265)
        }
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun touchCancel(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * onComplete receives the content emitted by the view model after submission, and onCancel
     * receives the content the dialog was given.
     */
    interface EvaluationResultListener {
        fun onComplete(appraisalContent: AppraisalContent)
        fun onCancel(appraisalContent: AppraisalContent)
    }

    /**
     * The names are both the intensity strings submitted and the values compared with
     * intensityLabel.
     */
    enum class RATING {
        EASY, APPROPRIATE, HARD
    }

    /**
     * Caps the comment at 280 characters and keeps the counter under the input up to date.
     */
    class CharCountWatcher(private val contentBinding: EvaluationFeedbackBinding) : TextWatcher {
        override fun beforeTextChanged(
            arg0: CharSequence?,
            arg1: Int,
            arg2: Int,
            arg3: Int,
        ) = Unit

        override fun onTextChanged(
            arg0: CharSequence?,
            arg1: Int,
            arg2: Int,
            arg3: Int,
        ) = Unit

        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            val textLength = text.length
            // setText fires this watcher again, so longer text loses one character per pass until
            // it reaches 280. Example: pasting 283 characters takes three passes down to 280.
            if (textLength > 280) {
                contentBinding.feedbackInput.setText(
                    text.substring(0, text.length - 1),
                )
            } else if (s.toString().length == 280) {
                contentBinding.feedbackInput.setSelection(s.toString().length)
            }
            val length = contentBinding.feedbackInput.text.length
            // The counter shows the current length over 280, colored red from 280 characters and
            // grey below that. Whether it shows is decided by getNotGone with the length at 200 or
            // more.
            val color =
                if (length >= 280) "FF6554" else "60697C"
            contentBinding.hintText.text = buildHtmlSpanned(
                "<font color=\"#$color\">%s</font>/%s",
                length.toString(),
                "280",
            )
            contentBinding.hintText.visibility =
                getNotGone(length >= 200)
        }
    }

    companion object
}
