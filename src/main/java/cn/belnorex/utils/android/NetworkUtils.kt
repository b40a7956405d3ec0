package cn.belnorex.utils.android

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Connectivity of the device as the system reports it.
 */
object NetworkUtils {

    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    /** Whether the active network reaches the internet. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** The active network's kind: 1 wifi, 0 any other transport, -1 no network. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getNetworkType(context: Context): Int {
        val caps = capabilities(context) ?: return -1
        return if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) 1 else 0
    }

    /**
     * The generation of the active mobile network: 0 2G, 1 3G, 2 4G; -1 when the active network
     * is not mobile or its generation is not one of these.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getMobileNetworkType(context: Context): Int {
        val info = getActiveNetworkInfo(context) ?: return -1
        if (info.type != ConnectivityManager.TYPE_MOBILE) return -1
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> 0
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> 1
            TelephonyManager.NETWORK_TYPE_LTE -> 2
            else -> -1
        }
    }

    /** Whether the active network may cost the user money (no unmetered capability). */
    @JvmStatic
    fun isMetered(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) != true

    /**
     * The first non-loopback address of an interface that is up: IPv4 when useIPv4, else IPv6
     * (without its zone); "" when there is none.
     */
    @JvmStatic
    fun getIpAddress(useIPv4: Boolean): String {
        try {
            for (nif in NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()) {
                if (!nif.isUp || nif.isLoopback) continue
                for (address in nif.inetAddresses.toList()) {
                    if (address.isLoopbackAddress) continue
                    val isV4 = address is Inet4Address
                    if (isV4 == useIPv4) {
                        val host = address.hostAddress ?: continue
                        return if (isV4) host else host.substringBefore('%')
                    }
                }
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /** The active network as the system describes it, or null without one. */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getActiveNetworkInfo(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    /** "wifi", "mobile", another lower-case type name, or "none" when not connected. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getNetworkType(info: NetworkInfo?): String = when {
        info == null || !info.isConnected -> "none"
        info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
        info.type == ConnectivityManager.TYPE_MOBILE -> "mobile"
        else -> info.typeName.lowercase()
    }
}
