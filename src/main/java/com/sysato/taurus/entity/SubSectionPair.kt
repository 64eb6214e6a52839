/*
 * Pairs a left and a right subsection, either of which may be null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class SubSectionPair(
    val leftSubSection: Sections.SubSectionsBean? = null,//此项若有值则为双侧，左侧为主
    val rightSubSection: Sections.SubSectionsBean? = null,
) : Serializable
