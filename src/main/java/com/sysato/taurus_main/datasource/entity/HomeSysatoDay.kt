/*
 * Wraps a SysatoDaySection; isNotEmpty is true when its commonIndexList has at least one entry.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_main.datasource.data.SysatoDaySection

class HomeSysatoDay(val factory: SysatoDaySection){
    fun isNotEmpty():Boolean {
        return factory.commonIndexList.size > 0
    }
}
