/*
 * Lists the three status values an EmailCheck result can carry.
 */
package com.sysato.taurus_login.datasource.entity

enum class EmailStatus {
    NORMAL,
    INACTIVATED,
    NOT_FOUND,
}
