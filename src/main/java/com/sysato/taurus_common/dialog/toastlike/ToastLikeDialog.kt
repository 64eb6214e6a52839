/*
 * Shows a toast-like dialog whose views are built entirely in code from a ToastLikeConfig.
 * onCreate applies the window parameters, then fills a LinearLayout with the image, an optional
 * gap and the text, in the order imageGravity selects. show also schedules a dismiss when
 * auto-dismiss is configured. The view helpers return null for an absent text or image part, so a
 * config with neither gives an empty container.
 */
package com.sysato.taurus_common.dialog.toastlike

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.dialog.DialogParam
import com.sysato.taurus_common.dialog.ParamDialog

class ToastLikeDialog(context: Context, val config: ToastLikeConfig): ParamDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialogParam = config.dialogParam

        // Values 1 and 2 lay the parts out in a row. Any other value, including 3 and 4, gives a
        // column.
        val isImageHorizontal = config.imageGravity == 1 || config.imageGravity == 2
        val container = LinearLayout(getContext())

        container.setBackgroundResource(config.containerConfig.backgroundResId)
        container.gravity = Gravity.CENTER
        container.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        container.orientation = if (isImageHorizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL

        container.setPadding(
            ScreenUtils.dp2px(container.context, 8),
            ScreenUtils.dp2px(container.context, 4),
            ScreenUtils.dp2px(container.context, 8),
            ScreenUtils.dp2px(container.context, 4),
        )

        val imageView = getImageView()
        val textView = getTextView()

        // The gap is only added when both parts exist and the gap size is positive. For 1 and 3
        // the image comes first, and for 2 and 4 it comes last.
        if (imageView != null && textView != null) {
            when (config.imageGravity) {
                // 图片在左或在上：图片在前
                1, 3 -> {
                    container.addView(imageView)
                    if (config.imageTextGapSize > 0) {
                        container.addView(getGapView())
                    }
                    container.addView(textView)
                }

                // 图片在右或在下：文字在前
                2, 4 -> {
                    container.addView(textView)
                    if (config.imageTextGapSize > 0) {
                        container.addView(getGapView())
                    }
                    container.addView(imageView)
                }
            }
        } else if (imageView != null) {
            container.addView(imageView)
        } else if (textView != null) {
            container.addView(textView)
        }

        setContentView(container)
    }

    private fun getGapView(): View {
        val result = View(getContext())
        // The spacer is square, so the same spacing applies whether the container is horizontal
        // and width counts, or vertical and height counts. For example, 8dp gives an 8dp-by-8dp
        // spacer.
        result.layoutParams = LinearLayout.LayoutParams(config.imageTextGapSize, config.imageTextGapSize)
        return result
    }

    private fun getTextView(): TextView? {
        config.textConfig ?: return null

        val result = TextView(getContext())
        result.textSize = config.textConfig.size
        // color is a color resource ID resolved against this context. size goes through the
        // TextView size setter, which reads it as sp.
        result.setTextColor(ContextCompat.getColor(result.context, config.textConfig.color))
        result.text = config.textConfig.content
        result.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return result
    }

    private fun getImageView(): ImageView? {
        config.imageConfig ?: return null

        val result = ImageView(getContext())
        result.setImageResource(config.imageConfig.resId)
        // ImageConfig width and height are dimension resource IDs, converted to pixels here.
        result.layoutParams = LinearLayout.LayoutParams(result.resources.getDimensionPixelSize(config.imageConfig.width), result.resources.getDimensionPixelOffset(config.imageConfig.height))
        return result
    }

    override fun show() {
        super.show()

        // Each call to show schedules another delayed dismiss. With autoDismiss null, the dialog
        // stays until something else dismisses it.
        config.autoDismiss?.let { it ->
            CoroutinesUtils.runOnUiThreadDelay(delayTime = it.durationTime) {
                dismiss()
            }
        }
    }

    override fun setWindowParamOnStart(params: WindowManager.LayoutParams, dialogParam: DialogParam) {
        // Only the x and y offsets from the DialogParam are copied into the window attributes.
        params.x = dialogParam.x
        params.y = dialogParam.y
    }
}
