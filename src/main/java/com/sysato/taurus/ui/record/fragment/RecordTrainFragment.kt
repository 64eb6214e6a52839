/*
 * Shows a week or month training chart, plus a pie chart and legend list for the entry the view
 * model reports as selected. getInstance stores the type in arguments, and onLazyCreate copies it
 * into the view model and requests the matching data. The LiveData observers turn the results into
 * time and calorie series and feed the chart view. Two text tabs switch between those series
 * through a short divider animation. mCurrentRecordPosition is the state that the clicks, the
 * animation callbacks and the series refresh all read.
 */
package com.sysato.taurus.ui.record.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.RecordData
import com.sysato.taurus.ui.record.PieChartHelper
import com.sysato.taurus.ui.record.RecordGraphEntity
import com.sysato.taurus.ui.record.RecordPieChartAdapter
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.FragmentTrainStatisticBinding

class RecordTrainFragment : BaseLazyFragment<FragmentTrainStatisticBinding, RecordStatisticViewModel>() {

    private var mSwitchAnim: ObjectAnimator? = null

    /**
     * 当前显示的图表类型（0 时长，1 卡路里）
     */
    private var mCurrentRecordPosition: Int = 0

    override fun isLazyReportPoint(): Boolean {
        return false
    }

    private var mRecordPieChartAdapter: RecordPieChartAdapter? = null

    override fun onLazyCreate() {
        super.onLazyCreate()
        // A missing bundle or key yields 0, which loads week data.
        viewModel.mWeekMonthDataType = arguments?.getInt("KeyExtras", 0)

        //加载图表数据
        if (viewModel.mWeekMonthDataType == 0) viewModel.getWeekGraphData() else viewModel.getMonthGraphData()
    }

    override fun initVariableId(): Int = BR.viewModel


    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_train_statistic
    }

    override fun initViewObservable() {

        /**
         * 运动训练 时长切换
         */
        binding.caloriesText.setOnClickListener(SafeClickListener {
            // Acts only while the calorie series (1) is showing, so tapping the active tab does
            // nothing; onAnimationEnd makes the switch back to 0.
            if (mCurrentRecordPosition == 1) initAnim()
        })

        /**
         * 运动训练 卡路里切换
         */
        binding.titleText.setOnClickListener(SafeClickListener {
            if (mCurrentRecordPosition == 0) initAnim()
        })

        /**
         * 组装图表数据
         */
        viewModel.mWeekData.observe(this) { data -> refreshWeekData(data) }
        viewModel.mMonthData.observe(this) { data -> refreshMonthData(data) }

        viewModel.mRefreshRecordData.observe(this) {
            /**
             * 刷新指定item数据
             */
            binding.recordGraphEntity = it
            // Runs after the binding receives the entity, so the pie and legend follow the same
            // selection.
            handleSelectedItem(it)
        }
    }

    /**
     * 根据选中的图表项刷新饼图和图例列表
     */
    private fun handleSelectedItem(recordGraphEntity: RecordGraphEntity) {
        // Without rate data nothing is redrawn, and the previous pie and legend stay on screen.
        recordGraphEntity.getTransCourseRateData()?.let {
            //刷新饼状图
            PieChartHelper.setPieChartData(context, it, binding.pieChart)
            //刷新recyclerview 饼状图文字信息
            if (mRecordPieChartAdapter == null) {
                // If subjectsDuration is null, the adapter stays null and the next call takes this
                // branch again.
                mRecordPieChartAdapter = recordGraphEntity.subjectsDuration?.let {
                    RecordPieChartAdapter(it)
                }
                binding.recordList.layoutManager = LinearLayoutManager(context)
                // With no item animator, the full rebind from refreshData does not animate rows.
                binding.recordList.itemAnimator = null
                binding.recordList.adapter = mRecordPieChartAdapter
            } else {
                recordGraphEntity.subjectsDuration?.let {
                    mRecordPieChartAdapter?.refreshData(it)
                }
            }
        }
    }


    private fun refreshWeekData(weekData: List<RecordData>) {
        setWeekData(weekData)
    }


    private fun refreshMonthData(monthData: List<RecordData>) {
        setMonthData(monthData)
    }


    private fun setWeekData(weekData: List<RecordData>) {
        // Both series are computed now because the chart gets mTimeTranData here and
        // mCalorieUsedTranData later when the tab switches.
        viewModel.transWeekTimeData(weekData)
        viewModel.transWeekCalorieUsedData(weekData)

        viewModel.mTimeTranData?.let {
            binding.recordRecyclerViewTime.setGraphData(it, viewModel)
        }
    }

    private fun setMonthData(monthData: List<RecordData>) {
        viewModel.transMonthTimeData(monthData)
        viewModel.transMonthCalorieUsedData(monthData)

        viewModel.mTimeTranData?.let {
            binding.recordRecyclerViewTime.setGraphData(it, viewModel)
        }

    }

    /**
     * 切换动画
     */
    private fun switchAnim() {
        context?.let {

            var targetX = ScreenUtils.dp2pxFloat(it, 70f)
            // Moving away from 0, the divider goes from translation 0 to targetX, the value
            // ScreenUtils.dp2pxFloat gives for 70; moving back, it goes from targetX to 0.
            mSwitchAnim = ObjectAnimator.ofFloat(binding.divider, View.TRANSLATION_X, if (mCurrentRecordPosition == 0) 0f else targetX, if (mCurrentRecordPosition == 0) targetX else 0f)
            mSwitchAnim?.duration = 150
            //添加监听回调
            mSwitchAnim?.addUpdateListener { animator ->
                if (animator.animatedFraction >= 0.5f) {
                    if (mCurrentRecordPosition == 0) {
                        binding.caloriesText.setTypeface(2)
                        binding.caloriesText.setTextColor(ContextCompat.getColor(it, R.color.color_80FFFFFFF))
                        binding.titleText.setTypeface(6)
                        binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.color_00274C))
                    } else {
                        binding.caloriesText.setTypeface(6)
                        binding.caloriesText.setTextColor(ContextCompat.getColor(it, R.color.color_00274C))
                        binding.titleText.setTypeface(2)
                        binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.color_80FFFFFFF))
                    }
                }
            }

            mSwitchAnim?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                // The position flips only here, after the divider arrives, and the chart then gets
                // the new tab's series; a null series leaves the old data shown.
                override fun onAnimationEnd(animation: Animator?) {
                    if (mCurrentRecordPosition == 0) {
                        mCurrentRecordPosition = 1
                        viewModel.mCalorieUsedTranData?.let {
                            binding.recordRecyclerViewTime.refreshGraphData(it)
                        }
                    } else {
                        mCurrentRecordPosition = 0
                        viewModel.mTimeTranData?.let {
                            binding.recordRecyclerViewTime.refreshGraphData(it)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })

            mSwitchAnim?.start()

            binding.recordRecyclerViewTime.stopNestedScroll()
        }
    }

    private fun initAnim() {
        // A new animator is built per switch only when none is running, so taps during the 150 ms
        // cannot stack animations or flip the position twice.
        if (mSwitchAnim == null) {
            switchAnim()
        } else {
            if (mSwitchAnim?.isRunning == false) {
                switchAnim()
            }
        }
    }

    companion object {
        /**
         * onLazyCreate reads "KeyExtras"; 0 selects week data and any other value selects month
         * data.
         */
        fun getInstance(weekMonthDataType: Int): RecordTrainFragment {
            val fragment = RecordTrainFragment()
            val bundle = Bundle()
            bundle.putInt("KeyExtras", weekMonthDataType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
