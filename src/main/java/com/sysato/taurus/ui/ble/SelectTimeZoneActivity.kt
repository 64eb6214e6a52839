/*
 * Shows time-zone names as a single-choice list and returns the chosen name to
 * DeviceTimeZoneActivity. The intent supplies the current name and a DST flag, which picks the
 * daylight or standard list from that activity's companion. The adapter ticks the row equal to
 * choiceTimeZone and shows a tip on rows that contain the phone's zone display name. Leaving by
 * back or the title bar returns RESULT_OK with the name, or just finishes when none is set.
 */
package com.sysato.taurus.ui.ble

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import unnamed.SelectTimeZoneBinding
import java.util.Calendar
import java.util.TimeZone

class SelectTimeZoneActivity : BaseActivity<SelectTimeZoneBinding, BaseViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_select_time_zone
    }

    /**
     * Starts as the caller's name. Clicks change it, the adapter reads it to place the tick, and
     * finishPage returns it.
     */
    var choiceTimeZone: String? = null

    override fun initData() {
        val dstOpen = intent.getBooleanExtra("KeyExtrasData", false)
        choiceTimeZone = intent.getStringExtra("KeyExtras")
        val list = if (dstOpen)
            DeviceTimeZoneActivity.timesDstOpen
        else
            DeviceTimeZoneActivity.timesDstClosed
        val tz = Calendar.getInstance().timeZone
        val name = tz.getDisplayName(dstOpen, TimeZone.LONG)
        val adapter = TimeZoneAdapter(list, name)
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // A click only moves the tick; the page stays open until the user leaves it.
                choiceTimeZone = list[position]
                adapter.notifyDataSetChanged()
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
        binding.timezoneList.layoutManager = LinearLayoutManager(this)
        binding.timezoneList.adapter = adapter
    }

    override fun initViewObservable() {
        binding.titleBar.mLeftBtn.setOnClickListener(SafeClickListener {
            finishPage()
        })
    }

    private fun finishPage() {
        // With no choice the page finishes without calling setResult, so the caller's RESULT_OK
        // check skips it.
        if (StringUtils.isEmpty(choiceTimeZone)) {
            finish()
            return
        }
        val intent = Intent()
        intent.putExtra("KeyExtras", choiceTimeZone)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Back does not call super; it goes through finishPage so the choice is still returned.
     */
    override fun onBackPressed() {
        finishPage()
    }

    inner class TimeZoneAdapter(
        private val zones: List<String>,
        private val displayName: String
    ) : CommonAdapter<Any>(this@SelectTimeZoneActivity, R.layout.item_time_zone, zones) {
        override fun convert(holder: ViewHolder?, item: Any?, position: Int) {
            bindItem(holder!!, item as String, position)
        }

        protected fun bindItem(holder: ViewHolder, info: String, position: Int) {
            // Tip and tick visibility are reset before being set, because row holders are reused
            // for other positions.
            holder.setVisible(R.id.tv_tips, false)
            if (info.contains(displayName)) {
                holder.setVisible(R.id.tv_tips, true)
            }
            holder.setText(R.id.tv_time_zone, info)
            holder.setVisible(R.id.view_bottom_gap, position != zones.size - 1)
            holder.setVisible(R.id.img_select, false)
            // The tick needs an exact string match, while the tip above uses a substring test.
            if (choiceTimeZone != null) {
                if (choiceTimeZone!!.contentEquals(info)) {
                    holder.setVisible(R.id.img_select, true)
                }
            }
        }
    }
}
