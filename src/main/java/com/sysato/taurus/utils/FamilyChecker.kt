/*
 * Returns true only when the list contains uid 5; a null or empty list gives false.
 */
package com.sysato.taurus.utils

object FamilyChecker {
    /**
     * 校验是否存在家属Id
     */
    fun isFamily(uidSource: List<Int>?): Boolean {
        uidSource?.forEach { uid ->
            if (uid == 5) {
                return true
            }
        }
        return false
    }
}
