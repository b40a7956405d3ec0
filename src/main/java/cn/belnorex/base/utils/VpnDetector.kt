/*
 * Reports whether a VPN seems active by using two checks. First it looks for any network interface
 * whose lowercased name contains "tun", "tap" or "vpn". Then it checks whether the active
 * network's capabilities include the VPN transport. A positive result is logged and returned at
 * once, and a failed interface scan is logged and falls through to the second check.
 */
package cn.belnorex.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import cn.belnorex.logger.Logs
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object VpnDetector {

    fun isVpnConnected(context: Context): Boolean {
        try {
            val niList = NetworkInterface.getNetworkInterfaces()
            if (niList != null) {
                for (intf in Collections.list(niList)) {
                    // Substring matching counts any interface whose name merely contains these
                    // letters anywhere.
                    val name = intf.name.lowercase(Locale.getDefault())
                    if (name.contains("tun") || name.contains("tap") || name.contains("vpn")) {
                        Logs.wtf("检测到VPN网络接口")
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            Logs.wtf("检测到VPN网络接口失败 = $e")
            e.printStackTrace()
        }
        // A missing ConnectivityManager, no active network or null capabilities all lead to false
        // through the safe calls.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val network = cm?.activeNetwork
        val caps = cm?.getNetworkCapabilities(network)
        if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
            Logs.wtf("检测到VPN")
            return true
        }
        return false
    }
}
