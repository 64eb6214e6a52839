/*
 * Binding adapter for itemAnimator on RecyclerViews (the layouts bind it to null to switch item
 * animations off).
 */
package com.sysato.taurus_base.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBindingAdapter {

    public static void setItemAnimator(RecyclerView recyclerView, RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }
}
