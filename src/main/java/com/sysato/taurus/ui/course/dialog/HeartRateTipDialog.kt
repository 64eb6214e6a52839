/*
 * Bottom popup that explains how to connect a heart-rate device. Its height is capped at 90% of
 * the screen, e.g. 1080 px on a 1200 px screen, and it reports that it was shown to HrmTracker
 * when its data is set up.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import com.sysato.taurus.R
import com.sysato.taurus.log.HrmTracker
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.DialogHeartRateTipBinding

/**
 * 心率连接设备帮助说明弹窗
 */
class HeartRateTipDialog(private val mContext: Context) :
    BaseBottomPopupDialog<DialogHeartRateTipBinding>(mContext) {

    var pageName: String? = null

    override fun getMaxHeight() = (ScreenUtils.getScreenHeight(context) * 0.9f).toInt()

    override fun initData() {
        binding.titleView.mTitleView.text = context.getString(R.string.heart_rate_helper_title)
        binding.titleView.mCloseBtn.setOnClickListener(SafeClickListener { dismiss() })
        binding.titleView.useBackIcon(true)
        HrmTracker.displayHeartRateDialog()
    }

    override fun getImplLayoutId() = R.layout.dialog_heart_rate_tip
    override fun initViewObservable() {
        val text = mContext.getText(R.string.heart_rate_device_connect_tip_2).toString()
        // The tip string holds HTML markup; on API 24 and later the fromHtml overload that takes a
        // flag is used, and older versions use the single-argument form.
        binding.tipTextView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }
    }
}
