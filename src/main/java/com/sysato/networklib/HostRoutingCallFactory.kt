/*
 * Wraps an OkHttpClient so each request gets a fresh client-request-id and, when its Retrofit
 * method or declaring class carries a ConfigLabel, is sent to the host configured for that label.
 */
package com.sysato.networklib

import com.sysato.networklib.config.ConfigLabel
import com.sysato.networklib.config.HostConfig
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Invocation
import java.util.UUID

class HostRoutingCallFactory(private val client: OkHttpClient, private val hostConfig: HostConfig): Call.Factory {
  override fun newCall(request: Request): Call {
    val builder = request.newBuilder().header("client-request-id", UUID.randomUUID().toString())
    // A method-level label wins; the class label is used when the method has none or its label
    // maps to no host.
    val url = (request.tag(Invocation::class.java))?.method()?.let { m ->
      m.getAnnotation(ConfigLabel::class.java)?.let {
        hostConfig.getHost(it.value)?.toHttpUrl()
      } ?: m.declaringClass?.getAnnotation(ConfigLabel::class.java)?.let {
        hostConfig.getHost(it.value)?.toHttpUrl()
      }
    }
    url?.let {
      builder.url(
        request.url.newBuilder()
          .scheme(it.scheme)
          .host(it.host)
          .port(it.port)
          .build()
      )
    }
    return client.newCall(builder.build())
  }
}
