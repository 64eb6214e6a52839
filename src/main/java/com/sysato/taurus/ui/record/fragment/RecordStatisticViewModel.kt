/*
 * Loads weekly, monthly and all-time training records from TaurusRepository and turns week or
 * month records into RecordGraphEntity lists for the time and calorie charts. Each get call hands
 * the repository a callback whose onSuccess posts non-null data to the matching live event on the
 * UI thread. Every trans function rebuilds mTimeTranData or mCalorieUsedTranData from scratch and
 * copies mWeekMonthDataType into each entity, so that field must be set before converting. Line
 * flags and year labels depend on mExistEndTime and monthFirstDayFlag, which carry state from one
 * item to the next, so items are converted strictly in list order.
 */
package com.sysato.taurus.ui.record.fragment

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.RecordData
import com.sysato.taurus.entity.RecordTotalData
import com.sysato.taurus.ui.record.RecordGraphEntity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import unnamed.LoginAwareSubscriber
import unnamed.SingleLiveEvent
import unnamed.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date

class RecordStatisticViewModel(application: Application) : BaseViewModel(application) {

    val mWeekData = SingleLiveEvent<List<RecordData>>()
    val mMonthData = SingleLiveEvent<List<RecordData>>()

    val mTotalData = SingleLiveEvent<RecordTotalData>()

    val mRefreshRecordData = SingleLiveEvent<RecordGraphEntity>()

    //transformed from api data
    var mTimeTranData: MutableList<RecordGraphEntity>? = null
    var mCalorieUsedTranData: MutableList<RecordGraphEntity>? = null
    /**
     * Copied unchanged into every entity the trans functions build; changing it later does not
     * alter lists already built.
     */
    var mWeekMonthDataType: Int? = null
    /**
     * Set true when a visible item covering today is checked for left or right lines. This class
     * only ever sets it to true, so every later item gets neither line until a caller resets it.
     */
    var mExistEndTime = false
    //month first day flag
    private var monthFirstDayFlag = false

    fun getWeekGraphData() {
        TaurusRepository.getInstance().getWeekGraphData(RecordWeekCallback())
    }

    fun getMonthGraphData() {
        TaurusRepository.getInstance().getMonthGraphData(RecordMonthCallback())
    }

    fun getTotalGraphData() {
        TaurusRepository.getInstance().getTotalGraphData(RecordTotalCallback())
    }

    //trans the week data to show in line chart
    fun transWeekTimeData(weekData: List<RecordData>) {
        mTimeTranData = mutableListOf()
            val dateFormat = TimeUtils.getFormatUTC("MMM dd")
            weekData.forEachIndexed { index, it ->
                val recordGraphEntity = RecordGraphEntity(
                    index, it.duration, it.calories, it.period.includesToday, true,
                    false, transWeekDateStr(it, dateFormat), drawLeftLine = false,
                    drawRightLine = false, drawOutLine = true,
                    it.days, it.duration, it.repeats, it.calories, it.followedCoaches,
                    it.subjectsDuration, mWeekMonthDataType, !it.period.isDateInfoHidden && it.period.includesToday
                )
                mTimeTranData?.add(recordGraphEntity)
            }
    }

    fun transWeekCalorieUsedData(weekData: List<RecordData>) {
        mCalorieUsedTranData = mutableListOf()
        val dateFormat = TimeUtils.getFormatUTC("MMM dd")
        weekData.forEachIndexed { index, it ->
            val itemLeftLine = transDrawLeftLine(it, index, weekData)
            val itemRightLine = transDrawRightLine(it)
            val itemOutLine = transDrawOutLine(it, index, weekData)
            // An outline item, meaning today's period directly after a hidden one, drops both
            // lines so only its outline is drawn.
            val recordGraphEntity = RecordGraphEntity(index, it.duration, it.calories,
                it.period.includesToday, false, true,
                transWeekDateStr(it, dateFormat), if (itemOutLine) false else itemLeftLine,
                if (itemOutLine) false else itemRightLine, itemOutLine,
                it.days, it.duration, it.repeats, it.calories,
                it.followedCoaches, it.subjectsDuration, mWeekMonthDataType,
                !it.period.isDateInfoHidden && it.period.includesToday)
            mCalorieUsedTranData?.add(recordGraphEntity)
        }
    }

    fun transMonthTimeData(weekData: List<RecordData>) {
        // Marks the next visible item as the first one, so it gets a year label whatever its
        // month.
        monthFirstDayFlag = true

        mTimeTranData = mutableListOf()
        val dateYearFormat = TimeUtils.getFormatUTC("yyyy-MM")
        val dateMonthFormat = TimeUtils.getFormatUTC("MMM")
        weekData.forEachIndexed { index, it ->
            val date = transMonthDateStr(it, dateYearFormat, dateMonthFormat)
            val recordGraphEntity = RecordGraphEntity(index, it.duration, it.calories,
                    it.period.includesToday, true, false,
                    date.first, drawLeftLine = false,
                    drawRightLine = false, drawOutLine = true,
                it.days, it.duration, it.repeats, it.calories,
                it.followedCoaches, it.subjectsDuration, mWeekMonthDataType,
                !it.period.isDateInfoHidden && it.period.includesToday, date.second)
            mTimeTranData?.add(recordGraphEntity)
        }
    }

