/*
 * Supplies the current location as a LocationInfo on demand.
 */
package com.sysato.networklib.provider

interface LocateDataProvider {

    fun getLocateData(): LocationInfo

}
