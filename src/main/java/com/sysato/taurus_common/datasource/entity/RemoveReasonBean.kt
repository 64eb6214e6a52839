/*
 * Mutable reason entry that acts as a BottomItemDialog.SelectableItem, giving desc as its item
 * name and selected as its selection state.
 */
package com.sysato.taurus_common.datasource.entity

import com.sysato.taurus_common.dialog.BottomItemDialog
import java.io.Serializable

/**
 * A plain class, not a data class, so two beans with equal fields still compare unequal.
 */
class RemoveReasonBean(
    var desc: String = "",
    var type: String = "",
    var selected: Boolean = false
) :
    BottomItemDialog.SelectableItem, Serializable {
    override fun getItemName(): String {
        return desc;
    }

    override fun isSelected(): Boolean {
        return selected;
    }
}
