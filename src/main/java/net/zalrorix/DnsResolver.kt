/*
 * Resolves the hosts of a set of base URLs with the system resolver and reports all results
 * together. resolveAll extracts the unique hosts and looks each one up in turn on an I/O thread
 * through HostMapper. It then delivers the collected list to a ResolveListener on the main thread.
 */
package net.zalrorix

import android.net.Uri
import cn.belnorex.utils.network.dns.ResolveResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * DNS解析工具
 */
object DnsResolver {

    /**
     * 解析所有的主机名
     */
    @JvmStatic
    fun resolveAll(allBaseUrl: List<String>, resolveListener: ResolveListener): Disposable {

        val hosts = extractHosts(allBaseUrl)

        // An empty host list still reaches onResolved, with an empty list. Any exception not
        // caught in resolve ends the pass through onFailed.
        return Observable.fromIterable(hosts)
            .subscribeOn(Schedulers.io())
            .map(HostMapper)
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resolveListener.onResolved(it) },
                { resolveListener.onFailed(it) })
    }

    /**
     * 提取HostName
     */
    private fun extractHosts(allBaseUrl: List<String>): List<String> {

        // Hosts are deduplicated again after parsing because different URLs, such as two paths on
        // one host, can share a host.
        return allBaseUrl
            .distinct()
            .filterNotNull()
            .map { Uri.parse(it).host }
            .filterNotNull().distinct()
    }

    /**
     * 核心Dns解析
     * 使用系统自带的解析工具
     */
    private fun resolve(hostName: String): ResolveResult {

        val timer: ElapsedTimer = ElapsedTimer()

        return try {
            timer.restart()
            val addressList: List<InetAddress> = Dns.SYSTEM.lookup(hostName)
            ResolveResult(hostName, timer.elapsedMillis(), true, addressList)
        } catch (e: UnknownHostException) {
            ResolveResult(hostName, timer.elapsedMillis(), false, null)
        } catch (e: SecurityException) {
            ResolveResult(hostName, timer.elapsedMillis(), false, null)
        }
    }

    private object HostMapper : Function<String, ResolveResult> {

        override fun apply(hostName: String): ResolveResult {

            return DnsResolver.resolve(hostName)
        }
    }
}
