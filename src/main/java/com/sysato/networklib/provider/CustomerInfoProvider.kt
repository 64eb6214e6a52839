/*
 * Supplies two string maps, customer headers and client info.
 */
package com.sysato.networklib.provider

/**
 * 获取 HTTP Header 信息
 */
interface CustomerInfoProvider {

    fun getCustomerHeader(): Map<String, String>

    fun getCustomerClientInfo(): Map<String, String>

}
