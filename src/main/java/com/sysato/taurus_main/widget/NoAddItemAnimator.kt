/*
 * Keeps every DefaultItemAnimator animation except adds, which appear at once.
 */
package com.sysato.taurus_main.widget

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * 不执行添加动画的ItemAnimator。
 */
class NoAddItemAnimator : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean = false
}
