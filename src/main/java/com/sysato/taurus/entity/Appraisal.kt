/*
 * Wraps an optional AppraisalContent, which stays null when none is given.
 */
package com.sysato.taurus.entity

data class Appraisal(
    val content: AppraisalContent? = null
) : java.io.Serializable
