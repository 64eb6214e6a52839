/*
 * Shows a gallery of recommended training programs and closes once the user joins one or skips.
 * Startup fetches the plans into mPlanStatus, mRecommendPlan and mGetPlanErrorMsg. updateUI turns
 * that state into either the gallery or the error layout, and the error layout's retry button
 * starts the fetch again. Joining marks onboarding complete, then reads a notification setting to
 * decide between opening the reminder guide and finishing, and mJoinSucc lets onResume finish
 * after the guide returns. Back presses are ignored, so the page closes only through joining, the
 * later button or the refresh_program_event bus event.
 */
package com.sysato.taurus.ui.workout.ending

import android.os.Bundle
import android.view.View
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.SportNotificationEntity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.utils.StringUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.VirgoUpdateChecker
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_login.datasource.entity.RecommendPlan
import com.jeremyliao.liveeventbus.LiveEventBus
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import unnamed.AccountRepository
import unnamed.LoginAwareSubscriber
import unnamed.MatchingProgramBinding
import unnamed.RecommendPlanAdapter
import unnamed.RouteNavigator
import unnamed.ListUtils

class MatchingProgramActivity : BaseActivity<MatchingProgramBinding, BaseViewModel>() {
    // 0：加载中，1：获取成功，2：获取失败
    private var mPlanStatus: Int = 0
    /**
     * Assigned only from a non-empty fetch result; while it is null, join taps do nothing.
     */
    private var mRecommendPlan: List<RecommendPlan>? = null
    /**
     * Set after a successful join so that onResume closes the page when the user comes back from
     * the reminder guide.
     */
    private var mJoinSucc = false
    private var mGetPlanErrorMsg: String? = null
    /**
     * Gallery position of the selected plan; the selection listener keeps it current and the join
     * button reads it.
     */
    private var mPlanIndex = 0
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_matching_program
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun pageName(): String {
        return "welcome_program"
    }

    override fun initData() {
        VirgoUpdateChecker.setAutoCheckUpdate(true)
        // The toast is scheduled 1.5 s ahead before finish(), so it can appear after the page has
        // closed.
        LiveEventBus.get<Any>("refresh_program_event").observe(this) {
            setOnboardingComplete()
            CoroutinesUtils.runOnUiThreadDelay(null, 1500L) {
                ToastUtils.showToast(R.string.join_program_succ)
            }
            finish()
        }
        initUiData()
    }

    /**
     * Called at startup and by the retry button, so it first resets to the main layout before
     * fetching again.
     */
    fun initUiData() {
        binding.layoutRoot.visibility = View.VISIBLE
        binding.layoutError.visibility = View.GONE
        getUserPlan()
    }

    override fun initViewObservable() {
        binding.btnRetry.setOnClickListener(SafeClickListener { _ ->
            initUiData()
        })
        binding.tvLater.setOnClickListener(SafeClickListener { _ ->
            PageTracker.track("click_maybe_later_button")
            setOnboardingComplete()
            finish()
        })
        binding.btnJoin.setOnClickListener(SafeClickListener { _ ->
            val recommendPlan = mRecommendPlan ?: return@SafeClickListener
            // The bounds check guards against a selected position that falls outside the current
            // list.
            if (mPlanIndex >= 0 && mPlanIndex < recommendPlan.size) {
                joinPlan(recommendPlan[mPlanIndex])
            }
        })
    }

    /**
     * 根据方案状态刷新界面
     */
    fun updateUI() {
        // Status 0 (still loading) matches no branch, so the layout stays as initUiData left it.
        when (mPlanStatus) {
            1 -> {
                showProgramData()
                showLayoutRoot(true, null)
            }
            2 -> {
                showLayoutRoot(false, mGetPlanErrorMsg)
            }
        }
    }

    fun showProgramData() {
        // The list is built only once, so a later successful fetch neither rebuilds it nor resets
        // mPlanIndex.
        if (binding.listProgram.adapter != null) {
            return
        }
        mPlanIndex = 0
        val recommendPlanAdapter = RecommendPlanAdapter(this)
        recommendPlanAdapter.setDatas(mRecommendPlan)
        val layoutManager = GalleryLayoutManager(0)
        layoutManager.attach(binding.listProgram)
        layoutManager.setItemTransformer(ItemScaleTransformer())
        layoutManager.setOnItemSelectedListener { _, _, position ->
            mPlanIndex = position
        }
        binding.listProgram.adapter = recommendPlanAdapter
    }


