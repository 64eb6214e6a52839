/*
 * Wraps the system clipboard: copyText writes plain text through a given Context and shows a toast
 * with the outcome, while paste reads the first clip item through the app-wide context holder.
 */
package com.sysato.taurus_base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.sysato.taurus_base.R
import com.sysato.utils.AppContextHolder
import com.sysato.utils.StringUtils

class ClipboardUtils private constructor() {
    companion object {

        /* @param text 待复制内容 */
        fun copyText(context: Context?, text: String?): Boolean {
            try {
                text ?: return true
                context?.apply {
                    val clip =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clip.setPrimaryClip(ClipData.newPlainText("Label", text))
                    ToastUtils.showToast(R.string.copy_link_succ)
                }
                return true
            } catch (e: Exception) {
                ToastUtils.showToast(R.string.copy_link_fail)
                e.printStackTrace()
                return false
            }
        }

        /**
         * Returns null when there is no app context, no clip or no items, or when
         * StringUtils.isEmpty reports the first item's text as empty.
         */
        fun paste(): String? {
            val context = AppContextHolder.getContext() ?: return null
            val clip = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager?
            if (clip != null && clip.hasPrimaryClip() && clip.primaryClip!!.itemCount > 0) {
                val text: String = clip.primaryClip!!.getItemAt(0).text?.toString() ?: return null
                if (StringUtils.isEmpty(text)) {
                    return null
                }
                return text
            }
            return null
        }

    }
}
