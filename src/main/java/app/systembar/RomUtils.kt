/*
 * Detects two vendor ROMs and switches their status bar icons between dark and light through
 * hidden, vendor-specific hooks. MIUI detection runs the getprop command and parses a numeric
 * version code, while Flyme detection scans Build.DISPLAY for a version-like token.
 * setStatusBarDarkMode chooses one route and returns false when neither route applies or
 * reflection throws, so callers can fall back to the standard flag.
 */
package app.systembar

import android.annotation.SuppressLint
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object RomUtils {
    /**
     * 读取系统属性，获取MIUI版本号
     */
    fun getMiuiVersionCode(): Int {
        // A missing property comes back as null or empty and maps to -1, and non-numeric text also
        // ends as -1 after the catch.
        val versionProp = getSystemProperty("ro.miui.ui.version.code")
        if (versionProp.isNullOrEmpty()) {
            return -1
        }
        return try {
            Integer.parseInt(versionProp)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    @SuppressLint("PrivateApi")
    fun getSystemProperty(propName: String): String? {
        val line: String?
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.getInputStream()), 1024)
            // Only the first line of the getprop output is kept; readLine gives null when the
            // command prints nothing.
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        try {
            input?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return line
    }

    fun supportsDarkIconsLegacy(): Boolean {
        return true
    }

    /**
     * 判断是否为魅族的ROM
     */
    fun isFlymeRom(): Boolean {
        val displayId = Build.DISPLAY
        if (displayId.isNotEmpty() && displayId.contains("Flyme")) {
            val parts = displayId.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (part in parts) {
                if ("^([1-9]\\d+|[4-9])\\.(\\d+\\.)+\\S*".toRegex().matches(part)) {
                    return true
                }
            }
        }
        return false
    }

    fun isMiuiOrFlyme(): Boolean {
        return (isMiuiV6Plus()) || isFlymeRom()
    }

    /**
     * @desc MIUI V6及以上版本
     */
    fun isMiuiV6Plus(): Boolean {
        // The -1 returned for a missing or unparsable property never passes this check.
        return getMiuiVersionCode() >= 4
    }

    /**
     * 设置Flyme ROM状态栏的字体颜色为深色或者浅色
     */
    fun setFlymeDarkStatusBarIcon(window: Window, dark: Boolean): Boolean {
        try {
            val lp = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            // The bit is read from a static field, then set into or cleared from this window's
            // flag word; for example, flags 5 with bit 8 become 13 when dark and stay 5 when
            // light.
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            value = if (dark) {
                value or bit
            } else {
                value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            // Reassigning the attributes makes the window pick up the changed flag word.
            window.attributes = lp
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun setStatusBarDarkMode(window: Window, dark: Boolean): Boolean {
        // Only codes 4, 5 and 6 take the MIUI route. Higher codes and non-MIUI devices go to the
        // Flyme check, and anything else returns false.
        return if (isMiuiV6Plus() && getMiuiVersionCode() < 7) {
            setMiuiDarkStatusBarMode(window, dark)
        } else if (RomUtils.isFlymeRom()) {
            RomUtils.setFlymeDarkStatusBarIcon(window, dark)
        } else {
            false
        }
    }

    /**
     * 设置MIUI ROM状态栏的字体颜色为深色或浅色
     */
    @SuppressLint("PrivateApi")
    fun setMiuiDarkStatusBarMode(window: Window, dark: Boolean): Boolean {
        val clazz: Class<*> = window.javaClass
        return try {
            val layoutParams =
                Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field =
                layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            val miuiMethod =
                clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            // The second argument is the flag in both cases, and only the first argument differs:
            // the flag for dark, 0 for light.
            miuiMethod.invoke(window, if (dark) darkModeFlag else 0, darkModeFlag)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
