/*
 * A bottom-sheet dialog that lists notification devices and lets the user pick exactly one. The
 * constructor copies the non-null entries into an observable list and picks a starting selection;
 * taps then move the single selectItem flag through the list. Confirming posts the chosen device's
 * name, serial and subscription on the "sport_notify_event" bus and dismisses. Any other dismissal
 * can post a bare event instead. The notifyOnDismiss field, set just before dismissing, decides
 * whether that happens.
 */
package com.sysato.taurus.ui.personal.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import com.sysato.taurus.R
import com.sysato.taurus.entity.SportNotificationDeviceEntity
import com.sysato.taurus_base.base.BaseBottomSheetDialog
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.SafeClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.DialogNotifyDeviceListBinding
import unnamed.NavigationBarUtils
import unnamed.SportNotifyEvent
import kotlin.math.min

class NotifyDeviceDialog(
    private val mContext: Context,
    private val deviceList: List<SportNotificationDeviceEntity?>?,
    private val onConnectMirrorClickListener: OnConnectMirrorClickListener
) : BaseBottomSheetDialog<DialogNotifyDeviceListBinding>(
    mContext
) {

    /**
     * Row height in dp, shared by the sheet height in getHeight and the list cap in initData, so
     * the two stay consistent.
     */
    private val itemHeightDp: Int = 64
    var selectEntity: SportNotificationDeviceEntity? = null

    /**
     * True only when some entry arrived with selected set; the dismiss listener uses it to decide
     * whether a bare event is posted.
     */
    var hasDefaultSelect = false
    var personalDataList = ObservableArrayList<SportNotificationDeviceEntity>()
    private var notifyOnDismiss = true

    // Data-binding variable ids for the item and its select listener
    val personalDeviceItemBind: ItemBinding<SportNotificationDeviceEntity> =
        ItemBinding.of<SportNotificationDeviceEntity>(
            62,
            R.layout.item_notify_device
        )
            .bindExtra(24, object : OnDeviceSelectListener {
                // Keeps the single-selection rule: tapping the row that is already selected does
                // nothing, otherwise every flag is cleared before the tapped entity is marked and
                // the whole list is redrawn.
                override fun onSelect(entity: SportNotificationDeviceEntity) {
                    if (entity.selectItem) return
                    sportEvent(
                        "select_device",
                        "click",
                        "device_sn",
                        entity.deviceSn
                    )
                    personalDataList.forEach { it.selectItem = false }
                    selectEntity = entity
                    selectEntity?.selectItem = true
                    personalAdapter.notifyDataSetChanged()
                }
            })

    class SelectDeviceAdapter : BindingRecyclerViewAdapter<SportNotificationDeviceEntity>() {}

    val personalAdapter: BindingRecyclerViewAdapter<SportNotificationDeviceEntity> = SelectDeviceAdapter()

    /**
     * Null entries are skipped. If several entries are flagged selected, all keep selectItem true,
     * but the last one becomes selectEntity. With none flagged, the first non-null element becomes
     * the default.
     */
    init {
        deviceList?.let { list ->
            for (entity in list) {
                if (entity == null) continue
                personalDataList.add(entity)
                if (entity.selected) {
                    selectEntity = entity
                    selectEntity?.selectItem = true
                    hasDefaultSelect = true
                } else {
                    entity.selectItem = false
                }
            }
            if (selectEntity == null && personalDataList.size > 0) {
                selectEntity = personalDataList.get(0)
                selectEntity?.selectItem = true
            }
        }
    }

    /**
     * An empty list gets a fixed 298dp body; otherwise rows count up to six, e.g. 3 devices give
     * 64*3+8 = 200dp. The 102dp of header is then added, plus any navigation bar, and the result
     * is capped at a fixed fraction of screen height. The cast to Activity throws if the dialog
     * was built with a non-Activity context.
     */
    override fun getHeight(): Int {
        val deviceSize = personalDataList.size
        var contentHeight = if (deviceSize == 0) {
            ScreenUtils.dp2px(mContext, 298)
        } else {
            ScreenUtils.dp2px(mContext, itemHeightDp * min(deviceSize, 6) + 8)
        }

        contentHeight += ScreenUtils.dp2px(mContext, 88 + 14)

        if (NavigationBarUtils.checkHasNavigationBar(mContext as Activity)) {
            contentHeight += NavigationBarUtils.getNavigationBarHeight(mContext)
        }

        return min(((0.86206895f) * ScreenUtils.getScreenHeight(mContext)).toInt(), contentHeight)
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun touchCancel(): Boolean {
        return true
    }

    override fun initContentView(): Int {
        return R.layout.dialog_notify_device_list
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        sportEvent(
            "popover",
            "display",
            "device_sn",
            selectEntity?.deviceSn
        )
        // Exposes the dialog to the layout as its binding variable. The confirm button is only
        // shown when there is something to confirm.
        binding.dialog = this
        if (personalDataList.size == 0) {
            binding.titleView.mTitleView.text = mContext.getString(R.string.notify_mirror_not_find)
        } else {
            binding.titleView.mTitleView.text =
                mContext.getString(R.string.choose_notify_you_mirror)
            binding.titleView.mRightTxt.visibility = View.VISIBLE
            binding.titleView.mRightTxt.text = mContext.getString(R.string.confirm)
        }

        // 最多显示6个
        binding.deviceList.layoutParams.height = if (personalDataList.size > 6) {
            ScreenUtils.dp2px(mContext, 6 * itemHeightDp)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Posts the bare event only if the dismissal did not come from confirm, and only when
        // there were no devices or none came preselected.
        setOnDismissListener { dialog: DialogInterface? ->
            if (notifyOnDismiss) {
                if (personalDataList.size == 0 || !hasDefaultSelect) {
                    LiveEventBus.get<SportNotifyEvent>("sport_notify_event")
                        .post(SportNotifyEvent(true, null, null, null))
                }
            }
        }
    }

    override fun initViewObservable() {
        binding.titleView.mRightTxt.setOnClickListener(SafeClickListener {
            sportEvent(
                "confirm_select_device",
                "click",
                "device_sn",
                selectEntity?.deviceSn
            )
            LiveEventBus.get<SportNotifyEvent>("sport_notify_event")
                .post(
                    SportNotifyEvent(
                        null,
                        selectEntity?.deviceName,
                        selectEntity?.deviceSn,
                        null,
                        null,
                        selectEntity?.subscription
                    )
                )
            // Passing false stops the dismiss listener from posting a second event after the
            // confirm event.
            dismissWithCloseMirrorNotifyIfNeed(false)
        })
        binding.titleView.mCloseBtn.setOnClickListener(SafeClickListener {
            sportEvent("exit_button", "click", null, null)
            dismissWithCloseMirrorNotifyIfNeed()
        })
    }

    /**
     * The flag must be set before dismissCurrentDialog, because the dismiss listener reads it when
     * the dialog closes.
     */
    fun dismissWithCloseMirrorNotifyIfNeed(notify: Boolean = true) {
        notifyOnDismiss = notify
        dismissCurrentDialog()
    }

    fun onConnectMirrorClick() {
        sportEvent(
            "add_new_device",
            "click", null, null
        )
        // Hands the click to the listener supplied in the constructor; the dialog itself does not
        // dismiss here.
        onConnectMirrorClickListener.onConnectClick()
    }

    // Event reporting is a no-op
    private fun sportEvent(
        action: String,
        property: String,
        key: String? = null,
        value: String? = null,
        statistic: Boolean = true
    ) {
    }

    interface OnConnectMirrorClickListener {
        fun onConnectClick()
    }

    interface OnDeviceSelectListener {
        fun onSelect(entity: SportNotificationDeviceEntity)
    }
}
