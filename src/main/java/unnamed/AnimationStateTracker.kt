/*
 * Remembers, in the default MMKV store, the last goal value shown with an animation, for each user
 * and each day or week. The is-checks return true when the stored value differs from the target,
 * and a missing value reads as -1. The set calls store the target so the same value does not
 * animate again in that period. clearAnim removes only the current period's two entries.
 */
package unnamed

import com.sysato.taurus_base.base.data.LoginManager
import com.tencent.mmkv.MMKV
import java.util.Calendar

class AnimationStateTracker {
    companion object {
        fun isWeekTargetAnim(target: Int): Boolean {
             return  MMKV.defaultMMKV().decodeInt(calendarWeek(), -1) != target
        }

        fun setWeekTarget(target: Int) {
             MMKV.defaultMMKV().encode(calendarWeek(), target)
        }

        fun isDayTargetAnim(target: Float): Boolean {
             return MMKV.defaultMMKV().decodeFloat(calendarDay(), -1f) != target
        }

        fun setDayTarget(target: Float) {
             MMKV.defaultMMKV().encode(calendarDay(), target)
        }

        fun clearAnim() {
            MMKV.defaultMMKV().run {
                removeValueForKey(calendarDay())
                removeValueForKey(calendarWeek())
            }
        }

        /**
         * Both keys end with the account id, so different users never share a stored value. The
         * day key uses the date and the week key uses WEEK_OF_MONTH.
         */
        private fun calendarDay() : String{
            return Calendar.getInstance().run {
                "${get(Calendar.YEAR)}/${get(Calendar.WEEK_OF_YEAR)}/${get(Calendar.DATE)}/${LoginManager.getInstance().getAccountInfo().userInfo?.accountId}"
            }
        }

        private fun calendarWeek() : String{
            return Calendar.getInstance().run {
                "${get(Calendar.YEAR)}/${get(Calendar.WEEK_OF_YEAR)}/${get(Calendar.WEEK_OF_MONTH)}/${LoginManager.getInstance().getAccountInfo().userInfo?.accountId}"
            }
        }
    }
}
