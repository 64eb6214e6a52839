/*
 * Builds the workout-ending screen. getData fetches a workout result, and handleData turns it into
 * an ordered list of card entities in endingList. endingBinding pairs each entity class with a
 * layout, and endingAdapter adds view wiring that the layouts do not cover. The same fetch may
 * open a badge screen and a course evaluation dialog on the current activity. Favorite toggles go
 * through the repository with FavoriteAddCallback or FavoriteCancelCallback, which report back
 * through notifyFavoriteChange or favoriteEvent.
 */
package com.sysato.taurus.ui.workout.ending.model

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Application
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.Appraisal
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.ui.course.dialog.CourseEvaluationDialog
import com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.ProgramProgressEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.SimpleProgramEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.WorkoutGradeHolder
import com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity
import com.sysato.taurus.widget.NineGridRotationView
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.datasource.entity.Course
import com.sysato.taurus_common.widget.NoneScrollRecycleView
import com.sysato.taurus_common.widget.PlanTimeStampView
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.JsonUtils
import com.sysato.utils.LogUtils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.ScheduleRouter
import unnamed.ImageLoader
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.LoginAwareSubscriber
import unnamed.RouteNavigator
import unnamed.SingleLiveEvent
import unnamed.TrackParams
import unnamed.isNotNull
import unnamed.isNull

class WorkoutEndingViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Read when handleData builds the course card, so it must be set before getData's result
     * arrives; every course card entity receives its value.
     */
    var isFromPlayController = false
    val errorEvent = SingleLiveEvent<Pair<String?, String?>>()
    val workoutEvent = SingleLiveEvent<WorkoutResult>()
    val favoriteEvent = SingleLiveEvent<Boolean>()
    /**
     * Set by getData and empty until the first call, so reloadData before any getData requests an
     * empty id.
     */
    var workoutRecordId: String = ""
    /**
     * Cards in display order; onBindViewHolder indexes this list by adapter position, so it has to
     * be the list the adapter is showing.
     */
    val endingList = ObservableArrayList<Any>()

    /**
     * Each entity class is paired with a number and a layout; an entity class added to endingList
     * without an entry here has no layout mapping.
     */
    val endingBinding = OnItemBindClass<Any>().apply {
        map(WorkoutGradeHolder::class.java, 43, R.layout.item_workout_ending_encourage_word)
        map(SimpleProgramEndingEntity::class.java, 39, R.layout.item_workout_ending_program_ongoing)
        map(ProgramProgressEndingEntity::class.java, 34, R.layout.item_workout_ending_program_detail)
        map(WorkoutStatsEndingEntity::class.java, 35, R.layout.item_workout_ending_class_card_ai)
        map(AsyncPkEndingEntity::class.java, 23, R.layout.item_workout_ending_class_card_async)
        map(SimpleEndingEntity::class.java, 44, R.layout.item_workout_ending_class_card_normal)
        map(DefaultEndingEntity::class.java, 42, R.layout.item_workout_ending_class_card_challenge)
        map(CreatedByEndingEntity::class.java, 51, R.layout.item_workout_ending_class_card_custom)
    }
    val endingAdapter = object : BindingRecyclerViewAdapter<Any>() {
        // The standard binding runs first, then views in the bound layout are looked up for the
        // card types that need imperative setup; other types rely on the binding alone.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val viewModel = endingList[position]
            when (viewModel) {
                is WorkoutGradeHolder -> {
                    // A null animation url leaves the card with only its bound content.
                    val url = viewModel.workoutGrade.achievementAnimation
                    url?.let {
                        val img = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.lottie_anim)
                        // Urls containing ".json" are played as Lottie animations from the url;
                        // any other url is loaded as a plain image into the same view.
                        if (url.contains(".json")) {
                            try {
                                img.setAnimationFromUrl(url)
                                img.removeAllAnimatorListeners()
                                img.setMinAndMaxProgress(0f, 1f)
                                img.addAnimatorListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationRepeat(animator: Animator) {
                                        // 重复播放时只播放 25% 之后的部分
                                        img.setMinAndMaxProgress(0.25f, 1f)
                                    }
                                })
                                // -1 repeats forever; together with the listener above, the first
                                // pass plays in full and each repeat starts at 25%.
                                img.repeatCount = -1
                                img.playAnimation()
                            } catch (e: Exception) {
                                LogUtils.e(e.message)
                            }
                        } else {
                            ImageLoader.loadDefault(img, url)
                        }
                    }
                }

                is SimpleProgramEndingEntity -> {
                    val view = holder.itemView.findViewById<PlanTimeStampView>(R.id.program_progress_view)
                    val plans = viewModel.workoutProgram?.courses
                    plans?.let { planList ->
                        // 当前课程前 4 节、当前课程、后 4 节，不足处补 null
                        val newList = ArrayList<Course?>()
                        // One-based position of the current course, shown in the week tips text.
                        var daysIndex = 0
                        // Only the first course flagged currentCourse is used; if none is flagged,
                        // neither the progress view nor the tips text is set here.
                        planList.forEachIndexed { index, plan ->
                            if (plan.currentCourse) {
                                daysIndex = index + 1
                                holder.itemView.findViewById<TextView>(R.id.plan_week_tips).text = holder.itemView.context.getString(R.string.common_ep_1d, daysIndex)
                                // Example with 12 courses and current index 2: i from 4 down to 1
                                // gives indices -2, -1, 0, 1, so the list starts null, null,
                                // course 0, course 1.
                                for (i in 4 downTo 1) {
                                    val nowEp = index - i
                                    if (nowEp >= 0) {
                                        newList.add(planList[nowEp])
                                    } else {
                                        newList.add(null)
                                    }
                                }
                                newList.add(plan)
                                // Continuing the example, indices 3 through 6 are all in range, so
                                // the window ends with four courses and holds nine entries in all;
                                // an index at or past size adds null.
                                for (i in 1 until 5) {
                                    val nowIndex = index + i
                                    if (nowIndex < planList.size) {
                                        newList.add(planList[nowIndex])
                                    } else {
                                        newList.add(null)
                                    }
                                }
                                // The last two flags are true when courses lie outside the window:
                                // before it when index is 5 or more, after it when index + 5 is
                                // below size. In the example they are false and true (12 - 2 = 10
                                // > 5).
                                view.setDrawPlanStatus(newList, true, (index - 4) > 0, (planList.size - index) > 5)
                                // forEachIndexed is inline, so this returns from onBindViewHolder
                                // itself and stops the scan.
                                return
                            }
                        }
                    }
                }

                is ProgramProgressEndingEntity -> {
                    val rv = holder.itemView.findViewById<NoneScrollRecycleView>(R.id.recycler_view_program_progress)
                    viewModel.setProgramProgress(rv)
                    // The whole card opens the program detail. The tracking event is sent only
                    // when workoutProgram is present, but navigation runs either way, with a null
                    // id when there is no program.
                    holder.itemView.setOnClickListener(SafeClickListener {
                        viewModel.workoutProgram?.let {
                            PageTracker.track("click_view_program_detail_button") {
                                TrackParams.putProgramParams(viewModel.workoutProgram, it)
                            }
                        }
                        RouteNavigator.openProgramDetail(holder.itemView.context, viewModel.workoutProgram?.userProgramId)
                    })
                }

                is CreatedByEndingEntity -> {
                    val view = holder.itemView.findViewById<NineGridRotationView>(R.id.view_nine_grid_rotation)
                    view.setDataFromWorkout(viewModel.workoutResult.workoutContent?.customizationMovementImages)
                    // Returns the item view's own touch result, so touches on the grid are handled
                    // by the card rather than by the rotation view.
                    view.setOnTouchListener { v, event -> holder.itemView.onTouchEvent(event) }
                }
            }
        }
    }

    /**
     * Repeats the last request using the stored id.
     */
    fun reloadData() {
        getData(workoutRecordId)
    }

    fun getData(workoutRecordId: String) {
        this.workoutRecordId = workoutRecordId
        // Asks for the "WORKOUT_COMPLETE" result of this record; success and failure both arrive
        // in the subscriber below.
        TaurusRepository.getInstance().getWorkoutResult(workoutRecordId, "WORKOUT_COMPLETE", object : LoginAwareSubscriber<WorkoutResult>() {
            override fun onSuccess(t: WorkoutResult?) {
                super.onSuccess(t)
                // A successful call that carries no result calls finish instead of building cards.
                if (t.isNull()) {
                    finish()
                    return
                }
                t?.let {
                    // The badge screen opens on whatever activity is current, with the badges as
                    // JSON, or an empty string if serialization returns null. The cards are still
                    // built afterwards.
                    if (t.showMedal()) {
                        val activity = AppManager.getAppManager().currentActivity()
                        activity?.let { RouteNavigator.openBadge(it, JsonUtils.toJson(t.badges) ?: "") }
                    }
                    handleData(t)
                }
            }

            private fun handleData(t: WorkoutResult) {
                // Cleared first so a reload replaces the cards rather than appending to them.
                endingList.clear()
                workoutEvent.value = t
                // Card order is fixed here: grade first, then program progress, then the course
                // card.
                t.workoutGrade?.let { endingList.add(WorkoutGradeHolder(it)) }
                t.workoutProgram?.let {
                    // Only completed == true picks the detailed progress card; false or null gives
                    // the ongoing one.
                    if (it.completed == true)
                        endingList.add(ProgramProgressEndingEntity(t))
                    else
                        endingList.add(SimpleProgramEndingEntity(t))
                }
                // courseTypeWhen decides which of these lambdas runs for this result, and so which
                // course card class is added.
                t.courseTypeWhen({
                    endingList.add(WorkoutStatsEndingEntity(t, isFromPlayController))
                }, {
                    endingList.add(SimpleEndingEntity(t, isFromPlayController))
                }, {
                    endingList.add(DefaultEndingEntity(t, isFromPlayController))
                }, {
                    endingList.add(CreatedByEndingEntity(t, isFromPlayController))
                }, {
                    endingList.add(AsyncPkEndingEntity(t, isFromPlayController))
                })
                val workoutRecord = t.workoutRecord
                // The evaluation dialog is offered only for course records that are not experience
                // content and have no appraisal content yet, and only when a current activity
                // exists.
                if (workoutRecord != null && workoutRecord.isCourse && !t.isExperienceContent()) {
                    if (t.workoutAppraisal?.content.isNotNull()) {
                        return
                    }
                    val activity = AppManager.getAppManager().currentActivity()
                    if (activity != null) {
                        val content = AppraisalContent()
                        content.contentId = workoutRecord.contentId
                        content.workoutRecordId = workoutRecord.workoutRecordId
                        // Requires the current activity to be a FragmentActivity for the cast. The
                        // dialog gets the record's content id and workout record id, plus the
                        // result already posted to workoutEvent.
                        CourseEvaluationDialog()
                                .setEvaluationParam(content)
                                .setWorkoutDetail(workoutEvent.value)
                                .setEvaluationResultListener(object : CourseEvaluationDialog.EvaluationResultListener {
                                    override fun onComplete(appraisal: AppraisalContent) {
                                        // The dialog's answer is copied into the same content
                                        // object and stored on the result, so the WorkoutResult
                                        // held by workoutEvent now carries the appraisal.
                                        content.copyFrom(appraisal)
                                        t.workoutAppraisal = Appraisal(content)
                                    }

                                    // Cancelling leaves the result without an appraisal.
                                    override fun onCancel(appraisal: AppraisalContent) {

                                    }
                                })
                                .show((activity as FragmentActivity).supportFragmentManager, "CourseEvaluationDialog")
                    }
                }
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                // Code and message reach observers as a pair, and endingList keeps its previous
                // cards.
                errorEvent.value = Pair(code, message)
            }
        })
    }

    /**
     * Each request gets a callback holding this view model and the content id, so the outcome can
     * be reported for that item.
     */
    fun favorite(isFav: Boolean, contentId: Long) {
        if (isFav) {
            addFavorite(contentId)
        } else {
            cancelFavorite(contentId)
        }
    }

    private fun addFavorite(contentId: Long) {
        TaurusRepository.getInstance().addFavorite(contentId, FavoriteAddCallback(this, contentId))
    }

    private fun cancelFavorite(contentId: Long) {
        TaurusRepository.getInstance().cancelFavorite(contentId, FavoriteCancelCallback(this, contentId))
    }

    fun notifyFavoriteChange(contentId: Long, isFav: Boolean) {
        // Broadcasts the new state under the keys content_id and is_favorite; FavoriteAddCallback
        // and FavoriteCancelCallback call this from onSuccess.
        ScheduleRouter.notifyFavoriteChange(mutableMapOf(
            "content_id" to contentId,
            "is_favorite" to isFav
        ))
    }
}
