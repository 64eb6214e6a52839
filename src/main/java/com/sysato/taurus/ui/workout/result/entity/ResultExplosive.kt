/*
 * Holds a challenge result chart for binding and supplies a click command that opens a
 * TaurusSheetDialog titled with the explosive-strength text.
 */
package com.sysato.taurus.ui.workout.result.entity

import android.content.Context
import android.view.View
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutRecord
import com.sysato.taurus_common.dialog.TaurusSheetDialog
import unnamed.BindingCommand
import java.io.Serializable

data class ResultExplosive(val challengeResultChart: WorkoutRecord.ChallengeResultChart, val context: Context) : Serializable {

    val onExplosiveClickCommand = BindingCommand<Any>{
        val dialog = TaurusSheetDialog(context)
            .withTitle(R.string.course_summary_explosive_strength)
        // Inflated with no parent on every click, so each dialog gets its own new content view.
        val view = View.inflate(context, R.layout.layout_explosive_content_describe, null)
        dialog.withContentView(view)
            .show()
    }
}
