/*
 * Lets the user choose the time zone and daylight-saving setting for a connected device, then
 * sends them over the socket as millisecond values. initData sets the starting index either from
 * the phone's zone name or from the millisecond offset of the passed-in DeviceTimeZone, converted
 * to hours and looked up in the companion's parallel name and value lists. mSelectIndex is the
 * shared state: the picker result, the switch, updateTime and sendTimeZone all read or write it.
 * The label always shows the name at that index from the daylight or standard list. A successful
 * send hands the updated zone back to the caller and finishes.
 */
package com.sysato.taurus.ui.ble

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.entity.DeviceTimeZone
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.AppContextHolder
import com.sysato.utils.LogUtils
import unnamed.DataCallback
import unnamed.TimeZoneBinding
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONObject

@Route(path = "/taurus/DeviceTimeZoneActivity")
class DeviceTimeZoneActivity : BaseActivity<TimeZoneBinding, BaseViewModel>() {

    private var deviceNowZone: DeviceTimeZone? = null //传进来的当前时区

    //用户选择的时区
    private var mSelectZone: String? = null

    /**
     * Ties the SelectTimeZoneActivity launch to its handling in onActivityResult.
     */
    private val REQUEST_CODE = 1001

    /**
     * Chooses which name list updateTime shows, whether sendTimeZone sends a one-hour dst, and
     * which list the picker offers.
     */
    private var mOpenDst = true

    //选中的index
    private var mSelectIndex = 2
    /**
     * Read from the "KeyExtras" intent flag; when false the title-bar back button is hidden and
     * system back does nothing.
     */
    private var canBackPress = true

    companion object {
        /**
         * Standard-time names, matched by position to timesDstCloseValue. The strings are resolved
         * once, when the companion is first used.
         */
        val timesDstClosed: List<String> = mutableListOf(
            AppContextHolder.getContext().getString(R.string.time_zone_newfoundland_standard_time),
            AppContextHolder.getContext().getString(R.string.time_zone_atlantic_standard_time),
            AppContextHolder.getContext().getString(R.string.time_zone_eastern_standard_time),
            AppContextHolder.getContext().getString(R.string.time_zone_central_standard_time),
            AppContextHolder.getContext().getString(R.string.time_zone_mountain_standard_time),
            AppContextHolder.getContext().getString(R.string.time_zone_pacific_standard_ime),
            AppContextHolder.getContext().getString(R.string.time_zone_alaska_standard_time),
            AppContextHolder.getContext().getString(R.string.time_zone_hawaii_aleutian_standard_time),
            AppContextHolder.getContext().getString(R.string.time_zone_malaysia_time),
        )

        /**
         * Hours from UTC for each standard-time name. sendTimeZone always takes its offset from
         * this list, whichever list the label shows.
         */
        val timesDstCloseValue: List<Double> = mutableListOf(
            -3.5,//纽芬兰标准时间
            -4.0,//大西洋时间
            -5.0,//加拿大东部时间，美国东部时间
            -6.0,//美国、加拿大中部时间
            -7.0,//山地时区，美国、加拿大
            -8.0,//太平洋时区，美国、加拿大
            -9.0,//阿拉斯加时区，美国
            -10.0,//夏威夷-阿留申时间
            8.0//马来西亚时间
        )
        /**
         * Daylight-time names at the same positions as the standard list, but with eight entries:
         * there is no daylight counterpart for the ninth standard entry.
         */
        val timesDstOpen: List<String> = mutableListOf(
            AppContextHolder.getContext()
                .getString(R.string.time_zone_newfoundland_daylight_time),
            AppContextHolder.getContext().getString(R.string.time_zone_atlantic_daylight_time),
            AppContextHolder.getContext().getString(R.string.time_zone_eastern_daylight_time),
            AppContextHolder.getContext().getString(R.string.time_zone_central_daylight_time),
            AppContextHolder.getContext().getString(R.string.time_zone_mountain_daylight_time),
            AppContextHolder.getContext().getString(R.string.time_zone_pacific_daylight_time),
            AppContextHolder.getContext().getString(R.string.time_zone_alaska_daylight_time),
            AppContextHolder.getContext().getString(R.string.time_zone_hawaii_aleutian_daylight_time)
        )
        /**
         * Each value is one hour ahead of the matching standard value. It is read only by the
         * lookup in initData and by the size check in onActivityResult.
         */
        val timesDstOpenValue: List<Double> = mutableListOf(
            -2.5,//纽芬兰夏令时间
            -3.0,//大西洋时间
            -4.0,//加拿大东部时间，美国东部时间
            -5.0,//美国、加拿大中部时间
            -6.0,//山地时区，美国、加拿大
            -7.0,//太平洋时区，美国、加拿大
            -8.0,//阿拉斯加时区，美国
            -9.0//夏威夷-阿留申时间
        )

    }

