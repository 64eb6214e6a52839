/*
 * Holds one appraisal content object for a data-bound result view.
 */
package com.sysato.taurus.ui.workout.result.entity

import com.sysato.taurus.entity.AppraisalContent

class AppraisalViewModel(val appraisalContent: AppraisalContent)
