/*
 * Ranks dialogs by a two-part key: a type band compared first, then a level inside that band,
 * where a smaller number always means a higher priority. Instances come from explicit numbers,
 * from the typePriority and priority fields of DialogData, or from a default of the lowest listed
 * type and level. WnDialog and DialogHolder each hold one instance and delegate their comparison
 * methods to it, so any dialog or pending holder can be ranked against any other Priority.
 */
package com.sysato.taurus_common.dialog.wndialog

import com.sysato.taurus_common.datasource.entity.DialogData

class Priority {

    /**
     * Type band; compared before mLevel, so it decides the order whenever the two types differ.
     */
    var mType = 0
    /**
     * Order inside a type band; only consulted when the two mType values are equal.
     */
    var mLevel = 0

    constructor(type: Int, level: Int) {
        this.mType = type
        this.mLevel = level
    }

    /**
     * Copies the two Int fields out of the DialogData at construction.
     */
    constructor(dialogData: DialogData) {
        mType = dialogData.typePriority
        mLevel = dialogData.priority
    }

    /**
     * 默认为TYPE_TRIGGER_OTHER，LEVEL_TRIGGER_4000
     */
    constructor() {
        // 600 and 4000 are the largest type and level constants listed below, so a default
        // Priority ranks below every listed combination.
        mType = TYPE_TRIGGER_OTHER
        mLevel = LEVEL_TRIGGER_4000
    }


    /**
     * True only for type 100, whatever the level.
     */
    val isSystemType: Boolean
        get() = TYPE_SYSTEM == mType

    /**
     * Both fields must match; type 300 with level 200 is not equal to type 400 with level 200.
     */
    fun isLevelEqual(priority: Priority): Boolean {
        return mType == priority.mType && mLevel == priority.mLevel
    }

    // 数值越小优先级越高
    fun isLevelHigher(priority: Priority): Boolean {
        // Strict lexicographic order: (100, 4000) is higher than (200, 100) because the type wins,
        // and (600, 1000) is higher than (600, 4000); equal pairs return false.
        return mType < priority.mType || (mType == priority.mType && mLevel < priority.mLevel)
    }

    fun isLevelHigherOrEqual(priority: Priority): Boolean {
        // Same order as isLevelHigher, except that an identical type and level pair also returns
        // true.
        return mType < priority.mType || (mType == priority.mType && mLevel <= priority.mLevel)
    }

    companion object {
        val TYPE_TRIGGER_OTHER = 600 //其他联动
        val TYPE_TRIGGER_RENEW = 500 //联动续期
        val TYPE_CYCLE_OTHER = 400 //周期业务
        val TYPE_CYCLE_RENEW = 300 //周期续期
        val TYPE_BOTTOM = 200 //底部弹窗
        val TYPE_SYSTEM = 100 //系统弹窗

        val LEVEL_TRIGGER_4000 = 4000
        val LEVEL_TRIGGER_3000 = 3000
        val LEVEL_TRIGGER_2000 = 2000
        val LEVEL_TRIGGER_1000 = 1000
        val LEVEL_TRIGGER_400 = 400
        val LEVEL_TRIGGER_300 = 300
        val LEVEL_TRIGGER_200 = 200
        val LEVEL_TRIGGER_150 = 150
        val LEVEL_TRIGGER_100 = 100

        fun createPriority(type: Int, level: Int): Priority {
            return Priority(type, level)
        }
    }
}
