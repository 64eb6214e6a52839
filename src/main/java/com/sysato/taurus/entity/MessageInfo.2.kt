/*
 * Extension properties classify a MessageInfo by comparing its businessType case-insensitively
 * with one fixed string each; isAsyncPk matches "exitRoomNotice".
 */
package com.sysato.taurus.entity

val MessageInfo.isCollection get() = businessType.equals("collectionNewContentOnline", true)

val MessageInfo.isSlimReset get() = businessType.equals("slimReset", true)

val MessageInfo.isChangeMySlim get() = businessType.equals("changeMySlim", true)

val MessageInfo.isMemberGroupManager get() = businessType.equals("memberGroupManage", true)

val MessageInfo.isSystemNotification get() = businessType.equals("systemNotification", true)

val MessageInfo.isAsyncPk get() = businessType.equals("exitRoomNotice", true)

val MessageInfo.isWeeklyReport get() = businessType.equals("weeklyReport", true)
