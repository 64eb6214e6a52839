/*
 * Mutable holder of a learning action's name, index and sensor state.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class LearnInfo(
    var actionName: String,
    var index: Int = 0,
    var indexDes: String,
    var learning: Boolean = false,
    var isSensorErr: Boolean = false
) : Serializable {
    /**
     * Prints learning under the label playing.
     */
    override fun toString(): String {
        return "actionName:$actionName index:$index indexDes:$indexDes playing:$learning isSensorErr:$isSensorErr"
    }
}
