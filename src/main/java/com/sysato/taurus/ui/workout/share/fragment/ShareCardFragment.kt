/*
 * Renders one shareable workout card inside this fragment's root layout and later captures it as a
 * bitmap. newInstance packs a workout result, a card type and a share type into the fragment
 * arguments. onViewCreated reads them back and picks a card layout by type. It inflates that
 * layout attached to the root, binds an ending entity to it and adjusts sizes and padding. The
 * inflated binding stays in itemBinding so getShareBitmap can snapshot it afterwards, and
 * pageLogParams reads the same arguments to build page tracking data.
 */
package com.sysato.taurus.ui.workout.share.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.ProgramProgressEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity
import com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.utils.ScreenUtils
import java.io.Serializable
import unnamed.ScreenShotUtil
import unnamed.ShareCardBinding
import unnamed.ShareCardProgramBinding
import unnamed.WorkoutResultViewModel
import unnamed.TrackParams
import unnamed.WeeklyWorkoutViewModel
import unnamed.WorkoutEndingClassCardAsyncBinding
import unnamed.WorkoutShareCardAiBinding
import unnamed.WorkoutShareCardChallengeBinding
import unnamed.WorkoutShareCardCustomBinding
import unnamed.WorkoutShareCardNormalBinding
import unnamed.WorkoutShareCardWeeklyBinding
import unnamed.gone

class ShareCardFragment : BaseFragment<ShareCardBinding, WorkoutResultViewModel>() {

    /**
     * Holds the one card binding inflated by onViewCreated or an achievement handler; it stays
     * null when the workout argument is absent or the type matches no branch, and then
     * getShareBitmap returns null.
     */
    var itemBinding: ViewDataBinding? = null
    /**
     * Copied from the arguments in onViewCreated and later reported as share_content_type by
     * pageLogParams.
     */
    var shareType: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the workout result argument the method returns here, before the type is read, so
        // no card is inflated at all.
        val workoutResult = arguments?.get("WORKOUT_RESULT_DETAIL") ?: return
        val type = arguments?.getString(TYPE)
        shareType = arguments?.getString("SHARE_TYPE")
        // A null type or any value other than WEEKLY, ACHIEVEMENT or PROGRAM matches no branch and
        // leaves the root empty.
        when (type) {
            WEEKLY -> {
                // attachToRoot is true, so the card is added straight into the fragment's root
                // view; every card type below is inflated the same way.
                itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_workout_share_card_weekly,
                    binding.root as ViewGroup,
                    true
                )
                (itemBinding as WorkoutShareCardWeeklyBinding).setVariable(
                    BR.shareWeeklyCard,
                    WeeklyWorkoutViewModel(requireContext(), workoutResult as WorkoutResult)
                )
            }

            ACHIEVEMENT -> {
                // Achievement cards do not use one fixed layout; the course kind of the result
                // selects which handler inflates the card.
                handleAchievementCard(workoutResult as WorkoutResult)

            }

            PROGRAM -> {
                itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_workout_share_card_program,
                    binding.root as ViewGroup,
                    true
                )
                // This local shadows the fragment's own binding, so inside this branch binding
                // refers to the program card, not the screen root.
                val binding = itemBinding as ShareCardProgramBinding
                val endingEntity = ProgramProgressEndingEntity(workoutResult as WorkoutResult)
                binding.setVariable(BR.endingClassProgramDetail, endingEntity)
                val programDetailBinding = binding.programDetailBinding
                endingEntity.setProgramProgress(
                    programDetailBinding.recyclerViewProgramProgress,
                    true
                )

