/*
 * Holds one pending route URI in a static field until openRouteIfNeed finds an app context, opens
 * it through RouteNavigator and clears it; a later setUri replaces an unopened one.
 */
package com.sysato.taurus_common.datasource.data

import com.sysato.utils.AppContextHolder
import unnamed.RouteNavigator

class DeepLinkRouter {
    companion object {
        private var pendingUri : String? = null

        fun setUri(uri : String?){
            pendingUri = uri
        }

        fun openRouteIfNeed(){
            if(pendingUri != null){
                AppContextHolder.getContext()?.run {
                    RouteNavigator.open(this, pendingUri)
                    pendingUri = null
                }
            }
        }

    }
}
