/*
 * Goal entry pairing resIdNor and resIdSel with mutable select and enable flags; unlike its
 * neighbours it is not Serializable.
 */
package com.sysato.taurus_common.datasource.entity

data class TrainGoal(val name: String,
                     val resIdNor: Int,
                     val resIdSel: Int,
                     var select: Boolean = false,
                     var enable : Boolean = true,
                     val value:String)
