/*
 * Builds a screen where a finished workout can be shared as one of several pages: an achievement
 * card, a selfie page, a weekly card and, when the result has a program, a program card. onCreate
 * reads the WorkoutResult from the intent, takes the fragments in a fixed order (the ones the
 * fragment manager restored for the pager, else new ones) and attaches them to a ViewPager2 with
 * matching tabs. Page changes update which share type is current and whether the next button is
 * enabled. Clicking next creates a ShareHelper on first use and asks it for the current page's
 * bitmap through getBitmap, which maps the pager index back to the fragment fields.
 */
package com.sysato.taurus.ui.workout.share

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.ui.workout.share.fragment.ShareCardFragment
import com.sysato.taurus.ui.workout.share.fragment.ShareSelfieFragment
import com.sysato.taurus.utils.ShareHelper
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.widget.TaurusTextView
import com.sysato.taurus_common.widget.SafeClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import unnamed.ActivityWorkoutShareBinding
import unnamed.ButtonAnimations
import unnamed.FontUtils
import unnamed.TrackParams
import unnamed.WorkoutResultViewModel
import unnamed.isNull
import unnamed.visible

class WorkoutShareActivity :
    BaseActivity<ActivityWorkoutShareBinding, WorkoutResultViewModel>() {

    /**
     * Created lazily on the first next-button click and then reused; onDestroy releases it and
     * sets it back to null.
     */
    var shareManager: ShareHelper? = null
    /**
     * Updated on every page change from the selected fragment's getShareType and sent with each
     * tracking event; it is null if the page is not a share fragment.
     */
    var shareContentType: String? = "achievement"
    var workoutResult: WorkoutResult? = null
    /**
     * These fields hold the same instances the adapter shows (after a recreation, the ones the
     * pager restored), so getBitmap can reach the visible page without asking the adapter.
     */
    var selfieFragment: ShareSelfieFragment? = null
    var classCardFragment: ShareCardFragment? = null
    var weeklyCardFragment: ShareCardFragment? = null
    var programCardFragment: ShareCardFragment? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_workout_share
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        ButtonAnimations.commonBtnStateListAnim(binding.tvNext)
        val titleBar = binding.titleBar
        titleBar.mTitleTxt.setText(R.string.workout_result_share_title)
        titleBar.mTitleTxt.visible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //获取WorkoutResult
        workoutResult = intent.getSerializableExtra(WorkoutShareActivity.WORKOUT_RESULT) as WorkoutResult

        //如果没有WorkoutResult无法进行
        if (workoutResult.isNull()) {
            ToastUtils.showToast(R.string.workout_result_does_not_exist)
            finish()
            return
        }

        // The order of insertion fixes each page index: 0 achievement, 1 selfie, 2 weekly, 3
        // program. The selfie check in onPageSelected, getBitmap and the tab title array all
        // depend on this order. After a recreation the fragment manager has restored the pager's
        // pages under the adapter's tags ("f" + item id, here the index); the adapter reuses those
        // and never calls createFragment for them, so the fields take them too.
        val fragmentList = arrayListOf<Fragment>()

        //achievement
        classCardFragment = supportFragmentManager.findFragmentByTag("f0") as ShareCardFragment?
            ?: ShareCardFragment.newInstance(
                workoutResult!!,
                "ACHIEVEMENT",
                "achievement"
            )
        // Defaults to false when the extra is absent and is passed on to the selfie page only.
        val isFromPlayController = intent.getBooleanExtra("is_from_play_controller", false)
        selfieFragment = supportFragmentManager.findFragmentByTag("f1") as ShareSelfieFragment?
            ?: ShareSelfieFragment.newInstance(workoutResult!!, isFromPlayController)

        weeklyCardFragment = supportFragmentManager.findFragmentByTag("f2") as ShareCardFragment?
            ?: ShareCardFragment.newInstance(
                workoutResult!!,
                "WEEKLY",
                "weekly"
            )

        fragmentList.add(classCardFragment!!)
        fragmentList.add(selfieFragment!!)
        fragmentList.add(weeklyCardFragment!!)

        //program
        val tabTitleResArray = if (workoutResult!!.workoutProgram.isNull()) {
            arrayOf(
                R.string.common_achievement,
                R.string.common_photo,
                R.string.weekly
            ).apply {
                // Three tabs fit in fixed mode. Four tabs use auto mode, which lets the tab layout
                // decide between fixed and scrollable.
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            }
        } else {
            programCardFragment = supportFragmentManager.findFragmentByTag("f3") as ShareCardFragment?
                ?: ShareCardFragment.newInstance(
                    workoutResult!!,
                    "PROGRAM",
                    "program"
                )

            fragmentList.add(programCardFragment!!)

            arrayOf(
                R.string.common_achievement,
                R.string.common_photo,
                R.string.weekly,
                R.string.common_program
            ).apply {
                binding.tabLayout.tabMode = TabLayout.MODE_AUTO
            }
        }

        binding.viewPager.adapter = FragmentListAdapter(this, fragmentList)
        // Keeps two pages on each side alive, so the three or four share fragments stay created
        // while the user swipes.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.setPageTransformer(FadeSlidePageTransformer())
        // Each tab gets a custom TextView, which the selection listener below later casts back to
        // TextView to change its font.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.customView = getTabView(position, tabTitleResArray[position])
        }.attach()

    }

    /**
     * The first matching state wins, so the selected state must come before the empty default
     * state. Otherwise every tab would show the unselected colour.
     */
    private fun getTabView(index: Int, titleRes: Int): TaurusTextView {
        //Tab文案的 selected/unselected 选择器
        val colors = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )

        //Tab文案前景色的选择器
        val foregroundColors = intArrayOf(
            ContextCompat.getColor(this, R.color.color_374D9D),
            ContextCompat.getColor(this, R.color.color_777777)
        )

        val myColorStateList = ColorStateList(colors, foregroundColors)

        val tab = TaurusTextView(this)
        tab.gravity = Gravity.CENTER
        tab.setText(titleRes)
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tab.setTextColor(myColorStateList)
        // Tab 0 starts selected, so it gets the medium font up front. After that, the tab listener
        // switches fonts.
        if (index == 0) {
            tab.typeface = FontUtils.getFont(this, R.font.gotham_medium)
        }
        return tab
    }

    override fun initViewObservable() {
        super.initViewObservable()

        //viewPager滑动监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Page 1 is the selfie page, so next stays disabled there until that fragment
                // reports a finished picture; a null fragment counts as not finished.
                if (position == 1){
                    //如果当前选择的是第二个pager 需要判断当前界面是否完成了拍照
                    binding.tvNext.isEnabled = selfieFragment?.isCompletePicture ?: false
                }
                else{
                    //否则是可以直接点击的
                    binding.tvNext.isEnabled = true
                }

                //获取当前ViewPager对应的 fragment
                val adapter = binding.viewPager.adapter
                // The adapter is checked by type because the pager's adapter property is declared
                // with the generic adapter type.
                if (adapter is FragmentListAdapter) {
                    val shareFragment = adapter.fragmentList[position]
                    shareContentType = when (shareFragment) {
                        is ShareSelfieFragment -> {
                            shareFragment.shareType
                        }
                        is ShareCardFragment -> {
                            shareFragment.shareType
                        }
                        else -> null
                    }
                }
            }
        })

        //tab选择监听
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //设置Tab选择后的样式
                if (tab != null) {
                    tab.customView.apply {
                        (this as TextView).typeface =
                            FontUtils.getFont(this@WorkoutShareActivity, R.font.gotham_medium)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //设置Tab未选择后的样式
                if (tab != null) {
                    tab.customView.apply {
                        (this as TextView).typeface =
                            FontUtils.getFont(this@WorkoutShareActivity, R.font.gotham_book)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        //下一步按钮点击事件
        binding.tvNext.setOnClickListener(SafeClickListener {
            //埋点
            PageTracker.track("click_next_button") {
                it.putAll(
                    TrackParams.getCommonTrackParams(
                        workoutResult
                    )
                )
                it.put("share_content_type", shareContentType)
            }
            //初始化ShareManager
            if (shareManager == null) {
                // The loading callbacks map to the base activity's dialog. The tracker lambda
                // reads shareContentType each time it runs, so later events carry the page that is
                // current at that moment, not the one from when the helper was built.
                shareManager = ShareHelper(this)
                    .setLoadingDialog({
                        showDialog()
                    }, {
                        dismissDialog()
                    })
                    .setTracker { key ->
                        PageTracker.track(key) {
                            it.putAll(
                                TrackParams.getCommonTrackParams(
                                    workoutResult
                                )
                            )
                            it.put("share_content_type", shareContentType)
                            it.put(
                                "modal_name",
                                "popover_share_to"
                            )
                        }
                    }
            }

            //显示分享相关对话框
            shareManager?.showShareDialog {
                getBitmap()
            }

        })
    }

    /**
     * Maps the pager index to the fragment added at that index in onCreate. Index 3 returns null
     * when the result has no program, because programCardFragment is never set then.
     */
    fun getBitmap(): Bitmap? {
        return when (binding.viewPager.currentItem) {
            0 -> {
                classCardFragment?.getShareBitmap()
            }
            1 -> {
                selfieFragment?.getShareBitmap()
            }
            2 -> {
                weeklyCardFragment?.getShareBitmap()
            }
            3 -> {
                programCardFragment?.getShareBitmap()
            }
            else -> {
                null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results from activities started during sharing back to the helper.
        shareManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The helper is released before the base teardown, and the field is cleared so no later
        // callback reaches it.
        shareManager?.onDestroy()
        shareManager = null
        super.onDestroy()
    }

    /**
     * Turns next on with no check, overriding the disabled state that onPageSelected sets on the
     * selfie page.
     */
    fun setTvNextEnable() {
        binding.tvNext.isEnabled = true
    }

    /**
     * callOnClick runs the same listener as a real tap, including tracking and the share dialog.
     */
    fun callOnClickNext() {
        binding.tvNext.callOnClick()
    }

    companion object {
        const val WORKOUT_RESULT = "workout_result"

        /**
         * Both extras are read back in onCreate under the same keys.
         */
        fun start(context: Context, workoutResult: WorkoutResult, isFromPlayController: Boolean) {
            val bundle = Bundle().apply {
                putSerializable(WORKOUT_RESULT, workoutResult)

                putBoolean("is_from_play_controller", isFromPlayController)
            }

            val intent = Intent(context, WorkoutShareActivity::class.java).apply {
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    override fun isReportBuriedPoint(): Boolean {
        return false
    }

    /**
     *  ViewPager的适配器
     */
    class FragmentListAdapter(
        fragmentActivity: FragmentActivity,
        val fragmentList: ArrayList<Fragment>
    ) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the instances already taken in onCreate rather than new ones, so the activity's
         * fragment fields and the pager share the same objects. Pages the pager restored after a
         * recreation never reach here; onCreate took those same restored instances.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    /**
     *  ViewPager的切换动画
     */
    class FadeSlidePageTransformer : ViewPager2.PageTransformer {

        val alpha = 0.8F
        val transX = 0.12F

        /**
         * The position is the page's offset from the centre in page widths: 0 is fully shown and
         * ±1 is one page away. Inside that range, opacity falls linearly from 1 to 0.8, and the
         * page shifts by 12% of its width opposite to the swipe offset.
         */
        override fun transformPage(page: View, position: Float) {

            val width = page.width

            when {
                position < -1 -> {
                    page.alpha = alpha
                    page.translationX = width * transX
                }
                position <= 0 -> {
                    // At position -0.5, alpha is 0.8 + 0.2 × 0.5 = 0.9 and translationX is -width
                    // × (0.12 × -0.5) = +0.06 × width.
                    page.alpha = alpha + (1 - alpha) * (1 + position)
                    page.translationX = -width * (transX * position)
                }
                position <= 1 -> {
                    // At position 0.5, alpha is 0.8 + 0.2 × 0.5 = 0.9 and translationX is -0.06 ×
                    // width. At position 1, alpha reaches 0.8.
                    page.alpha = alpha + (1 - alpha) * (1 - position)
                    page.translationX = -width * (transX * position)
                }
                else -> {
                    page.alpha = alpha
                    page.translationX = -width * transX
                }
            }
        }
    }
}
