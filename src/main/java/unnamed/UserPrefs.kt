/*
 * Reads and writes small user preferences in the default MMKV store. Most keys are prefixed with
 * the LoginManager accountId through personalKey, so each account keeps its own values, while the
 * photo guide flag is shared by all accounts. Getters fall back to fixed defaults when nothing is
 * stored.
 */
package unnamed

import com.sysato.taurus_base.base.data.LoginManager
import com.tencent.mmkv.MMKV

class UserPrefs {

    companion object {
        /**
         * 保存最后一次显示动态的ID
         *
         * @param dynamicId dynamicId
         */
        fun saveLastShowDynamicID(dynamicId: String) {
            MMKV.defaultMMKV().encode(personalKey("last_dynamic_id"), dynamicId)
        }

        /**
         * 获取最后一次显示的动态ID
         * return lastShowDynamicID
         */
        fun getLastShowDynamicID(): String {
            return MMKV.defaultMMKV().decodeString(personalKey("last_dynamic_id"), "")
        }

        fun saveIsShowTakePhotoGuide(isShow: Boolean) {
            // This key is not passed through personalKey, so one value applies to every account on
            // the device.
            MMKV.defaultMMKV().encode("show_take_photo_guide", isShow)
        }

        fun isShowTakePhotoGuide(): Boolean {
            return MMKV.defaultMMKV().decodeBool("show_take_photo_guide", true)
        }

        /**
         * 最后一次选择的设备
         *
         * @param type type
         */
        fun saveLastChooseDevice(type: String) {
            MMKV.defaultMMKV().encode(personalKey("last_choose_device"), type)
        }

        fun getLastChooseDevice(): String {
            return MMKV.defaultMMKV()
                .decodeString(personalKey("last_choose_device"), "mirror")
        }

        /**
         * 最后一次选定的设备是否为 mini
         *
         * @param isMini isMini
         */
        fun saveLastMirrorIsMini(isMini: Boolean) {
            MMKV.defaultMMKV().encode(personalKey("last_mirror_is_mini"), isMini)
        }

        fun getLastMirrorIsMini(): Boolean {
            return MMKV.defaultMMKV().decodeBool(personalKey("last_mirror_is_mini"), false)
        }

        /**
         * 设备类型是否为 mobile
         *
         * @param type type
         */
        fun isUseMobile(type: String): Boolean {
            // A pure string check with no storage; it matches only the exact lowercase "mobile".
            return type == "mobile"
        }

        fun saveUseMobileDataNotRemind(notRemind: Boolean) {
            MMKV.defaultMMKV().encode(personalKey("use_mobile_data_not_remind"), notRemind)
        }

        fun getUseMobileDataNotRemind(): Boolean {
            return MMKV.defaultMMKV().decodeBool(personalKey("use_mobile_data_not_remind"), false)
        }

        fun saveDoNotRemindTravelME(doNotRemind: Boolean) {
            // The key already starts with an underscore, so the stored key has two underscores
            // after the accountId.
            MMKV.defaultMMKV().encode(personalKey("_do_not_remind_travel_me"), doNotRemind)
        }

        fun getDoNotRemindTravelME(): Boolean {
            return MMKV.defaultMMKV().decodeBool(personalKey("_do_not_remind_travel_me"), false)
        }

        private fun personalKey(key: String): String {
            // Joins LoginManager's accountId and the key with an underscore; for example, account
            // 42 and "last_dynamic_id" give "42_last_dynamic_id".
            return LoginManager.getInstance().accountId + "_" + key
        }
    }
}
