/*
 * Keeps two per-account grade red-dot flags, one for the Mine tab and one for the Mine entrance,
 * in MMKV and turns them off once a new calendar month begins. Every key gets the current
 * accountId appended, so each account has its own flags, timestamp and stored grade.
 * setCurrentGrade records the grade name and can raise both flags. isNewGrade compares a grade
 * with the stored one. handleAcrossMonth clears the flags when the month changes.
 */
package unnamed

import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.tencent.mmkv.MMKV
import java.util.Calendar

class GradeRedDotManager {

    companion object {
        private const val IS_SHOW_MINE_TAB_GRADE_RED_DOT = "IS_SHOW_MINE_TAB_GRADE_RED_DOT"
        private const val IS_SHOW_MINE_ENTRANCE_GRADE_RED_DOT = "IS_SHOW_MINE_ENTRANCE_GRADE_RED_DOT"
        private const val GRADE_RED_DOT_TIME = "GRADE_RED_DOT_TIME"
        private const val CURRENT_GRADE_CODE = "CURRENT_GRADE_CODE"

        @JvmStatic
        var mineIsShow: Boolean
            // 是否显示用户等级红点
            get() = MMKV.defaultMMKV().decodeBool(getKeyWithPersonInfo(IS_SHOW_MINE_TAB_GRADE_RED_DOT), false)
            set(value) {
                MMKV.defaultMMKV().encode(getKeyWithPersonInfo(IS_SHOW_MINE_TAB_GRADE_RED_DOT), value)
            }

        @JvmStatic
        var entranceIsShow: Boolean
            // 是否显示入口等级红点
            get() = MMKV.defaultMMKV().decodeBool(getKeyWithPersonInfo(IS_SHOW_MINE_ENTRANCE_GRADE_RED_DOT), false)
            set(value) {
                MMKV.defaultMMKV().encode(getKeyWithPersonInfo(IS_SHOW_MINE_ENTRANCE_GRADE_RED_DOT), value)
            }

        @JvmStatic
        private var gradeRedDotTime: Long
            // 等级红点时间
            get() = MMKV.defaultMMKV().decodeLong(getKeyWithPersonInfo(GRADE_RED_DOT_TIME), -1L)
            set(value) {
                MMKV.defaultMMKV().encode(getKeyWithPersonInfo(GRADE_RED_DOT_TIME), value)
            }

        @JvmStatic
        fun handleAcrossMonth() {
            val lastTime = gradeRedDotTime
            val currentTimeCalendar = Calendar.getInstance()
            // The timestamp is overwritten before the comparison, so each call measures against
            // the previous call, not against the time the dots were raised.
            gradeRedDotTime = currentTimeCalendar.timeInMillis
            // -1 is the decode default and means there was no earlier call for this account, so
            // the first call only stores the time.
            if (lastTime == -1L) {
                return
            }
            val lastShowRedDotCalendar = Calendar.getInstance().apply {
                timeInMillis = lastTime
            }
            val currentYear = currentTimeCalendar.get(Calendar.YEAR)
            val lastYear = lastShowRedDotCalendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based. For example, a last call in month 10 and a current
            // call in month 11 of the same year clear both flags, while two calls in the same
            // month leave them as they are.
            if (currentYear > lastYear || currentTimeCalendar.get(Calendar.MONTH) > lastShowRedDotCalendar.get(
                    Calendar.MONTH
                )
            ) {
                mineIsShow = false
                entranceIsShow = false
            }
        }

        @JvmStatic
        private fun getKeyWithPersonInfo(key: String): String {
            // The accountId is appended with no separator.
            return key + UserInfoManager.getInstance().personalInfo.accountId
        }

        @JvmStatic
        private fun setCurrentGrade(userGradeAwardName: String?, isShowGrageRewardPop: Boolean) {
            MMKV.defaultMMKV().encode(getKeyWithPersonInfo(CURRENT_GRADE_CODE), userGradeAwardName)
            if (isShowGrageRewardPop) {
                mineIsShow = true
                entranceIsShow = true
            }
        }

        /**
         * 判断是否是新等级
         * @param userGradeAwardName 等级
         */
        @JvmStatic
        private fun isNewGrade(userGradeAwardName: String): Boolean {
            val gradeCodeValue = GradeCodes.getGradeCodeValue(userGradeAwardName)
            // 等级值为 1 时不是新等级
            if (gradeCodeValue == 1) {
                return false
            }
            val storeGrade = MMKV.defaultMMKV().decodeString(getKeyWithPersonInfo(CURRENT_GRADE_CODE), "")
            // 没有保存过等级时视为新等级
            if (storeGrade.isNullOrEmpty()) {
                return true
            }
            val storeGradeValue = GradeCodes.getGradeCodeValue(storeGrade)
            // For example, a stored value of 2 and a new value of 3 return true, and equal values
            // return false.
            if (storeGradeValue != null && gradeCodeValue != null) {
                return gradeCodeValue > storeGradeValue
            }
            // If only the stored name maps to a value, the result is true; if the stored name does
            // not map, the result is false.
            return storeGradeValue != null
        }
    }
}
