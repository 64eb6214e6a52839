/*
 * Applies connect, read and write timeouts declared as annotations on Retrofit service methods.
 * Retrofit tags each request with an Invocation naming the called method. The RequestTimeout,
 * ReadTimeout and WriteTimeout annotations on that method each produce a new chain carrying that
 * timeout, and the request proceeds on the last one. Requests without the tag or the annotations
 * keep the client's defaults.
 */
package com.sysato.networklib.interceptor

import java.lang.reflect.Method
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val invocation: Invocation? = request.tag(Invocation::class.java)
        var unit = chain
        if (invocation != null) {
            val method: Method? = invocation.method()
            if (method != null) {
                val requestTimeout = method.getAnnotation(RequestTimeout::class.java)
                if (requestTimeout != null) {
                    // Each with...Timeout call returns a new chain rather than changing this one,
                    // so the result must be reassigned for later overrides to stack.
                    unit = unit.withConnectTimeout(requestTimeout.timeout, requestTimeout.unit)
                }
                val readTimeout = method.getAnnotation(ReadTimeout::class.java)
                if (readTimeout != null) {
                    unit = unit.withReadTimeout(readTimeout.timeout, readTimeout.unit)
                }
                val writeTimeout = method.getAnnotation(WriteTimeout::class.java)
                if (writeTimeout != null) {
                    unit = unit.withWriteTimeout(writeTimeout.timeout, writeTimeout.unit)
                }
            }
        }
        return unit.proceed(request)
    }
}
