/*
 * Builds the list of cards shown on a workout result screen and binds them to a RecyclerView. A
 * result is either loaded through the repository by record id or handed in directly. handleData
 * then clears dataList and refills it in a fixed order that depends on whether the workout is
 * experience content, a customization, an AI course or a challenge. itemBinding maps each card
 * class to its layout, and the record card picks among several layouts when it is bound. adapter
 * sets up views that binding alone does not, such as animations, charts and the star rating, and a
 * finished rating is copied into the card's appraisal and redrawn at its position.
 */
package com.sysato.taurus.ui.workout.result.model

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.data.ConvolutionHelper
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.ui.challenge.PowerLineView
import com.sysato.taurus.ui.course.dialog.CourseEvaluationDialog
import com.sysato.taurus.ui.course.view.EvaluationStarView
import com.sysato.taurus.ui.workout.result.entity.AppraisalViewModel
import com.sysato.taurus.ui.workout.result.entity.HeartRateViewModel
import com.sysato.taurus.ui.workout.result.entity.MedalListViewModel
import com.sysato.taurus.ui.workout.result.entity.MovementListViewModel
import com.sysato.taurus.ui.workout.result.entity.PersonalRecordViewModel
import com.sysato.taurus.ui.workout.result.entity.ProgramViewModel
import com.sysato.taurus.ui.workout.result.entity.ResultCombo
import com.sysato.taurus.ui.workout.result.entity.ResultExplosive
import com.sysato.taurus.ui.workout.result.entity.ResultSysatoScore
import com.sysato.taurus.ui.workout.result.entity.ResultSections
import com.sysato.taurus.ui.workout.result.entity.SubjectViewModel
import com.sysato.taurus.ui.workout.result.entity.WorkoutContentViewModel
import com.sysato.taurus.ui.workout.result.entity.WorkoutGradeViewModel
import com.sysato.taurus.ui.workout.result.entity.WorkoutResultViewModel as WorkoutInfoViewModel
import com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel
import com.sysato.taurus.widget.HeartRateChartView
import com.sysato.taurus.widget.NineGridRotationView
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.LogUtils
import com.github.mikephil.charting.data.Entry
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind
import unnamed.ImageLoader
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.LoginAwareSubscriber
import unnamed.SingleLiveEvent
import unnamed.gone
import unnamed.isNull
import unnamed.visible

/**
 * Owns the request parameters, the card list and the adapter that reads that list by position, so
 * the list and the adapter must stay in step.
 */
class WorkoutResultViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives the error code and the message, in that order, when the result request fails.
     */
    val errorEvent = SingleLiveEvent<Pair<String?, String?>>()

    /**
     * Set at the start of every handleData call with the result being shown, and read back when
     * the rating dialog needs the workout.
     */
    val workoutEvent = SingleLiveEvent<WorkoutResult>()


    /**
     * Kept with isFromClassEnding so that reloadData can repeat the last getData request; both
     * hold their initial values until getData is first called.
     */
    var workoutRecordId: String = ""
    var isFromClassEnding: Boolean = false

    /**
     * Sends WORKOUT_COMPLETE as the source when the screen follows the end of a class and HISTORY
     * otherwise. A failure only posts to errorEvent and leaves the current cards unchanged.
     */
    fun getData(workoutRecordId: String, fromClassEnding: Boolean) {
        this.workoutRecordId = workoutRecordId
        this.isFromClassEnding = fromClassEnding
        TaurusRepository.getInstance().getWorkoutResult(
            workoutRecordId, if (fromClassEnding) "WORKOUT_COMPLETE" else "HISTORY",
            object : LoginAwareSubscriber<WorkoutResult>() {
                override fun onSuccess(result: WorkoutResult?) {
                    super.onSuccess(result)
                    // A successful response with no result closes the screen instead of building
                    // cards.
                    if (result.isNull()) {
                        finish()
                        return
                    }
                    result?.let { handleData(it) }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    super.onError(errorCode, errorMessage)
                    errorEvent.value = Pair(errorCode,errorMessage)
                }

            })

    }

    /**
     * Builds the cards from a result already in hand, with no request; workoutRecordId is not
     * updated, so a later reloadData still uses the id from the last getData call.
     */
    fun setData(workoutResult: WorkoutResult) {
        handleData(workoutResult)
    }

    fun reloadData() {
        getData(workoutRecordId, isFromClassEnding)
    }

    /**
     * Card models in display order, of mixed classes; each element's class selects its layout
     * through itemBinding.
     */
    val dataList = ObservableArrayList<Any>()

    /**
     * Checks run in priority order: experience content, then the CUSTOMIZATION and CHALLENGE
     * content types, then AI courses whose record does not have isUseMobile set to true. Among
     * those AI courses, boxing gets the punch layout, and only courses without a DC category get
     * the section layout. Every other case keeps the default layout; for example, a non-boxing AI
     * course that has a DC category stays on item_workout_result_record.
     */
    val recordBinging: OnItemBind<WorkoutRecordViewModel> =
        OnItemBind { itemBinding, i, t ->
            var layoutId = R.layout.item_workout_result_record
            if (t.workoutResult.isExperienceContent()) {
                //体验课特殊处理
                layoutId = R.layout.item_workout_result_record_time
            }else if (t.workoutRecord?.contentType == "CUSTOMIZATION") {
                layoutId = R.layout.item_workout_result_record_with_movement
            } else if (t.workoutRecord?.contentType == "CHALLENGE") {
                layoutId = R.layout.item_workout_result_record_challenge
            } else if (t.workoutResult.isAiCourse() && t.workoutRecord?.isUseMobile != true) {
                if (t.workoutResult.workoutContent?.isMeBoxing() == true) {
                    layoutId = R.layout.item_workout_result_record_with_punch
                } else if (t.workoutResult.workoutContent?.categories?.find { "DC" == it.code } == null) {
                    layoutId = R.layout.item_workout_result_record_with_section
                }
            }
            // The same variable id is set for every record layout, so each of these layouts has to
            // declare that variable.
            itemBinding.set(37, layoutId)
        }

    // Each item type is bound with its data binding variable id and layout
    val itemBinding = OnItemBindClass<Any>().apply {
        map(WorkoutInfoViewModel::class.java, 57, R.layout.item_workout_result_workout_info)
        map(
            WorkoutContentViewModel::class.java, 49,
            R.layout.item_workout_result_custom_workout_info
        )
        map(WorkoutGradeViewModel::class.java, 31, R.layout.item_workout_encourage_word)
        // The record card goes through recordBinging instead of a fixed layout because its layout
        // depends on the item.
        map(WorkoutRecordViewModel::class.java, recordBinging)
        map(MovementListViewModel::class.java, 48, R.layout.item_workout_result_movements)
        map(ResultSysatoScore::class.java, 50, R.layout.item_workout_result_sysato_score)
        map(ResultCombo::class.java, 20, R.layout.item_workout_result_combo)
        map(AppraisalViewModel::class.java, 58, R.layout.item_workout_result_evalute)
        map(PersonalRecordViewModel::class.java, 22, R.layout.item_workout_result_my_rankings)
        // ProgramViewModel and SubjectViewModel share variable id 27 but bind to different
        // layouts.
        map(ProgramViewModel::class.java, 27, R.layout.item_workout_result_program)
        map(SubjectViewModel::class.java, 27, R.layout.item_workout_result_class_collection)
        map(HeartRateViewModel::class.java, 19, R.layout.item_workout_result_heart_rate)
        map(ResultExplosive::class.java, 32, R.layout.item_workout_result_explosive)
        map(ResultSections::class.java, 26, R.layout.item_workout_result_sections)
        map(MedalListViewModel::class.java, 46, R.layout.item_workout_result_medal)
    }

    /**
     * Rebuilds dataList from scratch, so a second call replaces the cards instead of appending to
     * them. Experience content gets only the common cards and stops. Customization records get
     * content, record, medal, movement and heart rate cards. Every other result gets the common
     * cards followed by optional cards, each added only when its data is present.
     */
    private fun handleData(viewModel: WorkoutResult) {
        dataList.clear()
        // The current activity serves as the Context for the cards that need one.
        val activity = AppManager.getAppManager().currentActivity()

        // Published before the list is filled, so observers get the same result the cards are
        // built from.
        workoutEvent.value = viewModel

        if (viewModel.isExperienceContent()) {
            handleCommon(viewModel)
            return
        }

        val workoutRecord = viewModel.workoutRecord

        // A customization record gets no info or grade card; it opens with the content card, whose
        // rotation grid the adapter fills.
        if (workoutRecord?.isCustomization == true) {
            dataList.add(WorkoutContentViewModel(viewModel))
            dataList.add(WorkoutRecordViewModel(viewModel))
            addMedalIfNeed(viewModel)
            workoutRecord.workoutSubSections?.let {
                dataList.add(MovementListViewModel(it))
            }
            addHeart(viewModel)
        } else {
            handleCommon(viewModel)
            addMedalIfNeed(viewModel)
            // Only AI courses that have a grade get the score card, and only AI boxing courses get
            // the combo card.
            if (viewModel.isAiCourse()) {
                viewModel.workoutGrade?.let {
                    dataList.add(ResultSysatoScore(activity as Context, it, viewModel))
                }
            }
            if (viewModel.isAiCourse() && viewModel.workoutContent?.isMeBoxing() == true) {
                dataList.add(ResultCombo(activity as Context, viewModel))
            }
            // Only records that are neither challenge nor customization get an appraisal card.
            if (workoutRecord != null && !workoutRecord.isChallengeClass
                && !workoutRecord.isCustomization
                && !viewModel.isExperienceContent()
            ) {
                var appraisal = viewModel.workoutAppraisal?.content
                if (appraisal != null) {
                    // isModify is true when the stored appraisal already belongs to this record.
                    // Its id is then set to this record's id either way, so an appraisal stored
                    // under another record becomes the starting point for rating this one.
                    appraisal.isModify =
                        workoutRecord.workoutRecordId == appraisal.workoutRecordId
                    appraisal.workoutRecordId = workoutRecord.workoutRecordId
                }
                // 评价model
                if (appraisal == null) {
                    // With no stored appraisal a blank one is created for this content and record,
                    // so every eligible record still gets the card.
                    appraisal = AppraisalContent()
                    appraisal.contentId = workoutRecord.contentId
                    appraisal.workoutRecordId = workoutRecord.workoutRecordId
                }
                dataList.add(AppraisalViewModel(appraisal))
            }
            if (viewModel.isAiCourse() || viewModel.workoutRecord?.isChallengeClass == true) {
                // 个人记录
                viewModel.workoutGrade?.let {
                    // A rank score of exactly 0.0 hides the personal record card. A missing rank
                    // or score gives null, and null != 0.0 is true, so in that case the card is
                    // still added.
                    if (it.userCurrentRank?.score != 0.0) {
                        dataList.add(
                            PersonalRecordViewModel(
                                it,
                                viewModel.workoutContentSummary
                            )
                        )
                    }
                }
            }

            // The program and subject cards each appear only when the result carries that data.
            viewModel.workoutProgram?.let {
                dataList.add(ProgramViewModel(it))
            }

            viewModel.workoutContent?.subject?.let {
                dataList.add(SubjectViewModel(it))
            }
            /**心率曲线图**/
            addHeart(viewModel)

            workoutRecord?.challengeResultChart?.let {
                // The explosive chart needs at least two points; a list with a single point adds
                // no card.
                if (it.points?.isNotEmpty() == true && it.points.size > 1) {
                    dataList.add(ResultExplosive(it, activity as Context))
                }
            }

            workoutRecord?.workoutSections?.let {
                // The sections card is added only for course records that have at least one
                // section.
                if (workoutRecord.isCourse && it.isNotEmpty()) {
                    dataList.add(ResultSections(it))
                }
            }
        }
    }

    /**
     * Adds the medal card only when badges is non-null and not empty.
     */
    private fun addMedalIfNeed(viewModel: WorkoutResult) {
        viewModel.badges?.let {
            if (it.isNotEmpty()) {
                dataList.add(MedalListViewModel(viewModel))
            }
        }
    }

    private fun addHeart(viewModel: WorkoutResult) {
        /**心率曲线图**/
        viewModel.workoutHeartRate?.let {
            // The chart needs at least two points. The average heart rate is copied onto the chart
            // object before the card is built, so the chart view has it when setNewData receives
            // that chart.
            if (it.heartRateChart?.points?.isNotEmpty() == true && it.heartRateChart.points.size > 1) {
                it.heartRateChart.avgHeartRate = it.avgHeartRate
                dataList.add(HeartRateViewModel(it))
            }
        }
    }

    /**
     * Adds the info card, the grade card when a grade exists, and then the record card, whose
     * layout recordBinging chooses.
     */
    private fun handleCommon(viewModel: WorkoutResult) {
        dataList.add(WorkoutInfoViewModel(viewModel))
        viewModel.workoutGrade?.let {
            dataList.add(WorkoutGradeViewModel(it, viewModel.isAsyncPk()))
        }
        dataList.add(WorkoutRecordViewModel(viewModel))
    }

    /**
     * Lets the binding library bind each item first, then branches on the item's class for views
     * that need direct setup. The item is read from dataList at the bound position, so it relies
     * on the adapter showing dataList in the same order.
     */
    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // super runs first so the binding variables are set before the views below are
            // adjusted.
            super.onBindViewHolder(holder, position, payloads)

            val item = dataList[position]

            if (item is WorkoutContentViewModel) {
                val mRotationView =
                    holder.itemView.findViewById<NineGridRotationView>(R.id.view_nine_grid_rotation)
                val urlList = item.workoutResult.workoutContent?.customizationMovementImages
                // Fills the rotation grid with the customization content's movement image URLs,
                // which may be null.
                mRotationView.setDataFromWorkout(urlList)
            } else if (item is WorkoutGradeViewModel) {
                item.workoutGrade.achievementAnimation?.let {
                    val lottieAnim =
                        holder.itemView.findViewById<SafeLottieAnimationView>(R.id.lottie_anim)
                    // A value containing .json is treated as a Lottie animation URL; any other
                    // value is loaded as a still image into the same view, cast to ImageView.
                    if (it.contains(".json")) {
                        try {
                            lottieAnim.setAnimationFromUrl(it)
                            lottieAnim.removeAllAnimatorListeners()
                            lottieAnim.setMinAndMaxProgress(0f, 1f)
                            lottieAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationRepeat(animation: Animator) {
                                    // Each repeat plays only from 25% of the way through to the
                                    // end, so the opening quarter runs once and the rest loops.
                                    lottieAnim.setMinAndMaxProgress(0.25f, 1f)
                                }
                            })
                            lottieAnim.setRepeatCount(ValueAnimator.INFINITE)
                            lottieAnim.playAnimation()
                        } catch (e: Exception) {
                            // A failure is only logged, and the card is left without an animation.
                            LogUtils.e(e.message)
                        }
                    } else {
                        ImageLoader.loadDefault(lottieAnim as ImageView, it)
                    }
                }
            } else if (item is AppraisalViewModel) {
                handleResultAppraisal(item, holder, position)
            } else if (item is HeartRateViewModel) {
                val heartRateCharView =
                    holder.itemView.findViewById<HeartRateChartView>(R.id.heart_rete_char_view)
                heartRateCharView.setNewData(item.workoutHeartRate.heartRateChart)
            } else if (item is ResultExplosive) {
                val newList: ArrayList<Entry> =
                    ConvolutionHelper.getConvolutionPointList(item.challengeResultChart.points)
                val lineChart = holder.itemView.findViewById<PowerLineView>(R.id.line_chart)
                lineChart.showPower(newList)
            }
        }

        // Switches the card between two states by workoutStar. A rating above zero hides the star
        // picker, shows the emoji image and the text for that rating, and a tap on the card opens
        // the dialog with the current rating. Zero or less shows a reset star picker and removes
        // the card's click listener, because a reused holder may still carry the listener from the
        // rated state.
        private fun handleResultAppraisal(
            appraisalItem: AppraisalViewModel,
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val starNum = appraisalItem.appraisalContent.workoutStar

            if (starNum > 0) {
                val evaluViewStar: View =
                    holder.itemView.findViewById(com.sysato.taurus.international.R.id.evaluation_view)
                gone(evaluViewStar)

                val appraisalCard: View = holder.itemView.findViewById(R.id.ll_appraisal)
                visible(appraisalCard)

                val asTv: View = holder.itemView.findViewById(R.id.tv_tell_us_more)
                visible(asTv)

                val tvEmojiName = holder.itemView.findViewById<TextView>(R.id.tv_emoji_name)
                tvEmojiName.setText(appraisalItem.appraisalContent.workoutStarToStringID())
                val ivEmpjiImage = holder.itemView.findViewById<ImageView>(R.id.iv_appraisal)
                ivEmpjiImage.setImageResource(appraisalItem.appraisalContent.workoutStarToMipmapId())

                holder.itemView.setOnClickListener(SafeClickListener {
                    showCourseEvaluationDialog(
                        starNum,
                        appraisalItem.appraisalContent,
                        position
                    )
                })
            } else {
                val evaluViewStar: View =
                    holder.itemView.findViewById(com.sysato.taurus.international.R.id.evaluation_view)
                visible(evaluViewStar)

                val appraisalCard: View = holder.itemView.findViewById(R.id.ll_appraisal)
                gone(appraisalCard)

                val asTv: View = holder.itemView.findViewById(R.id.tv_tell_us_more)
                gone(asTv)

                val evaluationView =
                    holder.itemView.findViewById<EvaluationStarView>(R.id.evaluation_view)
                // Resets the stars, so a reused holder does not show a selection from another
                // item.
                evaluationView.initStar()
                holder.itemView.findViewById<EvaluationStarView>(R.id.evaluation_view)
                    .starViewListener = object : EvaluationStarView.StarViewListener {
                        // Changes made while choosing do nothing; only onCourseEnd opens the
                        // dialog, with the chosen count.
                        override fun onCourseStar(courseStar: Int) {

                        }

                        override fun onCourseEnd(courseStar: Int) {
                            showCourseEvaluationDialog(
                                courseStar, appraisalItem.appraisalContent,
                                position
                            )
                        }
                    }
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    /**
     * Opens the dialog only when a current activity exists, and that activity is cast to
     * FragmentActivity to show it. Cancel only rebinds the card so it returns to its previous
     * state. Complete first copies the new values into the same AppraisalContent the card holds,
     * so the rebind at position reads the new workoutStar.
     */
    fun showCourseEvaluationDialog(courseStar: Int, appraisal: AppraisalContent, position: Int) {
        AppManager.getAppManager().currentActivity()?.let {
            CourseEvaluationDialog()
                .setCourseStar(courseStar)
                .setEvaluationParam(appraisal)
                .setWorkoutDetail(workoutEvent.value)
                .setEvaluationResultListener(object :
                    CourseEvaluationDialog.EvaluationResultListener {
                    override fun onCancel(appraisal: AppraisalContent) {
                        adapter.notifyItemChanged(position)
                    }

                    override fun onComplete(newAppraisal: AppraisalContent) {
                        appraisal.copyFrom(newAppraisal)
                        adapter.notifyItemChanged(position)
                    }

                })
                .show((it as FragmentActivity).supportFragmentManager, "CourseEvaluationDialog")
        }
    }
}
