/*
 * Bottom control bar for a remote controller. It inflates a data-bound layout and exposes boolean
 * properties whose setters mirror into the buttons' activated, enabled and clickable states. The
 * forward and retreat setters are also gated by isForwardRetreatEnabled, which is read only when
 * they are set, so that flag must be set before them. On creation it asks the device over the
 * socket for its info and sets hasHrbFiled from the reply.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.SocketManager
import org.json.JSONObject
import unnamed.ControllerBottomTabBinding
import unnamed.DataCallback
import unnamed.gone

/**
 * @description: 遥控器底部控制导航
 */
class ControllerBottomTabView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context!!, attrs, defStyleAttr) {
    /**
     * Assigned in init before any setter runs; the property defaults do not invoke setters, so the
     * binding is ready when setters touch it.
     */
    val binding: ControllerBottomTabBinding

    /**
     * Drives only the activated look of the hrm button; enabling and clicking are controlled
     * separately by hrmField.
     */
    var hasHrbFiled: Boolean = false
        set(value) {
            field = value
            binding.hrmDevicesButton.isActivated = value
        }

    var hrmField: Boolean = false
        set(value) {
            field = value
            binding.hrmDevicesButton.isEnabled = value
            binding.hrmDevicesButton.isClickable = value
        }

    var settingField: Boolean = false
        set(value) {
            field = value
            binding.settingButton.isEnabled = value
            binding.settingButton.isClickable = value
        }

    var forwardField: Boolean = false
        set(value) {
            // With isForwardRetreatEnabled false, setting true stores false and disables the
            // button; turning the flag on later does not re-evaluate this value.
            field = value && isForwardRetreatEnabled
            binding.fastForwardButton.isEnabled = field
            binding.fastForwardButton.isClickable = field
        }

    var retreatField: Boolean = false
        set(value) {
            field = value && isForwardRetreatEnabled
            binding.retreatButton.isEnabled = field
            binding.retreatButton.isClickable = field
        }

    /**
     * A plain field with no setter, so changing it updates no button.
     */
    var isForwardRetreatEnabled: Boolean = false

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.layout_controller_bottom_tab_view,
            this,
            true
        )
        // Exposes this view to the layout's binding expressions.
        binding.tabView = this
        // Explicit assignments run the setters so the buttons start in the false state.
        hasHrbFiled = false
        hrmField = false
        settingField = false
        forwardField = false
        retreatField = false
        refreshHrmDeviceStatus()
        // Reads cbtv_landscape; a null context leaves it null, which is treated
        // as not landscape.
        val typedArray =
            context?.obtainStyledAttributes(
                attrs,
                R.styleable.ControllerBottomTabView,
                defStyleAttr,
                -1
            )
        var landscape = typedArray?.getBoolean(R.styleable.ControllerBottomTabView_cbtv_landscape, false)
        typedArray?.recycle()
        if (landscape == true) {
            // Posted so the flag view is hidden on a later message-loop pass rather than during
            // construction.
            post {
                binding.vPermissionsFlag.gone()
            }
        } else {
            refreshHrmDeviceStatus()
        }
    }


    fun refreshHrmDeviceStatus() {
        // On success, parses res.content as JSON and sets hasHrbFiled, with a missing key meaning
        // false; an unsuccessful reply leaves the value unchanged and parse errors are only
        // printed.
        SocketManager.startSendData("get_device_info", null, object : DataCallback {
            override fun onSucc(res: BaseRes?) {
                try {
                    if (res != null && res.isSucc) {
                        val deviceInfo = JSONObject(res.content)
                        val hasHrb = deviceInfo.optBoolean("hasHrb", false)
                        hasHrbFiled = hasHrb
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(error: String?, detail: String?) {
                // A failed request only shows a toast; the button states stay as they were.
                ToastUtils.showToast(R.string.get_device_error)
            }

        })
    }
}
