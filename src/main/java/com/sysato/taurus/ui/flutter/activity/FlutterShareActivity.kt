/*
 * Hosts a share dialog for an image handed over through static companion fields. A caller fills
 * images, onDismiss and ext, then calls start. onCreate builds a ShareHelper whose dialog decodes
 * the bytes on demand and adds ext entries to its tracking events. When the dialog is dismissed,
 * the helper runs onDismiss and closes the activity. Activity results are forwarded to the helper,
 * and onDestroy clears the helper and every static field, so the next launch starts empty.
 */
package com.sysato.taurus.ui.flutter.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.utils.ShareHelper
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.StatusBarUtils
import unnamed.ShareBinding

class FlutterShareActivity : BaseActivity<ShareBinding, BaseViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    FlutterShareActivity::class.java
                )
            )
        }
        /**
         * Encoded image bytes read by getBitmap. Set them before start and keep them set until the
         * dialog reads them; onDestroy resets them to null.
         */
        var images: ByteArray? = null
        /**
         * Runs once when the share dialog is dismissed, just before the activity finishes.
         */
        var onDismiss: (() -> Unit)? = null
        /**
         * Extra tracking parameters copied into every event map the helper reports.
         */
        var ext: Map<String, Any?>? = null
    }

    var shareManager: ShareHelper? = null
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_flutter_share

    override fun initVariableId(): Int = BR.viewModel

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initStatusMode() {
        this.let { StatusBarUtils.setLightMode(it) }
    }

    override fun isReportBuriedPoint() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shareManager = ShareHelper(this)
            .setLoadingDialog({ showDialog() }, { dismissDialog() })
            .setOnShareDialogDismiss {
                onDismiss?.invoke()
                finish()
            }
            .setDelayShowToast(true)
            .setTracker { eventType ->
                // 额外参数
                PageTracker.track(eventType) { map ->
                    ext?.forEach {
                        map[it.key] = it.value?.toString()
                    }
                }
            }
        // The bitmap is passed as a lambda, so decoding happens when the helper calls it, not at
        // this point.
        shareManager?.showShareDialog { getBitmap() }
    }

    fun getBitmap(): Bitmap? {
        val images = images
        // Missing bytes give null, and BitmapFactory also returns null for bytes it cannot decode.
        return if (images == null) null else BitmapFactory.decodeByteArray(images, 0, images.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the helper can finish share flows that return through an activity result.
        shareManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        shareManager?.onDestroy()
        shareManager = null
        images = null
        onDismiss = null
        ext = null
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Zero for both animations closes the screen with no exit transition.
        overridePendingTransition(0, 0)
    }
}
