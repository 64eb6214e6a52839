/*
 * Shows the result page for one finished workout record. start packs the record id and an
 * is-from-play-controller flag into the intent, and initData reads them back, shows the loading
 * dialog and asks the view model for data after a short delay. Observers on the view model's
 * workoutEvent, errorEvent and favoriteEvent then drive the title bar, the error retry view and
 * the bottom frame. loadStart and loadEnd always run as a pair around each request. The loaded
 * workoutEvent value is shared state: share clicks, like-sync updates, page log params and finish
 * all read it and do nothing while it is null.
 */
package com.sysato.taurus.ui.workout.ending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.ui.workout.ending.model.WorkoutEndingViewModel
import com.sysato.taurus.ui.workout.share.WorkoutShareActivity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.widget.SafeClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.ActivityWorkoutEndingBinding
import unnamed.ButtonAnimations
import unnamed.TrackParams
import unnamed.gone
import unnamed.isNull
import unnamed.visible

// 训练结束页
@Route(path = "/taurus/WorkoutEndingClassActivity")
class WorkoutEndingClassActivity :
    BaseActivity<ActivityWorkoutEndingBinding, WorkoutEndingViewModel>() {
    /**
     * Set from the intent in initData and passed both to the view model and to the share page; it
     * stays false until then.
     */
    var isFromPlayController = false

    companion object {
        /**
         * Extra key shared by start and initData; the record id instead uses the literal key "id".
         */
        private const val IS_FROM_PLAY_CONTROLLER = "is_from_play_controller"
        /**
         * initData closes the page at once if recordId arrives null or empty.
         */
        fun start(context: Context, recordId: String, isFromPlayController: Boolean) {
            val bundle = Bundle()
            bundle.putString("id", recordId)
            bundle.putBoolean(IS_FROM_PLAY_CONTROLLER, isFromPlayController)
            val intent = Intent(context, WorkoutEndingClassActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        ButtonAnimations.commonBtnStateListAnim(binding.tvShare)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Passes every scroll offset of the content to the gradient title bar so the bar can
        // follow how far the page has scrolled.
        binding.nestedScrollView.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.layoutGradientTitle.onObservableScrollViewListener(
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }

        // 训练结果数据监听
        viewModel.workoutEvent.observe(this) {
            // A successful result clears any earlier error state, then loadEnd hides the dialog
            // and shows the bottom frame.
            binding.errorRetryView.hide()
            setTitleBar(it)
            loadEnd()
        }

        binding.tvShare.setOnClickListener(SafeClickListener {
            PageTracker.track("click_share_button") { params ->
                TrackParams.putCommonTrackParams(viewModel.workoutEvent, params)
            }
            // A share tap before any result has loaded starts nothing, because there is no
            // WorkoutResult to hand over.
            viewModel.workoutEvent.value?.let {
                WorkoutShareActivity.start(this, it, isFromPlayController)
            }
        })

        // 错误信息监听
        viewModel.errorEvent.observe(this) {
            loadEnd()
            // The error view's own title placeholder is switched on before the message taken from
            // the pair's second element is shown.
            binding.errorRetryView.binding.titleBar.setViewPlaceHolderVisibility(true)
            binding.errorRetryView.show(it.second)
        }

        binding.errorRetryView.reLoadData {
            // Retry goes through loadStart again, so the dialog and the hidden bottom frame match
            // the first load.
            loadStart()
            viewModel.reloadData()
        }

        // 喜欢课程结果监听
        viewModel.favoriteEvent.observe(this) { favorite ->
            binding.layoutGradientTitle.mHeartImg.apply {
                // The second argument is true here; setTitleBar passes false when it sets the
                // first state from the loaded content.
                setHearted(favorite, true)
            }
        }

        // Keeps like state in the loaded ranking in step with changes posted elsewhere; the update
        // is skipped while there is no result, room result or rank list.
        LiveEventBus.get(
            "SYNC_LIKE_STATUS",
            Map::class.java
        ).observe(this) { map ->
            viewModel.workoutEvent.value?.let { event ->
                event.roomResult?.let { roomResult ->
                    roomResult.rankInfo?.let {
                        val recordId = map["trainingRecordId"] as Long
                        val userId = map["accountId"] as String
                        val isLiked = map["isLiked"] as Boolean
                        val likeCount = map["likeCount"] as Long

                        for (rankInfo in it) {
                            rankInfo?.let { it1 ->
                                val isSameId = it1.workoutRecordId == recordId
                                // An entry changes only when both ids match; for example, a post
                                // for record 42 under a different account leaves that entry as it
                                // is.
                                if (isSameId && it1.accountId == userId) {
                                    it1.isLiked = isLiked
                                    it1.likeCount = likeCount
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setTitleBar(event: WorkoutResult) {
        binding.layoutGradientTitle.mLeftBtn.setImageResource(R.mipmap.icon_nav_close)
        event.workoutRecord?.let {
            // The heart appears only for a plain class: not customized, not a challenge, and with
            // no workoutProgram. If any of these is set, the heart keeps its layout-defined
            // visibility.
            if (!it.isCustomization && !it.isChallengeClass && event.workoutProgram.isNull()) {
                binding.layoutGradientTitle.mHeartImg.visible()
                binding.layoutGradientTitle.mHeartImg.setHearted(
                    event.workoutContent?.isFavorite == true,
                    false
                )
                // Tapping sends the new heart state with the record's contentId; the outcome comes
                // back through favoriteEvent.
                binding.layoutGradientTitle.mHeartImg.setOnHeartListener { heart ->
                    event.workoutRecord?.contentId?.let { contentId ->
                        viewModel.favorite(heart, contentId)
                    }
                }
            }
        }
        binding.layoutGradientTitle.setIconStat(true)
    }

    override fun initData() {
        super.initData()
        val recordId = intent.getStringExtra("id")
        // Without an id there is nothing to load, so the page shows a toast and closes; finish
        // then finds no result and starts no onboarding page.
        if (recordId.isNullOrEmpty()) {
            ToastUtils.showToast(R.string.workout_result_record_id_is_null)
            finish()
            return
        }
        isFromPlayController = intent.getBooleanExtra(IS_FROM_PLAY_CONTROLLER, false)
        viewModel.isFromPlayController = isFromPlayController
        loadStart()
        // The dialog is already up while the fetch waits 1500 ms; the delayed block is tied to
        // this activity through lifecycleScope.
        CoroutinesUtils.runOnUiThreadDelay(lifecycleScope, 1500L) {
            viewModel.getData(recordId)
        }
    }

    private fun loadStart() {
        showDialog()
        // The bottom frame that holds the share button stays gone while a request is in flight.
        binding.flBottom.gone()
    }

    private fun loadEnd() {
        dismissDialog()
        binding.flBottom.visible()
    }

    /**
     * 添加其他日志参数
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val map = super.pageLogParams()
        TrackParams.putCommonTrackParams(viewModel.workoutEvent, map as MutableMap<String, String?>)
        return map
    }

    override fun finish() {
        super.finish()
        viewModel.workoutEvent.value?.let {
            // A user whose onboarding is not marked completed, whether false or null, is sent on
            // to MatchingProgramActivity after this page closes.
            if (it.userInfo?.onboarding?.completed != true)
                startActivity(MatchingProgramActivity::class.java)
        }
        // The closing page leaves with the bottom-out animation resource and no enter animation.
        overridePendingTransition(0, R.anim.bottom_activity_anim_out)
    }

    /**
     * 返回分页 xml 资源
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_workout_ending
    }

    /**
     * 初始化 ViewModel 的 id
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun pageName(): String {
        return "class_result"
    }
}