    override fun onBackPressed() {
        //不允许走返回键
    }

    /**
     * 是否显示根布局
     */
    fun showLayoutRoot(isShow: Boolean, errMsg: String?) {
        if (isShow) {
            binding.layoutRoot.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
        } else {
            binding.layoutRoot.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
            // With a null or empty message, tvMsgTips keeps whatever text it already showed.
            if (!StringUtils.isEmpty(errMsg)) {
                binding.tvMsgTips.text = errMsg
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (mJoinSucc) {
            //从提醒引导页返回后结束
            joinSucc()
        }
    }

    private fun joinSucc() {
        CoroutinesUtils.runOnUiThreadDelay(null, 1500L) {
            ToastUtils.showToast(R.string.join_program_succ)
        }
        finish()
    }

    fun checkShowRemindGuide() {
        // The page stays open when it opens the reminder guide; onResume finishes it later through
        // mJoinSucc.
        TaurusRepository.getInstance().sportNotificationConfig(object : LoginAwareSubscriber<SportNotificationEntity>(viewModel) {
            override fun onSuccess(t: SportNotificationEntity?) {
                val remindGuideSetting = t?.settings?.firstOrNull { it?.field == "workoutRemindSetGuide" }
                // A missing workoutRemindSetGuide entry counts the same as a value other than
                // true, so the guide opens.
                if (remindGuideSetting == null || remindGuideSetting.value != true) {
                    //显示提醒引导页
                    RouteNavigator.open(this@MatchingProgramActivity, "sysato://flutter/remind/guide")
                } else {
                    joinSucc()
                }
            }
        })
    }

    /**
     * 加入方案成功
     */
    fun joinPlanSucc() {
        // The flag is set in the same call that starts the config request, so it is already true
        // whenever the guide is opened.
        setOnboardingComplete()
        checkShowRemindGuide()
        mJoinSucc = true
    }

    /**
     * 加入方案
     */
    fun joinPlan(plan: RecommendPlan) {
        PageTracker.track("click_maybe_later_button") { map ->
            map.put("program_id", plan.programId)
            map.put("program_name", plan.name)
            map.put("program_duration", "${plan.cycle}")
            map.put("program_total_class_num", "${plan.courseCount}")
        }
        // Only success is handled here; failures go to the LoginAwareSubscriber default handling
        // and leave the page open.
        AccountRepository.joinPlan(plan.programId, object : LoginAwareSubscriber<Long>(viewModel) {
            override fun onSuccess(data: Long?) {
                joinPlanSucc()
            }
        })
    }

    /**
     * 获取推荐方案
     */
    fun getUserPlan() {
        mPlanStatus = 0
        AccountRepository.getRecommendPlan(object : LoginAwareSubscriber<List<RecommendPlan>>(viewModel) {
            // Both hooks return false because fetch failures are shown in the error layout
            // instead.
            override fun isShowDialog(): Boolean {
                return false

            }

            override fun isShowToast(): Boolean {
                return false
            }

            override fun onSuccess(recommendPlans: List<RecommendPlan>?) {
                // A null or empty list is treated as a failure and shown with the local
                // failed-to-get-plan text.
                if (ListUtils.isEmpty(recommendPlans)) {
                    mPlanStatus = 2
                    mGetPlanErrorMsg = getString(R.string.get_re_plan_failed)
                } else {
                    mRecommendPlan = recommendPlans
                    mPlanStatus = 1
                }
                updateUI()
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                mPlanStatus = 2
                // The message may be null, which keeps the previous tips text in the error layout.
                mGetPlanErrorMsg = message
                updateUI()
            }
        })
    }

    fun setOnboardingComplete() {
        // Fire-and-forget call whose result is not read here.
        AccountRepository.setPlanOnboardingComplete(OnboardingCompleteCallback())
    }

    /**
     * Scales each gallery item about its centre by its distance from the selected slot.
     */
    class ItemScaleTransformer : GalleryLayoutManager.ItemTransformer {
        override fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
            item.pivotX = item.width / 2f
            item.pivotY = item.height / 2f
            // fraction 0 gives 1.0 and 0.5 gives 0.95; 1.0 gives 0.9, and anything beyond that is
            // clamped to 0.9.
            var scale = 1 - Math.abs(fraction) * 0.1f
            if (scale < 0.9f) {
                scale = 0.9f
            }
            item.scaleX = scale
            item.scaleY = scale
        }

    }
}
