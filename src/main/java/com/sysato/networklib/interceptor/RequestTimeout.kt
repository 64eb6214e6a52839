package com.sysato.networklib.interceptor

import java.util.concurrent.TimeUnit

/**
 * 设置网络请求超时时长
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestTimeout(val timeout: Int, val unit: TimeUnit)
