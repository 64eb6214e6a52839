/*
 * Constructor is internal; RouteIndexViewModel creates one per view model.
 */
package com.sysato.taurus.ui.test

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class RouteIndexAdapter internal constructor() : BindingRecyclerViewAdapter<RouteIndexBean>()
