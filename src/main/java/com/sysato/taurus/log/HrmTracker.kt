/*
 * Sends analytics events for the heart-rate band pairing flow through PageTracker. Each helper
 * names an event and fills in its attributes in a lambda. Events belonging to the pairing popover
 * share the modal_name "popover_hrm_device_pair", and the connect and quit events also add
 * device_type "hrm". The two popover displays share one event name and are told apart only by
 * modal_name.
 */
package com.sysato.taurus.log

import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper

//【手环心率】
class HrmTracker {

    companion object {
        /**
         * 记录【点击手环】按键
         */
        fun clickHrmDevice() {
            PageTracker.track("click_configure_hrm_device") {
                // The connection state is read at the moment of the click.
                it.put("connect_state", DeviceConnectHelper.getInstance().isConnectedStr())
            }
        }

        /*
         * 记录【显示手环配对】弹窗
         */
        fun displayHrmDialog() {
            // This is the same event name as displayHeartRateDialog; modal_name is the only
            // difference.
            PageTracker.track("display_popover") {
                it.put("modal_name", "popover_hrm_device_pair")
            }
        }

        /*
         * 记录【点击连接】
         */
        fun clickConnectHrmDevice() {
            PageTracker.track("click_connect_hrm_device") {
                it.put("modal_name", "popover_hrm_device_pair")
                it.put("device_type", "hrm")
            }
        }

        /*
         * 记录【点击退出配对】
         */
        fun closeHrmDialog() {
            PageTracker.track("click_quit_button") {
                it.put("modal_name", "popover_hrm_device_pair")
                it.put("device_type", "hrm")
            }
        }

        /*
         * 记录【点击无法搜索到】
         */
        fun clickCannotFindHrm() {
            // This event records only the modal name, without a device type.
            PageTracker.track("click_cannot_find_hrm_button") {
                it.put("modal_name", "popover_hrm_device_pair")
            }
        }

        /*
         * 显示【心率取值说明】弹窗
         */
        fun displayHeartRateDialog() {
            // Marks the heart-rate instruction popover rather than the pairing one.
            PageTracker.track("display_popover") {
                it.put("modal_name", "popover_hrm_instruction")
            }
        }
    }
}
