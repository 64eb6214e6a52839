/*
 * Shows the details of one finished workout, loaded either from the server by record id or from a
 * WorkoutResult passed in the intent. The two companion start methods write the intent extras that
 * initData reads back to choose between these paths. The view model's workoutEvent is the shared
 * state: its observer hides the loading skeleton and the error view, and the view-class button,
 * the share button and page tracking all read its current value. When errorEvent fires, a retry
 * view is shown; its reload callback shows the skeleton again and asks the view model to reload.
 */
package com.sysato.taurus.ui.workout.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.ui.workout.result.model.WorkoutResultViewModel
import com.sysato.taurus.ui.workout.share.WorkoutShareActivity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.ActivityWorkoutResultDetailsBinding
import unnamed.ButtonAnimations
import unnamed.RouteNavigator
import unnamed.TrackParams
import unnamed.gone
import unnamed.isNull

@Route(path = "/taurus/WorkoutResultDetailsActivity")
class WorkoutResultDetailsActivity :
    BaseActivity<ActivityWorkoutResultDetailsBinding, WorkoutResultViewModel>() {

    /**
     * Set in initData from the IS_FROM_PLAY_CONTROLLER extra, then passed to getData and forwarded
     * to WorkoutShareActivity. It stays false until initData runs.
     */
    private var isFromClassEnding = false
    /**
     * Assigned only on the network path. On the data path it stays null, so every skeletonScreen?.
     * call below does nothing.
     */
    private var skeletonScreen: ViewSkeletonScreen? = null

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initViewWithHand() {
        super.initViewWithHand()

        binding.titleBar.mRightBtnTxt.setOnClickListener(SafeClickListener {

            PageTracker.track("click_view_class_button") {
                TrackParams.putCommonTrackParams(viewModel.workoutEvent, it, false)

            }

            // If workoutEvent has no value yet, because it is still loading or the load failed,
            // the click is tracked but nothing opens.
            viewModel.workoutEvent.value?.let {

                // Custom workouts open their own detail page, every other course type opens the course detail
                it.courseTypeWhen(
                    normalCourseFunc = {
                        with(binding.titleBar) {
                            // Inside with(binding.titleBar), context is the title bar's context.
                            // Nothing opens when workoutRecord is null, and the same holds in
                            // every branch below.
                            it.workoutRecord?.let { data ->
                                RouteNavigator.openCourseDetail(
                                    context,
                                    data.contentId.toString()
                                )
                            }
                        }
                    },
                    challengeCourseFunc = {
                        with(binding.titleBar) {
                            it.workoutRecord?.let { data ->
                                RouteNavigator.openCourseDetail(
                                    context,
                                    data.contentId.toString()
                                )
                            }
                        }

                    },
                    asyncPkFunc = {
                        with(binding.titleBar) {
                            it.workoutRecord?.let { data ->
                                RouteNavigator.openCourseDetail(
                                    context,
                                    data.contentId.toString()
                                )
                            }
                        }

                    },
                    customCourseFunc = {

                        it.workoutRecord?.let { data ->
                            RouteNavigator.openCustomWorkoutDetail(
                                this,
                                data.contentId,
                                data.contentName ?: ""
                            )
                        }
                    },
                    aiCourseFunc = {
                        with(binding.titleBar) {
                            it.workoutRecord?.let { data ->
                                RouteNavigator.openCourseDetail(
                                    context,
                                    data.contentId.toString()
                                )
                            }
                        }
                    }
                )
            }
        })

        ButtonAnimations.commonBtnStateListAnim(binding.tvShare)

    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Forwards every scroll offset change of the nested scroll view to the title bar's scroll
        // listener.
        binding.nestedScrollView.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.titleBar.onObservableScrollViewListener(
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }

        binding.tvShare.setOnClickListener(SafeClickListener {

            PageTracker.track("click_share_button") {
                TrackParams.putCommonTrackParams(viewModel.workoutEvent, it)
            }
            // Sharing needs loaded data, so the click does nothing while workoutEvent is empty.
            viewModel.workoutEvent.value?.let {
                WorkoutShareActivity.start(this, it, isFromClassEnding)
            }

        })
        // Runs for each new workout value, both after the first load and after a retry, so it
        // clears whichever of the skeleton or the error view is showing.
        viewModel.workoutEvent.observe(this) {
            binding.errorRetryView.hide()
            skeletonScreen?.hide()

            // For experience content the bottom area is hidden. No code here makes it visible
            // again.
            if (it.isExperienceContent()) {
                binding.flBottom.gone()
            }
        }

        viewModel.errorEvent.observe(this) {
            skeletonScreen?.hide()
            binding.errorRetryView.binding.titleBar.setViewPlaceHolderVisibility(true)
            // The second element of the error pair is shown as the message text.
            binding.errorRetryView.show(it.second as String)
        }

        // A retry shows the skeleton again, which only happens on the network path, and then
        // reloads through the view model. The result arrives through workoutEvent or errorEvent.
        binding.errorRetryView.reLoadData {
            skeletonScreen?.show()
            viewModel.reloadData()
        }

    }

    override fun initData() {
        super.initData()

        // When there is no "type" extra, the value defaults to TYPE_LOAD_FORM_NET. Any other
        // value, including TYPE_LOAD_FORM_DATA, takes the else branch.
        when (intent.getIntExtra("type", TYPE_LOAD_FORM_NET)) {
            TYPE_LOAD_FORM_NET -> {
                val recordId = intent.getStringExtra("id")
                isFromClassEnding = intent.getBooleanExtra(IS_FROM_PLAY_CONTROLLER, false)

                // A null or empty id shows a toast and closes the page. The return skips the
                // skeleton and the data request.
                if (recordId.isNullOrEmpty()) {
                    ToastUtils.showToast(R.string.workout_result_record_id_is_null)
                    finish()
                    return
                }
                // The skeleton is shown over the root layout before getData, so the page shows it
                // until the workoutEvent or errorEvent observer hides it.
                skeletonScreen = Skeleton.bind(binding.root).shimmer(false)
                    .load(R.layout.skeleton_workout_result_detail)
                    .show() as ViewSkeletonScreen
                viewModel.getData(recordId, isFromClassEnding)
            }
            else -> {
                val workoutResult = intent.getSerializableExtra(
                    WORKOUT_RESULT
                ) as WorkoutResult
                isFromClassEnding = intent.getBooleanExtra(IS_FROM_PLAY_CONTROLLER, false)

                if (workoutResult.isNull()) {
                    ToastUtils.showToast(R.string.workout_result_does_not_exist)
                    finish()
                    return
                }
                // The result is handed to the view model directly, with no skeleton and no network
                // request.
                viewModel.setData(workoutResult)
            }

        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_workout_result_details
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The parameters come from whatever workoutEvent holds at call time, so they depend on whether
     * the data has loaded yet.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        return super.pageLogParams().apply {
            TrackParams.putCommonTrackParams(viewModel.workoutEvent, this as MutableMap<String, String?>)
        }
    }

    override fun pageName(): String {
        return "class_record_detail"
    }

    companion object {
        const val WORKOUT_RESULT = "workout_result"
        const val IS_FROM_PLAY_CONTROLLER = "is_from_play_controller"

        /**
         * Values of the "type" extra that decide how initData loads the workout.
         */
        const val TYPE_LOAD_FORM_NET = 0X01
        const val TYPE_LOAD_FORM_DATA = 0X02

        /**
         * Starts the network path: it stores the record id under "id" and sets type
         * TYPE_LOAD_FORM_NET.
         */
        fun start(context: Context, recordId: String, isFromPlayController: Boolean) {
            val bundle = Bundle()
            bundle.putString("id", recordId)
            bundle.putBoolean(IS_FROM_PLAY_CONTROLLER, isFromPlayController)
            bundle.putInt("type", TYPE_LOAD_FORM_NET)
            val intent = Intent(context, WorkoutResultDetailsActivity::class.java)
            intent.putExtras(bundle)

            context.startActivity(intent)
        }

        /**
         * Starts the data path: it stores the serialized result under WORKOUT_RESULT with no "id"
         * extra.
         */
        fun start(context: Context, workoutResult: WorkoutResult, isFromPlayController: Boolean) {
            val bundle = Bundle()
            bundle.putSerializable(WORKOUT_RESULT, workoutResult)
            bundle.putInt("type", TYPE_LOAD_FORM_DATA)
            bundle.putBoolean(IS_FROM_PLAY_CONTROLLER, isFromPlayController)

            val intent = Intent(context, WorkoutResultDetailsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
