/*
 * Shows training statistics in three swipeable pages, two RecordTrainFragment instances created
 * with 0 and 1 followed by a RecordTrainTotalFragment, under a MagicIndicator tab strip. initData
 * builds the pages, the adapter and the tabs, then opens on the last page. TabNavigatorAdapter
 * supplies the tab titles, and TabClickListener lets each tab move this activity's pager.
 */
package com.sysato.taurus.ui.record

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.record.fragment.RecordTrainFragment
import com.sysato.taurus.ui.record.fragment.RecordTrainTotalFragment
import com.sysato.taurus.widget.DebouncedClickListener
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.base.FragmentListAdapter
import com.sysato.taurus_base.utils.StatusBarUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.TrainStatisticActivityBinding

/**
 * FileName: RecordTrainStatisticActivity
 * Description：统计训练时间的页面，包含周、月、总计三个部分
 *
 */
class RecordTrainStatisticActivity :
    BaseActivity<TrainStatisticActivityBinding, BaseViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_train_statistic
    }

    /**
     * DataBinding绑定的变量id
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_00274C), 0)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initData() {
        val trainFragments = initFragments()
        val pagerAdapter = FragmentListAdapter(supportFragmentManager, trainFragments)
        binding.viewPager.adapter = pagerAdapter
        // A limit equal to the page count keeps all three fragments alive once created.
        binding.viewPager.offscreenPageLimit = trainFragments.size
        initTabLayout(trainFragments.size)
        // Index 2 is the RecordTrainTotalFragment page; it is set after the indicator is bound so
        // the indicator follows.
        binding.viewPager.currentItem = 2
    }

    private fun initFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        fragments.add(RecordTrainFragment.getInstance(0))
        fragments.add(RecordTrainFragment.getInstance(1))
        fragments.add(RecordTrainTotalFragment())
        return fragments
    }

    /**
     * Adjust mode spreads the tabs over the strip's width. bind forwards pager scrolls and page
     * changes to the indicator; taps travel the other way through TabClickListener.
     */
    private fun initTabLayout(tabCount: Int) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = TabNavigatorAdapter(tabCount, this@RecordTrainStatisticActivity)
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun pageName(): String {
        return "training_stats"
    }

    /**
     * Debounced tap handler that moves the pager to one fixed position.
     */
    class TabClickListener(
        private val activity: RecordTrainStatisticActivity,
        private val position: Int
    ) : DebouncedClickListener() {
        override fun onDebouncedClick() {
            activity.binding.viewPager.currentItem = position
        }

    }
}
