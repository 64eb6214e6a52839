/*
 * Holds the observable RouteIndexBean list together with an adapter and an item binding that
 * renders each bean with item_route_index. Views bound to dataList see its changes.
 */
package com.sysato.taurus.ui.test

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class RouteIndexViewModel(application: Application) : BaseViewModel(application) {
    val dataList = ObservableArrayList<RouteIndexBean>()
    val adapter: BindingRecyclerViewAdapter<RouteIndexBean> = RouteIndexAdapter()

    // 41 is BR.bean
    val binding: ItemBinding<RouteIndexBean> = ItemBinding.of(41, R.layout.item_route_index)
}
