/*
 * Describes a toast-like floating dialog as immutable data: optional text and image, how they are
 * arranged, the container background, window placement and an optional auto-dismiss delay.
 * ToastLikeDialog reads one of these when it builds its views and when it is shown. Kotlin
 * evaluates the defaults on every construction, so each instance gets its own DialogParam.
 */
package com.sysato.taurus_common.dialog.toastlike

import android.view.Gravity
import android.widget.LinearLayout
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.DialogParam
import com.sysato.utils.AppContextHolder

data class ToastLikeConfig(
    // 文本配置
    val textConfig: TextConfig?,
    // 图像配置
    val imageConfig: ImageConfig?,
    // 图文间隔值（单位：像素）
    val imageTextGapSize: Int = ScreenUtils.dp2px(AppContextHolder.getContext(), 8),
    // 图片设置标志位（1：图片在左，2：图片在右，3：图片在上，4：图片在下）
    val imageGravity: Int = 1,
    // 容器属性
    val containerConfig: ContainerConfig = ContainerConfig(R.drawable.common_rect_r8_212732),
    // 浮框属性
    val dialogParam: DialogParam = DialogParam().apply {
        /**
         * The default placement is a 315dp-wide window that is as tall as its content, at the
         * bottom and offset 40dp through y. ToastLikeDialog copies that offset into the window
         * params.
         */
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = ScreenUtils.dp2px(AppContextHolder.getContext(), 315)
        gravity = Gravity.BOTTOM
        y = ScreenUtils.dp2px(AppContextHolder.getContext(), 40)
    },
    // 自动消失时间属性（若为null则不会自动消失）
    val autoDismiss: AutoDismiss? = AutoDismiss(900)
) {
    data class TextConfig(
        val color: Int,
        val size: Float,
        val content: String
    )

    data class ImageConfig(
        val height: Int,
        val width: Int,
        val resId: Int
    )

    data class ContainerConfig(
        val backgroundResId: Int
    )

    data class AutoDismiss(
        val durationTime: Long
    )
}
