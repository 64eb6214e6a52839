/*
 * From Android P on, gives WebView a data directory suffix in every process except the main one,
 * whose name equals the package name.
 */
package com.sysato.taurus.task

import android.content.Context
import android.os.Build
import android.webkit.WebView
import unnamed.LaunchTask
import unnamed.ProcessUtils

/**
 * 解决 Android P 以上系统 WebView 多进程起冲突的问题
 */
class WebViewProcessTask(private val context: Context) : LaunchTask() {
    override fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = ProcessUtils.getCurProcessName(context)
            // The main process keeps the default directory. A secondary process such as "pkg:web"
            // gets "pkg:web" as its suffix, so each process uses a separate WebView directory.
            if (context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }
}
