/*
 * Title bar for bottom dialogs. It inflates a shared layout into itself and exposes its close
 * button, top area, title, divider and right-hand text for callers to adjust. Helpers switch the
 * close icon between the back and close images and set up a right-side button with a click action.
 */
package com.sysato.taurus_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus_common.R

class CommonBottomDialogTitle : ConstraintLayout {
    var mCloseBtn: ImageView
    var mTopView: View
    var mTitleView: TextView
    var mTopDividerView: View
    var mRightTxt: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this view as parent creates the children before the lookups below, which
        // fill the non-null fields.
        LayoutInflater.from(context).inflate(R.layout.common_bottom_title_view, this)
        mCloseBtn = findViewById(R.id.fl_close)
        mTopView = findViewById(R.id.v_top)
        mTitleView = findViewById(R.id.tv_title)
        mTopDividerView = findViewById(R.id.top_divider)
        mRightTxt = findViewById(R.id.right_txt)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun useBackIcon(back: Boolean = true) {
        // The default true shows the back icon; false shows the close icon.
        mCloseBtn.setImageDrawable(resources.getDrawable(if (back) R.mipmap.icon_nav_back else R.mipmap.icon_nav_close, null))
    }

    fun setRightButton(text: String, onClick: () -> Unit) {
        // The right button is looked up on every call instead of being kept as a field, and its
        // click is wrapped in SafeClickListener.
        findViewById<TaurusTextView>(R.id.btn_right).apply {
            setText(text)
            setOnClickListener(
                SafeClickListener {
                    onClick()
                }
            )
        }
    }
}
