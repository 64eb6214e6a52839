/*
 * Offers ready-made toast-like dialogs built on ToastLikeDialog. The single factory shows a
 * receive-success notice with white 14 text and a green check icon.
 */
package com.sysato.taurus_common.dialog.toastlike

import android.content.Context
import android.view.Gravity
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.DialogParam
import com.sysato.utils.AppContextHolder

class ToastLikeHelper {

    companion object {

        /**
         * 显示领取成功的提示浮框
         */
        @JvmStatic
        fun showWnStyle3ReceiveDialog(context: Context) {
            ToastLikeDialog(context, ToastLikeConfig(
                textConfig = ToastLikeConfig.TextConfig(R.color.color_FFFFFF, 14f, context.getString(R.string.get_the_success)),
                imageConfig = ToastLikeConfig.ImageConfig(R.dimen.dp_16, R.dimen.dp_16, R.mipmap.icon_content_16_green_check),
                dialogParam = DialogParam().apply {
                    height = ScreenUtils.dp2px(AppContextHolder.getContext(), 49)
                    width = ScreenUtils.dp2px(AppContextHolder.getContext(), 172)
                    gravity = Gravity.TOP
                    y = ScreenUtils.dp2px(AppContextHolder.getContext(), 86)
                    bgTransparent = 0f
                }
            )).show()
        }
    }
}
