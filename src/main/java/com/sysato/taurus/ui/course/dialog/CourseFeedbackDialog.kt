/*
 * A bottom popup that gathers feedback after a workout ends early, either as one tap on a preset
 * reason label or as typed text. initData turns each stored label into a tappable view, and each
 * tap, or the submit button, sends a reason through the view model's submitFeedback for the stored
 * training record id. One scroll view holds both sections, and setFeedbackStatus switches between
 * them by changing the title and close icon and scrolling to the label area or the input area. The
 * chained setters only take effect if called before initData reads their values. A DismissEvent
 * posted on the RxBus hides the keyboard and closes the dialog.
 */
package com.sysato.taurus.ui.course.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseLabelInfo
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isCourse
import com.sysato.taurus.entity.isCustomization
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.socket.bean.PlayPlan
import com.sysato.taurus_common.widget.SafeClickListener
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CourseEvaluationBinding
import unnamed.CourseFeedbackLabelBinding
import unnamed.DisposableManager
import unnamed.EventBus
import unnamed.FormatUtils
import unnamed.IneffectiveTrainingViewModel
import unnamed.KeyboardUtils

/**
 * mContext is used both to inflate the label views and to supply the application for the view
 * model.
 */
class CourseFeedbackDialog(val mContext: Activity) : BaseBottomPopupDialog<CourseFeedbackLabelBinding>(mContext) {

    private var trainingRecordId: String? = null
    private var playPlan: PlayPlan? = null
    private var calendarId: Long? = null

    private lateinit var viewModel: IneffectiveTrainingViewModel

    private var sub: Disposable? = null

    private var dismiss = false
    private var courseDetailInfo: NewCourseDetailInfo? = null
    private var shareMode = true
    /**
     * setLabels appends to this list, so calling it twice keeps both lists, duplicates included,
     * and each entry becomes one button.
     */
    private val labels: MutableList<CourseLabelInfo> = ArrayList()

    fun setTrainingRecordId(trainingRecordId: String): CourseFeedbackDialog {
        this.trainingRecordId = trainingRecordId
        return this
    }

    fun setPlayPlan(playPlan: PlayPlan?): CourseFeedbackDialog {
        this.playPlan = playPlan
        return this
    }

    fun setCalendarId(calendarId: Long?): CourseFeedbackDialog {
        this.calendarId = calendarId
        return this
    }

    /**
     * A null list leaves the labels already stored unchanged.
     */
    fun setLabels(labels: List<CourseLabelInfo>?): CourseFeedbackDialog {
        if (labels != null) {
            this.labels.addAll(labels)
        }
        return this
    }

    fun setNewCourseDetailInfo(courseDetailInfo: NewCourseDetailInfo?): CourseFeedbackDialog {
        this.courseDetailInfo = courseDetailInfo
        return this
    }

    override fun getImplLayoutId() = R.layout.course_feedback_label

