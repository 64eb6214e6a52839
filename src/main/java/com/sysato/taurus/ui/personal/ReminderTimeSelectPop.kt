/*
 * A two-step bottom popup where the user picks weekdays and then a reminder time, and the result
 * is posted on a LiveEventBus channel. initData builds both steps, shows the day list first and
 * only then attaches listeners. Checkbox changes are mirrored into dayChecked and
 * selectedDayCount. Those two drive the day summary text, the confirm button's enabled state and
 * the day tip on the time step. The wheel picker rewrites selectedTime as 24-hour "HH:mm" whenever
 * a wheel moves, and the confirm button first advances from days to time and then submits.
 */
package com.sysato.taurus.ui.personal

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.ParseException
import java.util.Calendar
import unnamed.SportNotifyEvent
import unnamed.FontUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import unnamed.PopReminderTimeSelectBinding
import unnamed.TimeUtils

/**
 * days holds day numbers 1 to 7, and number n preselects checkbox n. time is read with the "HH:mm"
 * pattern.
 */
class ReminderTimeSelectPop(var time: String?, val days: List<Int>?, private val mContext: Context) :
    BaseBottomPopupDialog<PopReminderTimeSelectBinding>(mContext) {

    /**
     * True while the time step is shown; it decides what the icon and the confirm button do.
     */
    private var inTimeView = false

    /**
     * Seeded from the incoming time (or 19:00) and then overwritten by the picker listener, so
     * submitting without moving a wheel posts the seed unchanged.
     */
    private var selectedTime: String? = null

    /**
     * Count of checked days, kept in step with the checkboxes through cbChanged.
     */
    private var selectedDayCount = 0
    private val defaultTime = "19:00"
    private var dayNames = mContext.resources.getStringArray(R.array.select_week)
    private var amPmNames = mContext.resources.getStringArray(R.array.select_am_pm)
    private val shortDayNames = mContext.resources.getStringArray(R.array.select_week_simp)
    /**
     * Seven flags where index i stands for day number i + 1. They are filled once in initDayView
     * and must exist before any checkbox listener fires, because cbChanged writes by index.
     */
    private val dayChecked: MutableList<Boolean> = mutableListOf()
    /**
     * initView sets the checkboxes before initViewObservable attaches their listeners, so the
     * preselection does not pass through cbChanged and is not counted twice. gotoDayView then sets
     * the button from selectedDayCount.
     */
    override fun initData() {
        super.initData()
        initView()
        gotoDayView()
        initViewObservable()
    }

    private fun initView() {
        initDayView()
        // Null or empty time falls back to 19:00, so the picker opens at 7 PM.
        if (StringUtils.isEmpty(time)) {
            time = defaultTime
        }
        initTimeView(time)
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // Tapping a whole row flips its checkbox, and the checkbox listener then updates the
        // count.
        binding.optionLayout1.setOnClickListener(SafeClickListener {
            binding.checkBox1.isChecked = !binding.checkBox1.isChecked
        })
        binding.optionLayout2.setOnClickListener(SafeClickListener {
            binding.checkBox2.isChecked = !binding.checkBox2.isChecked
        })
        binding.optionLayout3.setOnClickListener(SafeClickListener {
            binding.checkBox3.isChecked = !binding.checkBox3.isChecked
        })
        binding.optionLayout4.setOnClickListener(SafeClickListener {
            binding.checkBox4.isChecked = !binding.checkBox4.isChecked
        })
        binding.optionLayout5.setOnClickListener(SafeClickListener {
            binding.checkBox5.isChecked = !binding.checkBox5.isChecked
        })
        binding.optionLayout6.setOnClickListener(SafeClickListener {
            binding.checkBox6.isChecked = !binding.checkBox6.isChecked
        })
        binding.optionLayout7.setOnClickListener(SafeClickListener {
            binding.checkBox7.isChecked = !binding.checkBox7.isChecked
        })

        // Each listener passes its checkbox's position as the dayChecked index 0 to 6.
        binding.checkBox1.setOnCheckedChangeListener { buttonView, isChecked ->
            cbChanged(0, isChecked)
        }

        binding.checkBox2.setOnCheckedChangeListener { buttonView, isChecked ->
            cbChanged(1, isChecked)
        }

        binding.checkBox3.setOnCheckedChangeListener { buttonView, isChecked ->
            cbChanged(2, isChecked)
        }

        binding.checkBox4.setOnCheckedChangeListener { buttonView, isChecked ->
            cbChanged(3, isChecked)
        }

        binding.checkBox5.setOnCheckedChangeListener { buttonView, isChecked ->
            cbChanged(4, isChecked)
        }


        binding.checkBox6.setOnCheckedChangeListener { buttonView, isChecked ->
            cbChanged(5, isChecked)
        }

        binding.checkBox7.setOnCheckedChangeListener { buttonView, isChecked ->
            cbChanged(6, isChecked)
        }

        // On the time step this goes back to the day list; on the day list it closes without
        // posting anything.
        binding.iconImage.setOnClickListener(SafeClickListener {
            if (inTimeView) {
                gotoDayView()
            } else {
                dismiss()
            }
        })

        // The first press advances to the time step and the second press submits.
        binding.confirmButton.setOnClickListener(SafeClickListener {
            if (!inTimeView) {
                gotoTimeView()
            } else {
                doSubmit()
            }
        })
    }

    /**
     * Turns the flags back into day numbers, so flags at indices 0 and 4 give [1, 5]. These are
     * posted with selectedTime on "sport_notify_event", leaving the other three event fields null.
     */
    private fun doSubmit() {
        val newDays: MutableList<Int> = ArrayList()
        dayChecked.forEachIndexed { index, checked ->
            if (checked) {
                newDays.add(index + 1)
            }
        }
        LiveEventBus.get<SportNotifyEvent>("sport_notify_event")
            .post(SportNotifyEvent(null, null, null, selectedTime, newDays))
        dismiss()
    }

    /**
     * Adds or removes one per change; Android fires this listener only when the checked state
     * actually changes.
     */
    private fun cbChanged(index: Int, checked: Boolean) {
        if (checked) {
            selectedDayCount++;
        } else {
            selectedDayCount--;
        }
        dayChecked[index] = checked
        refreshNextButton()
    }

    /**
     * The summary is always refreshed. On the time step the button is always enabled, while the
     * day step needs at least one day.
     */
    private fun refreshNextButton() {
        updateDays()
        if (inTimeView) {
            enableNextBtn(true)
        } else {
            enableNextBtn(selectedDayCount > 0)
        }
    }

    private fun enableNextBtn(enable: Boolean) {
        if (enable) {
            binding.confirmButton.isEnabled = true
            binding.confirmButton.setBackgroundResource(R.drawable.common_btn_main_r8)
        } else {
            binding.confirmButton.isEnabled = false
            binding.confirmButton.setBackgroundResource(R.drawable.common_btn_main_r8_un_enabled)

        }
    }

    private fun initDayView() {
        binding.textView4.text = dayNames[0]
        binding.textView5.text = dayNames[1]
        binding.textView6.text = dayNames[2]
        binding.textView7.text = dayNames[3]
        binding.textView8.text = dayNames[4]
        binding.textView9.text = dayNames[5]
        binding.textView10.text = dayNames[6]

        // Each flag is true only when days is non-null and contains that day number.
        dayChecked.add(days != null && days.contains(1))
        dayChecked.add(days != null && days.contains(2))
        dayChecked.add(days != null && days.contains(3))
        dayChecked.add(days != null && days.contains(4))
        dayChecked.add(days != null && days.contains(5))
        dayChecked.add(days != null && days.contains(6))
        dayChecked.add(days != null && days.contains(7))

        binding.checkBox1.isChecked = dayChecked[0]
        binding.checkBox2.isChecked = dayChecked[1]
        binding.checkBox3.isChecked = dayChecked[2]
        binding.checkBox4.isChecked = dayChecked[3]
        binding.checkBox5.isChecked = dayChecked[4]
        binding.checkBox6.isChecked = dayChecked[5]
        binding.checkBox7.isChecked = dayChecked[6]

        // A null days list leaves the count at 0, which keeps the button disabled on the day list.
        if (days != null) {
            selectedDayCount = days.size
        }
        updateDays()
    }

    private fun updateDays() {
        // The plural string is used above one day; both 0 and 1 use the singular string.
        val days: String = if (selectedDayCount > 1) {
            context.resources.getString(R.string.tv_weeklys_target, selectedDayCount)
        } else {
            context.getString(R.string.tv_weekly_target, selectedDayCount)
        }
        binding.textView1.text = days
    }


    /**
     * The wheels are hours "1" to "12", minutes "00" to "55" in steps of five (12 entries), and
     * the AM/PM names. The defaults 6, 0, 1 select 7, 00 and the second AM/PM entry, which is
     * 19:00.
     */
    private fun initTimeView(time: String?) {
        selectedTime = time
        val hours: ArrayList<String> = ArrayList()
        for (i in 1..12) {
            hours.add(i.toString())
        }
        val mins: ArrayList<String> = ArrayList()
        for (j in 0..55 step 5) {
            if (j < 10) {
                mins.add("0$j")
            } else {
                mins.add(j.toString())
            }
        }

        val apms: ArrayList<String> = ArrayList()
        for (apm in amPmNames) {
            apms.add(apm)
        }

        var selectedHoutPos = 6
        var selectedMinPos = 0
        var selectedApmPos = 1

        val pvTime = OptionsPickerBuilder(mContext, null).apply {
            setOptionsSelectChangeListener { option1, option2, option3 ->
                var hour = hours[option1].toInt()
                when (option3) {
                    0 -> {
                        if (hour == 12) {
                            hour = 0
                        }
                    }
                    1 -> {
                        if (hour < 12) {
                            hour += 12
                        }
                    }
                }
                selectedTime = if (hour < 10) "0$hour" else "$hour"
                selectedTime += ":${mins[option2]}"
            }
            setLayoutRes(R.layout.v_time_picker) {}
            setContentTextSize(16)
            setLineSpacingMultiplier(3f)
            setTypeface(FontUtils.getFont(mContext, R.font.gotham_medium))
            isCenterLabel(false)
            isAlphaGradient(false)
            setItemVisibleCount(5)
            setOutSideCancelable(false)
            setDividerColor(ContextCompat.getColor(mContext, R.color.color_B3B3B3))
            isDialog(false)
            // isDialog(false) with this decor view draws the picker inside the popup's own layout
            // rather than as a separate dialog.
            setDecorView(binding.scrollConflictView)
            setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_000000))
            setTextColorOut(ContextCompat.getColor(mContext, R.color.color_B3B3B3))
            setBgColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
        }.build<String>()

        pvTime.setNPicker(hours, mins, apms)

        // If parsing throws ParseException, the default positions 6, 0, 1 stay.
        try {
            if (!StringUtils.isEmpty(time)) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = TimeUtils.convert2Millis(time!!, "HH:mm")
                var hour = calendar.get(Calendar.HOUR_OF_DAY)
                // Map the 24-hour value onto the 12-hour picker and its AM/PM column
                when {
                    // For example 0 becomes "12" AM at index 11, and 19 becomes 7 PM at index 6.
                    hour == 0 -> {
                        hour = 12
                        selectedApmPos = 0;
                        selectedHoutPos = hour - 1
                    }
                    hour == 12 -> {
                        selectedApmPos = 1;
                        selectedHoutPos = hour - 1
                    }
                    hour > 12 -> {
                        hour -= 12
                        selectedApmPos = 1;
                        selectedHoutPos = hour - 1
                    }
                    else -> {
                        selectedApmPos = 0;
                        selectedHoutPos = hour - 1
                    }
                }
                // Minutes round down to a five-minute slot, so 07:43 selects index 8 ("40").
                // selectedTime keeps "07:43" until a wheel moves.
                selectedMinPos = calendar.get(Calendar.MINUTE) / 5
            }
        } catch (e: ParseException) {
            e.printStackTrace();
        }

        pvTime.setSelectOptions(selectedHoutPos, selectedMinPos, selectedApmPos)
        pvTime.setKeyBackCancelable(false)
        pvTime.show(false)
    }

    /**
     * Shows the day list with a close icon, and the button is re-enabled only if a day is chosen.
     */
    private fun gotoDayView() {
        inTimeView = false
        binding.iconImage.setImageResource(R.mipmap.icon_nav_close)
        binding.contentLayout.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        refreshNextButton()
    }

    /**
     * Shows the picker with a back icon and fills the tip from the days checked right now.
     */
    private fun gotoTimeView() {
        inTimeView = true
        binding.iconImage.setImageResource(R.mipmap.icon_nav_back)
        binding.contentLayout.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.textView2.text = context.resources.getString(R.string.tv_time_is_based_on, getTimeTipStr())
        refreshNextButton()
    }

    /**
     * Joins the short names as first, then ",name" for middle days, then " and name" for the last
     * day. Indices 0, 2 and 4 with a count of 3 give "A,C and E", and a single day gives just its
     * name. This relies on selectedDayCount matching the number of true flags.
     */
    private fun getTimeTipStr(): String {
        val sb = StringBuilder()
        var idx = 0
        dayChecked.forEachIndexed { index, checked ->
            if (checked) {
                idx++
                if (idx == 1) {
                    sb.append(shortDayNames[index])
                } else if (idx < selectedDayCount) {
                    sb.append(",")
                    sb.append(shortDayNames[index])
                } else {
                    sb.append(" and ")
                    sb.append(shortDayNames[index])
                }
            }
        }
        return sb.toString()
    }

    /**
     * The popup inflates this layout, which holds both the day list and the picker container.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_reminder_time_select
    }
}
