/*
 * Per-call write timeout for a Retrofit method, applied by TimeoutInterceptor.
 */
package com.sysato.networklib.interceptor

import java.util.concurrent.TimeUnit

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class WriteTimeout(val timeout: Int, val unit: TimeUnit)