    fun transMonthCalorieUsedData(weekData: List<RecordData>) {
        monthFirstDayFlag = true

        mCalorieUsedTranData = mutableListOf()
        val dateYearFormat = TimeUtils.getFormatUTC("yyyy-MM")
        val dateMonthFormat = TimeUtils.getFormatUTC("MMM")
        weekData.forEachIndexed { index, it ->
            val itemLeftLine = transDrawLeftLine(it, index, weekData)
            val itemRightLine = transDrawRightLine(it)
            val itemOutLine = transDrawOutLine(it, index, weekData)
            val date = transMonthDateStr(it, dateYearFormat, dateMonthFormat)
            val recordGraphEntity = RecordGraphEntity(index, it.duration, it.calories,
                it.period.includesToday, false, true,
                date.first, if (itemOutLine) false else itemLeftLine,
                if (itemOutLine) false else itemRightLine, itemOutLine,
                it.days, it.duration, it.repeats, it.calories,
                it.followedCoaches, it.subjectsDuration, mWeekMonthDataType,
                !it.period.isDateInfoHidden && it.period.includesToday, date.second)
            mCalorieUsedTranData?.add(recordGraphEntity)
        }
    }

    inner class RecordWeekCallback: LoginAwareSubscriber<MutableList<RecordData>>(this) {
        override fun onSuccess(data: MutableList<RecordData>?) {
            // LiveData values must be set on the main thread, and a null payload leaves the event
            // unchanged.
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                data?.run { mWeekData.value = this }
            }
        }
    }

    inner class RecordMonthCallback: LoginAwareSubscriber<MutableList<RecordData>>(this) {
        override fun onSuccess(data: MutableList<RecordData>?) {
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                data?.run { mMonthData.value = this }
            }
        }
    }

    inner class RecordTotalCallback: LoginAwareSubscriber<RecordTotalData>(this) {
        override fun onSuccess(data: RecordTotalData?) {
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                data?.run { mTotalData.value = this }
            }
        }
    }

    private fun transWeekDateStr(it: RecordData,
                                 dateFormat: SimpleDateFormat): String {
        val startDateStr = dateFormat.format(Date(it.period.startTime))
        val endDateStr = dateFormat.format(Date(it.period.endTime))
        // Visible periods get a two-line label: the start, a dash, a newline, then the end. Hidden
        // periods get an empty label.
        return if (!it.period.isDateInfoHidden) {
            startDateStr + "-\n" + endDateStr
        } else {
            ""
        }
    }

    private fun transMonthDateStr(it: RecordData,
                           dateYearFormat: SimpleDateFormat,
                                  dateMonthFormat: SimpleDateFormat): Pair<String, String> {
        val millis = it.period.startTime
        val date = Date(millis)

        if (!it.period.isDateInfoHidden) {
            val yearMonth = dateYearFormat.format(date)
            // A year label goes to the first visible item of a conversion and to January. The
            // "yyyy-MM" string ends in 1 for month 01, and 11 is excluded, so no other month
            // qualifies.
            if (!(monthFirstDayFlag || (yearMonth.endsWith("1") && !yearMonth.endsWith("11")))) {
                return Pair(dateMonthFormat.format(date), "")
            }

            // The flag is cleared only after a visible item takes the label, so hidden leading
            // items do not use it up.
            monthFirstDayFlag = false
            // The year is the text before the dash in the "yyyy-MM" string.
            val yearStr = yearMonth.substring(0, yearMonth.indexOf("-"))
            return Pair(dateMonthFormat.format(date), yearStr)
        } else {
            return Pair("", "")
        }
    }

    private fun transDrawLeftLine(it: RecordData,
                                  index: Int,
                                  recordData: List<RecordData>): Boolean {
        if (mExistEndTime) {
            return false
        }
        if (it.period.isDateInfoHidden) {
            return false
        }
        // No left line is joined onto a hidden neighbour on the left.
        if (index - 1 >= 0 && recordData[index - 1].period.isDateInfoHidden) {
            return false
        }
        // Today's item still gets its left line, but every item after it gets none.
        if (it.period.includesToday) {
            mExistEndTime = true
        }
        return true
    }

    private fun transDrawOutLine(it: RecordData,
                                  index: Int,
                                  recordData: List<RecordData>): Boolean {
        // True only for today's item whose previous period is hidden; index 0 never qualifies.
        if (it.period.includesToday && index - 1 >= 0 && recordData[index - 1].period.isDateInfoHidden) {
            return true
        }
        return false
    }

    private fun transDrawRightLine(it: RecordData): Boolean {
        if (mExistEndTime) {
            return false
        }
        if (it.period.isDateInfoHidden) {
            return false
        }
        // No right line extends past today's period.
        if (it.period.includesToday) {
            mExistEndTime = true
            return false
        }
        return true
    }

    fun setRecordGraphData(recordGraphEntity: RecordGraphEntity) {
        // Republishes the given entity to mRefreshRecordData observers.
        mRefreshRecordData.value = recordGraphEntity
    }
}
