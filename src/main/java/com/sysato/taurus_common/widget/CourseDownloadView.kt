/*
 * A download button whose look follows a download state: setDownloadInfo maps the state code to
 * the idle, loading or completed layout by toggling views in the inflated binding. No state is
 * kept apart from the views, so isCompleted reads it back from the finish icon's visibility, and
 * the view is disabled while loading.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_common.R
import unnamed.DownloadBinding
import unnamed.gone
import unnamed.visible

class CourseDownloadView : ConstraintLayout {
    val binding: DownloadBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, -1)

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_download, this, true
        )
    }

    fun loading() {
        isEnabled = false
        binding.download.gone()
        binding.downloadFinish.gone()
        binding.progressDownload.visible()
    }

    fun setProgress(progress: Float) {
        isEnabled = false
        binding.download.gone()
        binding.downloadFinish.gone()
        binding.progressDownload.visible()
        // Only an exact 100 switches to the completed look; any lower value leaves the progress
        // indicator shown.
        if (progress == 100f) {
            completedStatus()
        }
    }

    private fun completedStatus() {
        isEnabled = true
        binding.download.visible()
        binding.downloadFinish.visible()
        binding.animationView.gone()
        binding.progressDownload.gone()

        this.alpha = 0f
        this.animate().alpha(1f).setDuration(300).start()
    }

    fun normalStatus() {
        isEnabled = true
        binding.download.visible()
        binding.downloadFinish.gone()
        binding.animationView.gone()
        binding.progressDownload.gone()
    }

    fun setDownloadInfo(
        info: DownloadInfo?,
        stopOperation: () -> Unit
    ) {
        this.visibility = VISIBLE
        when (info?.state) {
            // 下载中
            1 -> {
                // A null pdl leaves the view unchanged.
                info?.pdl?.let { setProgress(it.toFloat()) }
            }
            // 准备中
            2 -> {
                loading()
            }
            // 已完成
            4 -> {
                // Skipping when already completed keeps repeated state-4 updates from replaying
                // the 300 ms fade-in.
                if (!isCompleted()) {
                    completedStatus()
                }
                stopOperation()
            }
            else -> {
                // A null info also lands here: the view is still made visible and stopOperation
                // still runs, but the layouts are left as they were.
                info?.let { normalStatus() }
                stopOperation()
            }
        }
    }

    fun isCompleted(): Boolean {
        return binding.downloadFinish.visibility == View.VISIBLE
    }

    companion object


    data class DownloadInfo(
        var state: Int?,
        var pdl: Int?
    )
}