    /**
     * Back is swallowed rather than finishing when the caller passed false for "KeyExtras".
     */
    override fun onBackPressed() {
        if (canBackPress) {
            super.onBackPressed()
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_device_time_zone
    }

    override fun initData() {
        canBackPress = intent.getBooleanExtra("KeyExtras", true)
        deviceNowZone =
            intent.getSerializableExtra("KeyExtrasData") as DeviceTimeZone?
        if (canBackPress) {
            binding.titleBar.mLeftBtn.visibility = View.VISIBLE
        } else {
            binding.titleBar.mLeftBtn.visibility = View.GONE
        }
        // No current zone was passed in. The tip is shown and the switch starts on. The phone
        // zone's display name is substring-matched against the daylight names; if several match,
        // the last one wins.
        if (deviceNowZone == null) {
            binding.tvCheckTips.visibility = View.VISIBLE
            binding.focusSwitch.isChecked = true
            val tz = Calendar.getInstance().timeZone
            val name = tz.getDisplayName(true, TimeZone.LONG)
            LogUtils.d("DeviceTimeZoneActivity name: $name")
            binding.tvTimeZone.text = timesDstOpen[2]
            timesDstOpen.forEach {
                if (it.contains(name)) {
                    binding.tvTimeZone.text = name
                    mSelectZone = it
                    mSelectIndex = timesDstOpen.indexOf(it)
                }
            }
            // No match falls back to index 2. mOpenDst is still true here, so updateTime shows
            // timesDstOpen[2].
            if (mSelectZone == null) {
                mSelectZone = timesDstClosed[2]
                mSelectIndex = 2
            }
            updateTime()
        } else {
            mOpenDst = deviceNowZone!!.dst != 0L
            binding.tvCheckTips.visibility = View.GONE
            binding.focusSwitch.isChecked = deviceNowZone!!.dst != 0L
            // Offsets arrive in milliseconds and the dst amount is added only while the device is
            // in DST. Example: offset -18000000, dst 3600000, inDst true gives -14400000 ms, which
            // is -4.0 hours.
            var offset = deviceNowZone!!.offset.toDouble()
            if (deviceNowZone!!.inDst) {
                offset += deviceNowZone!!.dst.toDouble()
            }
            offset = offset / 3600.0 / 1000.0
            var closedList = true
            // The daylight list is searched only when the device is in DST with a nonzero dst. For
            // example, -4.0 then matches index 2 of timesDstOpenValue, while -5.0 with inDst false
            // matches index 2 of the standard list.
            if (deviceNowZone!!.inDst && deviceNowZone!!.dst != 0L) {
                closedList = false
            }
            if (offset == 3.5 || offset == 2.5) {
                closedList = false
            }
            val timesTimeList =
                if (closedList) timesDstCloseValue else timesDstOpenValue
            val timesTitleList =
                if (closedList) timesDstClosed else timesDstOpen
            // The lookup uses exact Double equality. With no match, mSelectIndex keeps its
            // previous value and the label is set later by updateTime.
            val findIndex = timesTimeList.indexOf(offset)
            if (findIndex >= 0 && findIndex < timesTimeList.size) {
                mSelectZone = timesTitleList[findIndex]
                mSelectIndex = findIndex
                binding.tvTimeZone.text = mSelectZone
            }
            // The switch is locked at the first index and at the last standard index, which has no
            // daylight entry.
            binding.focusSwitch.isEnabled =
                !(mSelectIndex == 0 || mSelectIndex == timesDstCloseValue.size - 1)
            updateTime()
        }
    }

    override fun initViewObservable() {
        // The picker receives the current name and the DST flag, which decides which list it
        // offers.
        binding.layoutTimeZone.setOnClickListener(SafeClickListener {
            val intent = Intent(this, SelectTimeZoneActivity::class.java)
            intent.putExtra("KeyExtras", mSelectZone)
            intent.putExtra("KeyExtrasData", mOpenDst)
            startActivityForResult(intent, REQUEST_CODE)
        })

        // 注册一个回调，监听自动校准切换
        binding.focusSwitch.setOnClickListener {
            //自动校准
            mOpenDst = binding.focusSwitch.isChecked
            // Only the label changes here; nothing is sent until the button is pressed.
            updateTime()
        }
        binding.btn.setOnClickListener(SafeClickListener {
            setDeviceTimeZone()
        })

    }

    fun updateTime() {
        LogUtils.d(
            "TimeZone",
            "switching: mOpenDst=$mOpenDst"
        )
        // The index is shared by both lists, so toggling swaps between the daylight and standard
        // name for the same region.
        binding.tvTimeZone.text = if (mOpenDst) timesDstOpen[mSelectIndex] else timesDstClosed[mSelectIndex]
    }

    fun sendTimeZone() {
        val send = JSONObject()
        // The offset always comes from the standard value; daylight saving travels separately as
        // dst. Example: index 2 with the switch on sends offset -18000000 and dst 3600000.
        val offset = (timesDstCloseValue[mSelectIndex] * 3600 * 1000).toLong()
        // Index 0 always sends a one-hour dst, matching onActivityResult forcing the switch on for
        // that entry.
        val dst = if (mOpenDst || mSelectIndex == 0) 3600 * 1000L else 0L
        send.put("offset", offset)
        send.put("dst", dst)
        showDialog()
        // The tracked toggle state is "1" when a dst is sent and "-1" otherwise.
        PageTracker.track("click_confirm_button") { map ->
            map.put("time_zone", offset.toString())
            if (dst == 0L) {
                map.put("auto_adjust_toggle_state", "-1")
            } else {
                map.put("auto_adjust_toggle_state", "1")
            }
        }
        SocketManager.startSendData(
            "time/set",
            send.toString(),
            object : DataCallback {
                override fun onSucc(res: BaseRes?) {
                    dismissDialog()
                    // A null response only dismisses the dialog, and the page stays open.
                    if (res != null) {
                        if (res.isSucc) {
                            val intent = Intent()
                            // When the caller supplied a zone, that object is updated in place and
                            // returned under "KeyExtrasData". Otherwise the result intent carries
                            // no data.
                            if (deviceNowZone != null) {
                                deviceNowZone?.offset = offset
                                deviceNowZone?.dst = dst
                                deviceNowZone?.inDst = mOpenDst
                                intent.putExtra(
                                    "KeyExtrasData",
                                    deviceNowZone as Serializable?
                                )
                            }
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            ToastUtils.showToast(res.errorMsg)
                        }
                    }
                }

                override fun onError(code: String?, msg: String?) {
                    dismissDialog()
                    ToastUtils.showToast(code)
                }
            })
    }

    fun setDeviceTimeZone() {
        // When disconnected, this starts the device manager instead of sending, so the user must
        // press the button again after connecting.
        if (DeviceConnectHelper.getInstance().isConnected) {
            sendTimeZone()
        } else {
            DeviceConnectHelper.getInstance().startDeviceManager(this, true)
        }
    }

    /**
     * Only an OK result from the picker is handled. The returned name is looked up in the standard
     * list first and then the daylight list, since an index means the same region in both.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                mSelectZone = data?.getStringExtra("KeyExtras")
                binding.tvTimeZone.text = mSelectZone
                var findIndex = timesDstClosed.indexOf(mSelectZone)
                if (findIndex == -1) findIndex = timesDstOpen.indexOf(mSelectZone)
                mSelectIndex = findIndex
                binding.focusSwitch.isEnabled = true
                // The first entry keeps the switch checked and locked, in line with sendTimeZone
                // always sending dst for index 0.
                if (mSelectIndex == 0) {
                    binding.focusSwitch.isChecked = true
                    binding.focusSwitch.isEnabled = false
                }
                // Indices from 8 up exist only in the standard list, so the daylight toggle is
                // locked for them.
                if (mSelectIndex >= timesDstOpenValue.size) {
                    binding.focusSwitch.isEnabled = false
                }
            }
        }
    }

    override fun pageName(): String = "time_zone_setting"

}
