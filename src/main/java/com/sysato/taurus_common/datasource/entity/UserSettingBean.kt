/*
 * Holds user settings as a mutable list of string-keyed maps with values of any type.
 */
package com.sysato.taurus_common.datasource.entity

data class UserSettingBean(var settings: MutableList<HashMap<String, Any>>)
