/*
 * Stores per-account Mine tab and Mine entrance medal red-dot flags in MMKV, keyed by the
 * UserInfoManager accountId.
 */
package unnamed

import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.tencent.mmkv.MMKV

class MineTabRedDotManager {

    companion object {

        @JvmStatic
        fun getIsShowMineTabRedDot(): Boolean {
            // Defaults to true, so the dot shows until a false value has been stored for this
            // account.
            return MMKV.defaultMMKV().decodeBool(getMineTabKey(), true)
        }

        @JvmStatic
        fun setIsShowMineTabRedDot(value: Boolean) {
            MMKV.defaultMMKV().encode(getMineTabKey(), value)
        }

        @JvmStatic
        fun hasIsShowMineTabRedDotKey() = MMKV.defaultMMKV().containsKey(getMineTabKey())

        @JvmStatic
        private fun getMineTabKey(): String {
            // The accountId is appended directly with no separator, so each account gets its own
            // key.
            return "IS_SHOW_MINE_TAB_MEDAL_RED_DOT" + UserInfoManager.getInstance().personalInfo.accountId
        }

        @JvmStatic
        fun isShowMineEntranceRedDot(): Boolean {
            return MMKV.defaultMMKV().decodeBool(getEntranceKey(), true)
        }

        @JvmStatic
        fun setIsShowMineEntranceRedDot(value: Boolean) {
            MMKV.defaultMMKV().encode(getEntranceKey(), value)
        }

        @JvmStatic
        fun hasIsShowMineEntranceRedDot(): Boolean {
            return MMKV.defaultMMKV().containsKey(getEntranceKey())
        }

        @JvmStatic
        private fun getEntranceKey(): String {
            return "IS_SHOW_MINE_ENTRANCE_MEDAL_RED_DOT" + UserInfoManager.getInstance().personalInfo.accountId
        }

    }
}
