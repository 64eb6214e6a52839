/*
 * Shows the user's all-time training totals. onLazyCreate requests the data, and the observer set
 * up in initViewObservable passes each RecordTotalData to handleTotalRecord. That method binds the
 * record, splits the total workout time into an hour figure and a minute figure, and fills the pie
 * chart and its list. A click on the times tip opens a sheet explaining membership activation
 * time.
 */
package com.sysato.taurus.ui.record.fragment

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.RecordTotalData
import com.sysato.taurus.ui.record.PieChartHelper
import com.sysato.taurus.ui.record.RecordPieChartAdapter
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_common.dialog.TaurusSheetDialog
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.FormatUtils
import unnamed.TimeUtils
import unnamed.TrainTotalStatisticBinding
import unnamed.gone
import unnamed.visible

class RecordTrainTotalFragment : BaseLazyFragment<TrainTotalStatisticBinding, RecordStatisticViewModel>() {

    override fun isLazyReportPoint() = false

    override fun initVariableId(): Int = BR.viewModel

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_train_total_statistic
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        // The result arrives later through RecordTotalCallback, which sets mTotalData on the UI
        // thread and so reaches the observer registered in initViewObservable.
        viewModel.getTotalGraphData()
    }

    override fun initViewObservable() {
        viewModel.mTotalData.observe(this) {
            handleTotalRecord(it)
        }

        binding.tvTipsTimes.setOnClickListener(SafeClickListener {
            // The sheet is shown only while the fragment has an activity and ActivityUtils accepts
            // it.
            activity?.let { activity ->
                if (ActivityUtils.isNotNull(activity)) {
                    TaurusSheetDialog(activity).withTitle(R.string.membership_activation_time)
                        .withContentView(R.layout.layout_membership_activation_time_tip)
                        .show()
                }
            }
        })
    }

    private fun handleTotalRecord(totalRecord: RecordTotalData) {
        binding.totalRecord = totalRecord

        // 3600000 ms is one hour. At or above it, the hour views show whole hours and the minute
        // view shows only the remainder. If millis2Hour gives 1 for 5400000 ms, the remainder
        // passed on is 1800000 ms.
        if (totalRecord.totalWorkoutDuration >= DateUtils.HOUR_IN_MILLIS) {
            binding.tvSumTrainHour.visible()
            binding.tvSumTrainHourUnit.visible()
            val hour = TimeUtils.millis2Hour(totalRecord.totalWorkoutDuration)
            binding.tvSumTrainHour.text = FormatUtils.getThousandsFormat(hour.toInt())

            val min = TimeUtils.millis2MinuteHalfRoundString(
                totalRecord.totalWorkoutDuration - hour * 3600000L
            )
            binding.tvSumTrainTime.text = min.toString()
        } else {
            val min = TimeUtils.millis2MinuteHalfRoundString(totalRecord.totalWorkoutDuration)
            // Under an hour, the hour views are hidden when the minute string parses above zero.
            // Otherwise a bare "0" is shown in the hour view with every unit hidden.
            if (min.toLong() > 0) {
                binding.tvSumTrainHour.gone()
                binding.tvSumTrainHourUnit.gone()
                binding.tvSumTrainTime.visible()
                binding.tvSumTrainTimeUnit.visible()
                binding.tvSumTrainTime.text = min.toString()
            } else {
                binding.tvSumTrainHour.visible()
                binding.tvSumTrainHourUnit.gone()
                binding.tvSumTrainTime.gone()
                binding.tvSumTrainTimeUnit.gone()
                binding.tvSumTrainHour.text = "0"
            }
        }

        // The chart and list are filled only when course-rate data exists. A null subjectsDuration
        // sets a null adapter, which leaves the list empty.
        totalRecord.getTransCourseRateData()?.let {
            PieChartHelper.setPieChartData(context, it, binding.pieChart)

            val subjectsDuration = totalRecord.subjectsDuration
            val recordPieChartAdapter = subjectsDuration?.let { RecordPieChartAdapter(it) }

            //设置LayoutManager
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.adapter = recordPieChartAdapter
        }
    }
}
