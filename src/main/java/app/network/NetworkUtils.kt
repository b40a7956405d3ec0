package app.network

import android.content.Context
import cn.belnorex.middleware.manager.AccessPointManager
import net.zalrorix.DnsResolver
import net.zalrorix.ResolveListener
import settings.Params

object NetworkUtils {

    val config = Params.Builder().build()

    /**
     * Maps the mobile type code to a label: 0 is 2G, 1 is 3G, 2 is 4G. Any other code gets the
     * localized unknown string.
     */
    fun getNetworkType(context: Context)= when (cn.belnorex.utils.android.NetworkUtils.getMobileNetworkType(context)) {
        0 -> "2G"
        1 -> "3G"
        2 -> "4G"
        else -> context.getString(R.string.network_unknown)
    }

    /**
     * Code 1 is wifi. Any code other than 0 or 1 gets the localized unknown string.
     */
    fun getNetworkDescription(context: Context)= when (cn.belnorex.utils.android.NetworkUtils.getNetworkType(context)) {
        1 -> "wifi"
        // 0 为移动网络，再细分 2G/3G/4G
        0 -> getNetworkType(context)
        else -> context.getString(R.string.network_unknown)
    }

    // The addresses of the current domain, read on each call so that a changed access point or env counts.
    private val resolveListeners: List<String>
        get() = AccessPointManager.currentDomain().run { listOf(baseUrl, h5, mktQuot, esop, resources) }

    /**
     * Passes the current domain's host list together with the listener to the resolver.
     */
    fun addResolveListener(resolveListener: ResolveListener) {
        DnsResolver.resolveAll(resolveListeners, resolveListener)
    }
}
