/*
 * Builds device identifiers and a "||"-separated device description string. The fingerprint and
 * the device ID are each computed once and stored in SpUtils' secure preferences under fixed keys,
 * so later calls return the stored value instead of recomputing it. buildDeviceInfo reuses the
 * stored device ID and keeps the screen size and OS label in fields after the first use.
 * getBuildInfo supplies part of the input for both identifiers.
 */
package cn.belnorex.base.utils

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import cn.belnorex.base.component.BaseApp
import cn.belnorex.utils.android.DeviceUtil
import cn.belnorex.utils.android.LocaleHelper
import cn.belnorex.utils.android.NetworkUtils
import cn.belnorex.utils.android.ScreenUtils
import java.util.UUID

object DeviceInfo2 {
    // 缓存不会变的内容
    private lateinit var screenSize: Point
    /**
     * Holds the OS label with its osver pair, such as "Android||osver=<release>". It is set on the
     * first buildDeviceInfo call and never refreshed.
     */
    private lateinit var systemAndVersion: String

    @JvmStatic
    fun getDeviceFingerprint(context: Context): String {
        val key = "DEVICE_FINGERPRINT"
        val cache = SpUtils.getString3(key, "")
        // An empty stored value counts as absent, so the fingerprint is recomputed until one has
        // been saved.
        if (cache.isNotEmpty()) return cache
        // A null Android ID adds nothing instead of failing. The Build fields and the package name
        // still make up the input.
        val androidId = DeviceUtil.getAndroidId(context) ?: ""
        val raw =
            androidId + getBuildInfo() + Build.BOARD + Build.BOOTLOADER + Build.HARDWARE + Build.DEVICE + Build.DISPLAY + Build.FINGERPRINT + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + context.packageName
        // nameUUIDFromBytes gives an MD5-based type 3 UUID, so the same concatenated input always
        // yields the same fingerprint, even after the stored copy is cleared.
        val fingerprint = UUID.nameUUIDFromBytes(raw.toByteArray()).toString()
        SpUtils.putString3(key, fingerprint)
        return fingerprint
    }

    @JvmStatic
    fun getDeviceId(context: Context): String {
        val key = "DEVICE_ID"
        val cache = SpUtils.getString3(key, "")
        if (cache.isNotEmpty()) return cache
        val androidId = DeviceUtil.getAndroidId(context)
        // Without an Android ID, the ID mixes a random UUID with the build info, so it stays the
        // same only because it is stored. With an Android ID, the same ID always maps to the same
        // UUID.
        val deviceId = if (androidId.isNullOrEmpty()) {
            val uuid = UUID.randomUUID()
            val buildInfo = getBuildInfo()
            UUID.nameUUIDFromBytes("$uuid-$buildInfo".toByteArray())
        } else {
            UUID.nameUUIDFromBytes(androidId.toByteArray())
        }.toString()
        SpUtils.putString3(key, deviceId)
        return deviceId
    }

    /**
     * Joins brand, product, device and build ID with slashes. For example, brand "X", product "p",
     * device "d" and ID "i" give "X/p/d/i".
     */
    fun getBuildInfo(): String {
        return Build.BRAND.toString() + "/" +
                Build.PRODUCT + "/" + Build.DEVICE + "/" + Build.ID
    }

    /**
     * Joins key=value pairs with "||" after the OS label. Network type and language are read fresh
     * on every call, while screen size and OS label are cached for the life of the process.
     */
    fun buildDeviceInfo(): String {
        val context = BaseApp.getAppContext()

        // isInitialized is checked because reading a lateinit field before it is assigned throws.
        if (!this::screenSize.isInitialized) {
            screenSize = ScreenUtils.getAdjustedScreenSize(context)
        }

        if (!this::systemAndVersion.isInitialized) {
            systemAndVersion = if (DeviceUtil.isHarmonyOs()) {
                "HM||osver=${DeviceUtil.getHarmonyPlatformVersion()}"
            } else {
                "Android||osver=${Build.VERSION.RELEASE}"
            }
        }

        // The identity pair calls getDeviceId, so the first call may compute and store the device
        // ID.
        return (systemAndVersion) +
                "||romver=${getOsBuildVersion()}" +
                "||model=${Build.MODEL}" +
                "||identity=${getDeviceId(context)}" +
                "||network=${NetworkUtils.getNetworkType(NetworkUtils.getActiveNetworkInfo(context))}" +
                "||lang=${LocaleHelper.getLocaleTag(LocaleHelper.getSystemLocale())}" +
                "||screenSize=${screenSize.x}x${screenSize.y}" +
                "||packagename=${context.applicationInfo.packageName}" +
                "||channel=${AppInfoUtils.getChannel()}"
    }

    fun getOsBuildVersion(): String {
        val brand = Build.BRAND
        // 拼接商标+OS厂商修改版本号
        val oemVersion = Build.VERSION.INCREMENTAL
        // A missing brand or incremental version, or one equal to "unknown", gives an empty
        // string, which leaves "romver=" with no value in buildDeviceInfo.
        if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(oemVersion) || brand == "unknown" || oemVersion == "unknown") {
            return ""
        }
        return "${brand} ${oemVersion}"
    }

}
