/*
 * Resolves host names for OkHttp by asking the HTTPDNS service first and falling back to system
 * DNS when it returns no addresses. The constructor sets up the service once, giving it
 * pre-resolve hosts and a probe list that both come from the HostConfig URLs. Each lookup records
 * which path it used in the thread-local dnsType.
 */
package com.sysato.networklib.dns

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.sysato.networklib.config.HostConfig
import com.sysato.utils.LogRouter
import com.sysato.utils.LogUtils
import java.net.InetAddress
import okhttp3.Dns
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog
import com.alibaba.sdk.android.httpdns.probe.IPProbeItem

class HttpDnsResolver(context: Context, private val hostConfig: HostConfig) : Dns {
    private val tag = "OkHttpDns"

    private val httpDnsService: HttpDnsService = HttpDns.getService(context,"YOUR_HTTPDNS_ACCOUNT_ID") //这里传阿里云账号ID
    companion object{
        // Holds "http_dns" or "native" from the last lookup on the current thread, and null on a
        // thread that has not looked anything up.
        val dnsType = ThreadLocal<String>()
    }


    init {
        HttpDnsLog.enable(true)
        HttpDnsLog.setLogger {
            LogRouter.log("aliHttpDns", it)
        }

        // 关闭 https 请求，使用 http 请求
        httpDnsService.setHTTPSRequestEnabled(false)
        // 允许使用过期 IP
        httpDnsService.setExpiredIPEnabled(true)
        httpDnsService.setPreResolveAfterNetworkChanged(true)
        // 设置预解析域名列表
        httpDnsService.setPreResolveHosts(getPreHostList())
        httpDnsService.setIPProbeList(getIpProbeList())
    }

    internal fun getHttpDnsSessionId(): String {
        return httpDnsService.sessionId
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // 通过异步接口获取域名对应的 ip
        val ipArray: Array<String> = httpDnsService.getIpsByHostAsync(hostname)
        val ips: MutableList<InetAddress> = mutableListOf()
        // An empty array sends this host to Dns.SYSTEM instead.
        return if (ipArray.isNotEmpty()) {
            LogUtils.d(tag, "result ip=: " + ipArray.contentToString())
            for (ip in ipArray) {
                // The entries are IP literals, so getAllByName only checks their format and makes
                // no network query.
                ips.addAll(InetAddress.getAllByName(ip))
            }
            // 记录本次 ip 获取方式
            dnsType.set("http_dns")
            ips

        } else {
            //如果从 httpDns 返回的 ip 不存在，则调用本地 DNS 解析
            LogUtils.d(tag, "ip not resolved, hostName is $hostname, run local dns parse")
            // 记录本次 ip 获取方式
            dnsType.set("native")
            Dns.SYSTEM.lookup(hostname)
        }
    }

    private fun getPreHostList(): ArrayList<String> {
        val preHostList = hostConfig.getAllHost().map { Uri.parse(it).host }
        LogUtils.d(tag, "preHostList=${preHostList.joinToString()}")
        return ArrayList(preHostList)
    }

    private fun getIpProbeList(): List<IPProbeItem> {
        val preHostList = hostConfig.getAllHost().mapNotNull {
            val parsedUri = Uri.parse(it)
            when {
                parsedUri.port > 0 -> {
                    IPProbeItem(parsedUri.host, parsedUri.port)
                }
                it.startsWith("https") -> {
                    IPProbeItem(parsedUri.host, 443)
                }
                it.startsWith("http") -> {
                    IPProbeItem(parsedUri.host, 80)
                }
                else -> null
            }
        }
        LogUtils.d(tag, "ipProbeList=${preHostList.joinToString {
            "${it.hostName}:${it.port}"
        }}")
        return preHostList
    }

}
