/*
 * Turns a course more-detail response into the dialog. For each entry it adds a bold title and a
 * body text to the given layout, then shows a TaurusSheetDialog with the prepared root view. A
 * missing list or an error shows a load-failure toast instead.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseMoreDetail
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.TaurusSheetDialog
import unnamed.LoginAwareSubscriber

/**
 * The viewModel only goes to LoginAwareSubscriber. The context must be an Activity, because the
 * cast in onSuccess throws a ClassCastException otherwise.
 */
class CourseMoreDetailCallback(viewModel: CourseMoreViewModel, private val context: Context, private val layout: LinearLayout, private val titleParams: LinearLayout.LayoutParams, private val contentParams: LinearLayout.LayoutParams, private val view: View) : LoginAwareSubscriber<CourseMoreDetail>(viewModel) {
    override fun onSuccess(t: CourseMoreDetail?) {
        // When this check fails, nothing is shown, not even a toast.
        if (ActivityUtils.isNotNull(context as Activity?)) {
            // A null response or a null list shows the failure toast. An empty list still opens
            // the dialog with only the top text.
            if (t?.more != null) {
                val size = t.more.size
                // Each entry appends two views in order, title then content, so 3 entries add 6
                // children.
                for (i in 0 until size) {
                    val info = t.more[i]
                    val title = TextView(context)
                    title.text = info.title
                    title.textSize = 16F
                    title.setTextColor(context.resources.getColor(R.color.color_222222))
                    title.typeface = Typeface.DEFAULT_BOLD
                    // The same params instance is shared by every title, so all titles get the
                    // same margins.
                    layout.addView(title, titleParams)
                    val content = TextView(context)
                    content.textSize = 14F
                    content.text = info.content
                    content.setTextColor(context.resources.getColor(R.color.color_777777))

                    layout.addView(content, contentParams)
                }
                // The dialog is built only after all rows are added, so it opens with its full
                // content.
                val sheetDialog = TaurusSheetDialog(context).withTitle(R.string.course_des)
                sheetDialog.withContentView(view).show()
            } else {
                ToastUtils.showToast(R.string.load_data_fail)
            }
        }
    }

    /**
     * A request error shows the same failure message as a missing list.
     */
    override fun onError(errorMsg: String?, errorCode: String?) {
        ToastUtils.showToast(R.string.load_data_fail)
    }

    override fun isShowDialog(): Boolean {
        return true
    }

}
