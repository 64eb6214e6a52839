/*
 * A title bar for the workout result page, built on TaurusTitleBar. It clears the close icon
 * drawable, makes the status bar spacer slightly taller and resizes the heart icon to 46dp.
 * Through setIconStat it toggles the background ovals behind the icons.
 */
package com.sysato.taurus.ui.workout.ending

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.TaurusTitleBar

class WorkoutEndingClassTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TaurusTitleBar(context, attrs, defStyleAttr) {

    init {
        mLeftBtn.setImageDrawable(null) // 隐藏左上角关闭按钮

        mViewPlaceHolder.apply {  // 设置状态栏高度
            val lp = ConstraintLayout.LayoutParams(layoutParams)
            // The spacer height is the status bar height plus 6dp. For example, 72px plus 18px at
            // 3x density gives 90px.
            lp.height = mStatusBarHeight + ScreenUtils.dp2px(context, 6)
            layoutParams = lp
        }

        fun formatIconSize(view: View) {
            val iconSize = ScreenUtils.dp2px(context, 46)
            // Expects the icon's layout params to be FrameLayout params. It sets both sides to
            // 46dp and pushes the top margin to 1dp.
            val lp = view.layoutParams as FrameLayout.LayoutParams
            lp.width = iconSize
            lp.height = iconSize
            lp.setMargins(
                lp.leftMargin,
                ScreenUtils.dp2px(context, 1),
                lp.rightMargin,
                lp.bottomMargin
            )
        }

        formatIconSize(mHeartImg)
    }

    override fun setIconStat(isWhite: Boolean) {
        // The heart's oval changes only while the heart is visible, so a hidden heart keeps its
        // earlier background.
        if (mHeartImg.visibility == View.VISIBLE) {
            setHeartBgOvalVisibility(isWhite)
        }
        setLeftBackBgOvalVisibility(isWhite)
    }
}
