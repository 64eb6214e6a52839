/*
 * Constructor is internal; FunctionTestViewModel creates one per view model.
 */
package com.sysato.taurus.ui.test

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class FunctionTestAdapter internal constructor() : BindingRecyclerViewAdapter<Any>()