                // plan_complete is shown only when workoutProgram is non-null and completed is
                // true; a null program falls through to the participation text.
                binding.participateLabel.setText(
                    if (endingEntity.workoutProgram?.completed == true) {
                        R.string.plan_complete
                    } else {
                        R.string.workout_share_i_participate_in
                    }
                )
                // Compacts the program detail for sharing: the title group is hidden, the progress
                // list gets a 6 dp top margin and the detail root loses its bottom padding.
                programDetailBinding.titleGroup.gone()
                programDetailBinding.recyclerViewProgramProgress.layoutParams.apply {
                    // The list's layout params are cast to ConstraintLayout params, so the list
                    // must sit directly in a ConstraintLayout or this cast throws.
                    this as ConstraintLayout.LayoutParams
                    topMargin = ScreenUtils.dp2px(programDetailBinding.recyclerViewProgramProgress.context, 6)
                }
                programDetailBinding.root.apply {
                    // Only the bottom padding is set to zero; the left, top and right values are
                    // passed back unchanged.
                    setPadding(paddingLeft, paddingTop, paddingRight, 0)
                }
            }
        }

    }

    private fun handleAchievementCard(workoutResult: WorkoutResult) {
        // Hands courseTypeWhen one handler per course kind and leaves the choice to it; each
        // handler inflates its own layout into the root and stores it in itemBinding.
        workoutResult.courseTypeWhen(
            aiCourseFunc = { handleAiCourse(workoutResult) },
            normalCourseFunc = { handleNormalCourse(workoutResult) },
            challengeCourseFunc = { handleChallengeCourse(workoutResult) },
            customCourseFunc = { handleCustomCourse(workoutResult) },
            asyncPkFunc = { handleAsyncPkCourse(workoutResult) }
        )
    }

    private fun handleAsyncPkCourse(workoutResult: WorkoutResult) {
        itemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_workout_ending_class_card_async,
            binding.root as ViewGroup,
            true
        )
        (itemBinding as WorkoutEndingClassCardAsyncBinding).setVariable(
            BR.data,
            AsyncPkEndingEntity(workoutResult)
        )
    }

    private fun handleCustomCourse(workoutResult: WorkoutResult) {
        itemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_workout_share_card_custom,
            binding.root as ViewGroup,
            true
        )
        val itemBindingInCustom = (itemBinding as WorkoutShareCardCustomBinding).apply {
            setVariable(BR.endingClassCardCustom, CreatedByEndingEntity(workoutResult))
            // A null workoutContent makes the safe call pass null for the movement images.
            rotationView.setDataFromWorkout(workoutResult.workoutContent?.customizationMovementImages)
        }
        // Uses the same vertical padding as the normal and AI cards.
        setContentCardPaddingVertical(itemBindingInCustom.customCardPart.root)
    }

    private fun handleChallengeCourse(workoutResult: WorkoutResult) {
        itemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_workout_share_card_challenge,
            binding.root as ViewGroup,
            true
        )
        (itemBinding as WorkoutShareCardChallengeBinding).setVariable(
            BR.endingClassCardChallenge,
            DefaultEndingEntity(workoutResult)
        )

    }

    private fun handleNormalCourse(workoutResult: WorkoutResult) {
        itemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_workout_share_card_normal,
            binding.root as ViewGroup,
            true
        )
        val itemBindingInNormal = (itemBinding as WorkoutShareCardNormalBinding).apply {
            setVariable(BR.endingClassCardNormal, SimpleEndingEntity(workoutResult))
            val context = root.context
            // The head card view is fixed at 154 by 116 dp, converted by ScreenUtils.dp2px; the AI
            // card below uses the same size.
            headPart.cardView.layoutParams.apply {
                width = ScreenUtils.dp2px(context, 154)
                height = ScreenUtils.dp2px(context, 116)
            }
        }
        setContentCardPaddingVertical(itemBindingInNormal.normalCardPart.root)
    }

    private fun handleAiCourse(workoutResult: WorkoutResult) {
        itemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_workout_share_card_ai,
            binding.root as ViewGroup,
            true
        )
        val itemBindingInAi = (itemBinding as WorkoutShareCardAiBinding).apply {
            setVariable(BR.endingClassCardAi, WorkoutStatsEndingEntity(workoutResult))
            val context = root.context
            headPart.cardView.layoutParams.apply {
                width = ScreenUtils.dp2px(context, 154)
                height = ScreenUtils.dp2px(context, 116)
            }
        }
        setContentCardPaddingVertical(itemBindingInAi.aiCardPart.root)
    }

    /**
     * Sets the top and bottom padding to 20 dp while keeping the current start and end padding,
     * which gives the normal, AI and custom cards the same vertical spacing.
     */
    private fun setContentCardPaddingVertical(targetRoot: View) {
        val context = targetRoot.context
        val dp20 = ScreenUtils.dp2px(context, 20)
        targetRoot.setPadding(
            targetRoot.paddingStart,
            dp20,
            targetRoot.paddingEnd,
            dp20
        )
    }

    /**
     * Returns null unless isListInitialised() is true and a card was inflated; otherwise the
     * capture source is chosen as commented below.
     */
    fun getShareBitmap(): Bitmap? {
        return if (isListInitialised() && itemBinding != null) {
            // Prefer the dedicated capture area when the card layout has one
            val realRoot = itemBinding!!.root.findViewById<View>(R.id.real_root)
            if (realRoot == null) {
                // Without a real_root view, the whole inflated card root is captured.
                ScreenShotUtil.getBitmapByView(itemBinding!!.root)
            } else {
                ScreenShotUtil.getBitmapByView(realRoot)
            }
        } else null
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_share_card

    // Generated data binding variable id
    override fun initVariableId() = 1

    override fun pageName(): String = "share_class_result"

    /**
     * Starts from the base parameters, adds share_content_type, and merges the common track
     * parameters only when the workout argument exists and is a WorkoutResult.
     */
    override fun pageLogParams(): MutableMap<String, String> = (super.pageLogParams() as MutableMap<String, String?>).apply {
        put("share_content_type", shareType)
        val workoutResult = arguments?.get(WORKOUT_RESULT_DETAIL)
        if (workoutResult != null && workoutResult is WorkoutResult) {
            putAll(TrackParams.getCommonTrackParams(workoutResult))
        }
    } as MutableMap<String, String>

    /**
     * ACHIEVEMENT, PROGRAM and WEEKLY are the values onViewCreated matches. The private key
     * constants share their strings with literals in onViewCreated, so renaming a key means
     * changing both places.
     */
    companion object {
        const val ACHIEVEMENT = "ACHIEVEMENT"
        const val PROGRAM = "PROGRAM"
        const val WEEKLY = "WEEKLY"
        private const val TYPE = "TYPE"
        private const val WORKOUT_RESULT_DETAIL = "WORKOUT_RESULT_DETAIL"
        private const val SHARE_TYPE = "SHARE_TYPE"

        fun newInstance(
            workoutResult: WorkoutResult,
            type: String,
            shareType: String
        ): ShareCardFragment {
            val bundle = Bundle().apply {
                // The result is stored as Serializable so it stays in the arguments when the
                // fragment is re-created; the cast throws if the WorkoutResult instance is not
                // Serializable.
                putSerializable(WORKOUT_RESULT_DETAIL, workoutResult as Serializable)
                putString(TYPE, type)
                putString(SHARE_TYPE, shareType)
            }
            return ShareCardFragment().apply { arguments = bundle }
        }
    }

}
