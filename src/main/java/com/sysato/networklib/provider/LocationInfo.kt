/*
 * A location reported by LocateDataProvider; HeaderInterceptor sends it as lat / lng.
 */
package com.sysato.networklib.provider

data class LocationInfo(var latitude: Double = 0.0, var longitude: Double = 0.0)
