/*
 * Reads the Android ID and system properties, and detects the Harmony OS. isHarmonyOs and
 * isHarmonySystem2 both return the lazy isHarmonySystem, so detection runs once per process.
 * getSystemProperty calls android.os.SystemProperties.get through reflection and returns the
 * default on any exception or non-string result.
 */
package cn.belnorex.utils.android

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log
import app.util.NumberParser

object DeviceUtil {
    /**
     * 获取androidId
     */
    @JvmStatic
    fun getAndroidId(context: Context): String? {
        // The settings lookup can return null, hence the nullable result.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * 判断是否为鸿蒙系统
     */
    fun isHarmonyOs(): Boolean {
        return isHarmonySystem2()
    }

    fun getHarmonyApiVersion(): String {
        return getSystemProperty("hw_sc.build.os.apiversion", "")
    }

    fun getHarmonyPlatformVersion(): String {
        return getSystemProperty("hw_sc.build.platform.version", "")
    }

    /** 判断是否为鸿蒙系统：API 版本不低于 5 且存在 SystemCapability 类 */
    private val isHarmonySystem by lazy {
        val apiVersion = getHarmonyApiVersion()
        // An empty or unparsable version becomes 0 and so fails the level check.
        val apiLevel = NumberParser.parseIntOrDefault(apiVersion, 0)
        if (apiLevel >= 5) {
            try {
                // The system is only treated as Harmony if this class can be loaded. A load
                // failure is logged and gives false.
                Class.forName("ohos.utils.system.SystemCapability")
                true
            } catch (e: Exception) {
                Log.e("DeviceUtil", "failed to get SystemCapability class, not harmony os, error = $e")
                false
            }
        } else {
            false
        }
    }

    fun isHarmonySystem2(): Boolean {
        return isHarmonySystem
    }

    @SuppressLint("PrivateApi")
    fun getSystemProperty(property: String, defaultValue: String): String {
        var value: String? = null
        return try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getDeclaredMethod("get", String::class.java)
            // get is static, so the receiver passed to invoke is not used. A null or non-string
            // result falls back to defaultValue.
            value = get.invoke(c, property) as? String
            value ?: defaultValue
        } catch (e: Exception) {
            Log.e("DeviceUtil", "failed to get $property from SystemProperties, error = $e")
            defaultValue
        }
    }
}
