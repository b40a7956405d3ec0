/*
 * Helpers for the permission flow: picking request codes not yet pending, finding denied
 * permissions the system will no longer prompt for, turning permission strings into localized
 * group names for the denial dialog, and opening the app's settings page.
 */
package cn.belnorex.utils.android.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log

import androidx.core.app.ActivityCompat

import app.util.R
import app.util.StringUtils

import java.util.LinkedHashSet
import java.util.Random

object PermissionUtils {

    private val random: Random = Random()

    //生成未被占用的随机请求码
    internal fun <M:Map<Int,*>> nextRequestCode(map: M) : Int {
        var nextInt: Int
        do {
            // nextInt(65535) gives 0..65534, so codes fit in 16 bits; the loop retries until the
            // code is not a key of the map.
            nextInt = random.nextInt(Char.MAX_VALUE.toInt())
        } while (map.keys.contains(nextInt))
        return nextInt
    }

    //不再显示申请说明的权限（被勾选了 "不再提示"）
    internal fun filterPermanentlyDenied(activity: Activity, deniedPermissions: List<String>?): MutableList<String> {
        val result = ArrayList<String>()
        deniedPermissions?.forEach {
            // After a denial, a false rationale flag is taken as "don't ask again"; a null list
            // yields an empty result.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                result.add(it)
            }
        }
        return result
    }

    internal fun joinDisplayNames(context: Context, permissions: MutableList<String>): String {
        // Removes one empty entry from the caller's list before mapping.
        permissions.remove("")
        // The LinkedHashSet merges permissions of one group and keeps first-seen order:
        // [READ_CONTACTS, WRITE_CONTACTS, CAMERA] gives the contacts name, then the camera name.
        val displayNames = permissions.mapTo(LinkedHashSet()) { getPermissionGroupName(context, it) }
        // A null join result becomes an empty string.
        return StringUtils.joinIterable(",", "", displayNames).orEmpty()
    }

    fun getPermissionGroupName(context: Context, permission: String): String {
        // Each case returns a localized group name; anything unmatched falls through to the log
        // and the fallback.
        when (permission) {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.CALL_PHONE,
            "com.android.voicemail.permission.ADD_VOICEMAIL"
            -> return context.getString(R.string.permission_group_phone)
            Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_WAP_PUSH
            -> return context.getString(R.string.permission_group_sms)
            Manifest.permission.CAMERA
            -> return context.getString(R.string.permission_group_camera)
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
            -> return context.getString(R.string.permission_group_storage)
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
            -> return context.getString(R.string.permission_group_location)
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
            -> return context.getString(R.string.permission_group_contacts)
            Manifest.permission.RECORD_AUDIO
            -> return context.getString(R.string.permission_group_microphone)
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
            -> return context.getString(R.string.permission_group_calendar)
            Manifest.permission.BODY_SENSORS
            -> return context.getString(R.string.permission_group_sensors)
        }
        Log.e("PermissionHelper", "undefined permission for display: $permission")
        // The fallback shows the bare name, so android.permission.NFC becomes NFC.
        return stripPrefix(permission)
    }

    fun stripPrefix(permission: String): String {
        return permission.replace("android.permission.", "")
    }

    fun openAppSettings(context: Context) {
        val intent = Intent().also {
            it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package: URI with this app's package name opens its application details screen.
            it.data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }
}