    override fun initData() {
        // The popover display is tracked before the view model exists, so the common track data
        // comes only from courseDetailInfo.
        PageTracker.track("display_popover",{
            it.put("modal_name", "popover_leave_early_feedback")
            putCommonTrackData(it)
        })
        viewModel = IneffectiveTrainingViewModel(mContext.application)
        binding.viewModel = viewModel
        binding.titleBar.mTitleView.text = context?.getString(R.string.share_your_thoughts)
        viewModel.trainingRecordId = trainingRecordId

        // Each label view is inflated with attachToRoot false and then added by hand, in list
        // order.
        labels.forEach { label ->
            val labelBinding = DataBindingUtil.inflate<CourseEvaluationBinding>(LayoutInflater.from(mContext), R.layout.item_course_evaluation,  binding.labelContainer ,false)
            labelBinding.radioButton.setOnClickListener {
                PageTracker.track("click_submit_button",{
                    it["modal_name"] = "popover_leave_early_feedback"
                    it["reason"] = label.key
                    putCommonTrackData(it)
                })
                // A label tap sends the label key with null text, using the id copied into the
                // view model above.
                viewModel.submitFeedback(viewModel.trainingRecordId, null, label.key)
            }
            labelBinding.radioButton.text = label.value
            binding.labelContainer.addView(labelBinding.root)
        }
        // The dialog always opens in label mode.
        setFeedbackStatus(true)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewObservable() {
        super.initViewObservable()
        binding.btnOther.setOnClickListener(SafeClickListener {
            setFeedbackStatus(false)
        })

        // Returning true consumes every touch, so the user cannot scroll by hand and only the
        // smoothScrollTo calls in setFeedbackStatus move the view.
        binding.scrollView.setOnTouchListener { _, _ ->
            true
        }

        // In text mode the close button acts as back and returns to the labels; only in label mode
        // does it close the dialog.
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener {
            if (shareMode) {
                dismiss()
            } else {
                setFeedbackStatus(true)
            }
        })

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                // Submit is enabled only when the text has non-whitespace content, so "   " leaves
                // it disabled.
                binding.btnSubmit.isEnabled = !TextUtils.isEmpty(content.trim())
                // Over 300 characters: keep the first 300; setText re-triggers this once with the cut text
                if (content.length > 300) {
                    val news = content.substring(0, 300)
                    binding.etContent.setText(news)
                } else {
                    // After an edit within the limit the cursor is moved to the end of the text.
                    binding.etContent.setSelection(content.length)
                }
            }
        })
        // While a finger is on the text field, the parent is told not to intercept so the field
        // can scroll its own content; ACTION_UP hands control back. Returning false lets the field
        // still handle the event itself.
        binding.etContent.setOnTouchListener { view, motionEvent ->
            if (view.id == R.id.et_content) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        binding.btnSubmit.setOnClickListener(SafeClickListener {
            // The trimmed text is tracked even when empty, but an empty reason is never submitted.
            val reason: String = binding.etContent.text.toString().trim()
            PageTracker.track("click_submit_button",{
                it["modal_name"] = "popover_leave_early_feedback"
                it["text_field"] = reason
                putCommonTrackData(it)
            })
            if (!TextUtils.isEmpty(reason)) {
                viewModel.submitFeedback(trainingRecordId, reason, null)
            }
        })
        // The subscription is registered with DisposableManager here and removed in onDestroy.
        sub = EventBus.getDefault().toObservable(DismissEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event: DismissEvent? ->
                    KeyboardUtils.hideOnEditView(context, binding.etContent)
                    dismiss = true
                    dismiss()
                }
        DisposableManager.add(sub)
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposableManager.remove(sub)
    }

    /**
     * True selects label mode, false selects text mode; shareMode records the choice for the close
     * button.
     */
    private fun setFeedbackStatus(status: Boolean) {
        shareMode = status
        if (status) {
            binding.titleBar.mTitleView.text = context?.getString(R.string.share_your_thoughts)
            binding.titleBar.mCloseBtn.setImageResource(R.mipmap.icon_nav_close)
            // The scroll and keyboard hiding are posted to run 10 ms later, not inline.
            binding.scrollView.postDelayed({
                binding.scrollView.smoothScrollTo(0, binding.layoutLabels.top)
                KeyboardUtils.hideOnEditView(context, binding.etContent)
                binding.etContent.clearFocus()
            }, 10)
        } else {
            binding.titleBar.mTitleView.text = context?.getString(R.string.why_left_workout_early)
            binding.titleBar.mCloseBtn.setImageResource(R.mipmap.icon_nav_back)
            binding.scrollView.postDelayed({ binding.scrollView.smoothScrollTo(0, binding.layoutInput.top) }, 10)
        }
    }

    class DismissEvent

    /**
     * Adds the shared analytics keys to the given map; each section is skipped when its part of
     * courseDetailInfo is null, leaving those keys unset.
     */
    fun putCommonTrackData(trackBuilder: MutableMap<String, String?> ){
        val courseContentInfo =  courseDetailInfo?.contentInfo
        val program = courseDetailInfo?.program
        if (courseContentInfo != null) {
            trackBuilder["content_id"] = courseContentInfo.contentId.toString()
            trackBuilder["content_name"] = courseContentInfo.name
            trackBuilder["content_duration"] = courseContentInfo.period.toString()
            trackBuilder["content_difficulty"] = FormatUtils.getSegmentLevel(courseContentInfo.intensity)
            // Category codes are joined with commas and the trailing comma is cut, so codes A and
            // B give "A,B"; with no categories the value is null.
            val builder = StringBuilder()
            for (bean in courseContentInfo.categories) {
                builder.append(bean.code).append(",")
            }
            trackBuilder["content_modality"] = if (builder.isNotEmpty()) builder.substring(0, builder.length - 1) else null
            trackBuilder["content_format"] = if (courseDetailInfo.isCourse) "CLASS" else if (courseDetailInfo.isChallenge) "CHALLENGE" else if (courseDetailInfo.isCustomization) "CUSTOM" else null
            trackBuilder["content_format"] = courseContentInfo.contentType
            // Only an aiMode equal to "AI" yields "ai interactive"; any other value yields
            // "standard".
            trackBuilder["content_type"] = if ("AI".contentEquals(courseContentInfo.aiMode)) "ai interactive" else "standard"
        }
       val coaches = courseDetailInfo?.coaches

        // Only the first coach is reported, and only when the list exists, is not empty and its
        // first entry is not null.
        if (coaches != null && coaches.isNotEmpty() && coaches[0] != null){
            trackBuilder["content_instructor"] = coaches[0]!!.shortName
        }
        // Program values are added independently of the content info, so a detail with a program
        // but no content info still sends the program keys.
        if (program != null) {
            trackBuilder["program_id"] = program.programId.toString()
            trackBuilder["program_name"] = program.name
            trackBuilder["program_duration"] = program.cycle.toString()
            trackBuilder["program_total_class_num"] = program.contentCount.toString()
            trackBuilder["program_current_class_num"] = program.contentIndex.toString()
        }

    }
}
