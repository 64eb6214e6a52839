/*
 * Pairs a page name with its page code, which WnDialogManager indexes.
 */
package com.sysato.taurus_base.base.data

data class HookBean(var pageCode: String = "", var pageName: String = "")
