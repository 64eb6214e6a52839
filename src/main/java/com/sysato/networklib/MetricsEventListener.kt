/*
 * Collects per-call OkHttp timing metrics and reports them once, when the call ends or fails.
 * Every event callback appends a named event stamped with the milliseconds since the listener was
 * created, and many also write that offset under a short key in attributes. callEnd and callFailed
 * add the outcome, total time and error, then reportMetrics sends attributes through LogRouter,
 * attaching the event log only when the Level asks for it. SamplingFactory decides per call
 * whether a listener exists at all and which call id it carries.
 */
package com.sysato.networklib

import android.os.SystemClock
import com.sysato.networklib.dns.HttpDnsResolver
import com.sysato.utils.LogRouter
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import androidx.collection.ArrayMap
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicLong

class MetricsEventListener(
    private val callId: String,
    private val level: Level,
) : EventListener() {

    /**
     * Baseline for every cost value; elapsedRealtime is monotonic, so offsets are unaffected by
     * wall-clock changes.
     */
    private val startTime = SystemClock.elapsedRealtime()
    private val attributes = ArrayMap<String, String>(18)
    /**
     * Kept in callback order and only turned into text by reportMetrics.
     */
    private val events: MutableList<MetricsEvent> = mutableListOf()

    init {
        attributes.put("uuid", callId)
        attributes.put("vn", "2.6.1")
    }

    private fun Connection.toCompatString(): String {
        return "${this.route().socketAddress}, ${this.route().proxy}, ${this.protocol()}"
    }

    private fun addEvent(name: String, message: String?, costMs: Long) {
        events.add(MetricsEvent(name, message, costMs))
    }

    /**
     * The offset is from creation, not from the previous event: a DNS start at 5 and an end at 30
     * mean DNS took 25 ms.
     */
    private fun getCostMs(): Long {
        return SystemClock.elapsedRealtime() - startTime
    }

    private fun reportMetrics(success: Boolean) {
        // BASIC never includes events, ERROR_EVENTS includes them only for a failed call, and
        // FULL_EVENTS always does.
        if (level === Level.FULL_EVENTS || (level === Level.ERROR_EVENTS && !success)) {
            attributes.put("events",
                events.joinToString("\n") {
                    if (it.message != null) {
                        "${it.costMs} ${it.name} ${it.message}"
                    } else {
                        "${it.costMs} ${it.name}"
                    }
                })
        }
        // Sent on both paths, so every sampled call reports its attributes whether or not the
        // event log was attached.
        LogRouter.monitor("server_api_2", attributes)
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)

        val costMs =  getCostMs()
        addEvent("callEnd", null, costMs)

        // suc and tot are written just before reporting so the sent attributes carry the outcome.
        attributes.put("suc", "true")
        attributes.put("tot", costMs.toString())
        reportMetrics(true)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)

        val costMs =  getCostMs()
        addEvent("callFailed", "ioe: $ioe", costMs)

        attributes.put("suc", "false")
        // err holds the exception's toString, which includes its class name and message.
        attributes.put("err", ioe.toString())
        attributes.put("tot", costMs.toString())
        reportMetrics(false)
    }

    override fun callStart(call: Call) {
        super.callStart(call)

        val costMs =  getCostMs()
        addEvent("callStart", null, costMs)

        // encodedPath keeps percent-escapes and excludes the query string, so query parameters
        // never reach the metrics.
        val url = call.request().url
        attributes.put("host", url.host)
        attributes.put("path", url.encodedPath)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)

        val costMs =  getCostMs()
        addEvent("connectEnd", "$inetSocketAddress, $proxy, $protocol", costMs)

        // ce, cs, dnss, dnse, scs, sce, reqhs and reshs hold offsets, not durations; subtract
        // pairs such as ce minus cs to get the connect time.
        attributes.put("ce", costMs.toString())
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException,
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // A failed connect attempt is logged only as an event and sets no attribute, so it appears
        // in reports only through the event log.
        addEvent("connectFailed",
            "$inetSocketAddress, $proxy, $protocol, $ioe",
            getCostMs()
        )
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)

        val costMs =  getCostMs()
        addEvent("connectStart",
            "$inetSocketAddress, $proxy",
            costMs
        )

        attributes.put("cs", costMs.toString())
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        addEvent("connectionAcquired", connection.toCompatString(), getCostMs())
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        addEvent("connectionReleased", connection.toCompatString(), getCostMs())
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)

        val costMs =  getCostMs()
        addEvent("dnsEnd","$domainName, $inetAddressList", costMs)
        attributes.put("dnse", costMs.toString())

        // dnst is written only when HTTP DNS is enabled and the resolver currently holds a type;
        // otherwise the key is not written.
        if (NetworkManager.isEnableHttpDns && HttpDnsResolver.dnsType?.get() != null) {
            attributes.put("dnst", HttpDnsResolver.dnsType.get())
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)

        val costMs =  getCostMs()
        addEvent("dnsStart", domainName, costMs)
        attributes.put("dnss", costMs.toString())

        // en_http_dns is always written at DNS start, and the session id only when HTTP DNS is on.
        if (NetworkManager.isEnableHttpDns) {
            attributes.put("dnssid", NetworkManager.getHttpDnsSessionId())
            attributes.put("en_http_dns", "true")
        } else {
            attributes.put("en_http_dns", "false")
        }
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        super.proxySelectEnd(call, url, proxies)
        addEvent("proxySelectEnd",
            "$url, $proxies",
            getCostMs()
        )
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        super.proxySelectStart(call, url)
        addEvent("proxySelectStart", url.toString(), getCostMs())
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        addEvent("requestBodyEnd", null, getCostMs())
        // req_sz is set only for calls that send a request body, since OkHttp fires requestBodyEnd
        // only for those.
        attributes.put("req_sz", byteCount.toString())
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        addEvent("requestBodyStart", null, getCostMs())
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        super.requestFailed(call, ioe)
        addEvent("requestFailed", ioe.toString(), getCostMs())
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        addEvent("requestHeadersEnd", null, getCostMs())
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)

        val costMs =  getCostMs()
        addEvent("requestHeadersStart", null, costMs)
        attributes.put("reqhs", costMs.toString()) 
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        addEvent("responseBodyEnd", null, getCostMs())
        // res_sz is the count of response body bytes read once the body is finished.
        attributes.put("res_sz", byteCount.toString())
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        addEvent("responseBodyStart", null, getCostMs())
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        super.responseFailed(call, ioe)
        addEvent("responseFailed", ioe.toString(), getCostMs())
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        addEvent("responseHeadersEnd", null, getCostMs())
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)

        val costMs =  getCostMs()
        addEvent("responseHeadersStart", null, costMs)

        attributes.put("reshs", costMs.toString())
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)

        val costMs =  getCostMs()
        addEvent("secureConnectEnd", null, costMs)

        attributes.put("sce", costMs.toString())
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)

        val costMs =  getCostMs()
        addEvent("secureConnectStart", null, costMs)

        attributes.put("scs", costMs.toString())
    }

    /**
     * Controls how much of the event log reportMetrics attaches; the attributes themselves are
     * reported at every level.
     */
    enum class Level {
        BASIC,
        ERROR_EVENTS,
        FULL_EVENTS
    }

    /**
     * samplePercentage is a fraction, not a percent: 1.0 samples every call, 0.0 none, and 0.25
     * about one call in four.
     */
    class SamplingFactory @JvmOverloads constructor(
        private val samplePercentage: Double = 1.0,
        private val level: Level = Level.BASIC
    ) : EventListener.Factory {

        /**
         * Shared by all calls made through this factory; atomic, so concurrent creates never hand
         * out the same fallback id.
         */
        private val counter = AtomicLong(1)

        init {
            require(samplePercentage in 0.0..1.0) { "samplePercentage should in 0.0..1.0" }
        }

        override fun create(call: Call): EventListener {
            // Math.random() lies in [0, 1), so with 1.0 the test always passes and with 0.0 it
            // never does.
            val callId = if (Math.random() < samplePercentage) {
                // A client-request-id header, such as the one HostRoutingCallFactory sets, becomes
                // the uuid; without it the next counter value, starting at 1, is used.
                call.request().header("client-request-id") ?: "${counter.getAndIncrement()}"
            } else {
                // Unsampled calls get EventListener.NONE, so they record and report nothing.
                return EventListener.NONE
            }
            return MetricsEventListener(callId, level)
        }
    }

    internal data class MetricsEvent(
        val name: String,
        val message: String?,
        val costMs: Long,
    ) {
        override fun toString(): String {
            return "Event(name=$name, message=$message, costMs=$costMs)"
        }
    }

    companion object
}
