/*
 * Gathers device identity values for requests and hands out request IDs. getDeviceInfo reads the
 * device ID, Build fields, the push registration ID and the channel afresh on each call, and
 * getDeviceInfoHeaderMap flattens that result into named entries. getRequestId shares the id
 * counter across all callers.
 */
package cn.belnorex.data.network.zeropocket

import android.os.Build
import app.common.BuildInfo
import cn.jpush.android.api.JPushInterface
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.AppInfoUtils
import cn.belnorex.base.utils.DeviceInfo2
import cn.belnorex.data.network.zeropocket.request.DeviceInfo
import java.util.Locale

object ZeroUtil {

    /**
     * Counter behind getRequestId; it only changes under that method's lock and stays within 1 to
     * 999999 after the first call.
     */
    private var id = 0

    fun isZeroProjectSSOTest(): Boolean {
        return true
    }

    fun getDeviceCode(): String {
        return DeviceInfo2.getDeviceId(BaseApp.getAppContext())
    }

    fun getDeviceInfo(): DeviceInfo {
        //设备id
        val deviceCode = DeviceInfo2.getDeviceId(BaseApp.getAppContext())
        val brand = Build.BRAND
        val model = Build.MODEL
        //android系统版本
        val osVersion = Build.VERSION.RELEASE
        val deviceType = "1"
        val osType = "0"

        val appVersion = BuildInfo.getVersionName()
        //openCode 极光推送id
        val registrationID: String = JPushInterface.getRegistrationID(BaseApp.getAppContext())
        //渠道
        val channel = AppInfoUtils.getChannel()

        return DeviceInfo(
            deviceCode,
            brand,
            model,
            osVersion,
            deviceType,
            osType,
            appVersion,
            registrationID,
            channel
        )
    }

    //requestId：时间戳 + 6位自增编号
    @Synchronized
    fun getRequestId(): String {
        // Increment and wrap happen under @Synchronized, so two threads never get the same counter
        // value. For example, a millisecond time followed by counter 42 gives the time digits then
        // 000042, and the call after 999999 restarts at 000001.
        val time = System.currentTimeMillis()
        id += 1
        if (id > 999999) {
            id = 1
        }
        return String.format(Locale.US, "%1s%06d", time, id)
    }

    fun getDeviceInfoHeaderMap(): MutableMap<String, String> {
        // LinkedHashMap keeps the entries in the order they are put.
        val deviceInfoMap = LinkedHashMap<String, String>()
        val deviceInfo = getDeviceInfo()
        deviceInfoMap["deviceCode"] = deviceInfo.deviceCode
        deviceInfoMap["deviceName"] = deviceInfo.deviceName
        deviceInfoMap["deviceModel"] = deviceInfo.deviceModel
        deviceInfoMap["osVersion"] = deviceInfo.osVersion
        deviceInfoMap["deviceType"] = deviceInfo.deviceType
        deviceInfoMap["osType"] = deviceInfo.osType
        deviceInfoMap["appVersion"] = deviceInfo.appVersion
        deviceInfoMap["openCode"] = deviceInfo.openCode
        deviceInfoMap["channel"] = deviceInfo.channel
        return deviceInfoMap
    }

}
