/*
 * Hosts permission requests for activities that use the platform fragment manager. Subscribing to
 * the returned request runs requestIfNeeded, which stores the dispatcher and then calls
 * requestPermissions. The system's answer arrives in onRequestPermissionsResult and goes to
 * dispatchResult.
 */
package cn.belnorex.utils.android.permission

import android.annotation.TargetApi
import android.app.Fragment
import android.os.Build

import androidx.annotation.NonNull

@Suppress("DEPRECATION")
class PermissionExecuteFragment : Fragment() {

    init {
        // Keeps the same fragment instance across configuration changes.
        retainInstance = true
    }

    fun askPermissions(requestCode: Int, @NonNull vararg permissions: String): PermissionRequest<Unit> {
        return PermissionRequest.create { dispatcher ->
            requestIfNeeded(activity, {
                requestPermissions(permissions, requestCode)
            }, permissions, requestCode, dispatcher)
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        dispatchResult(activity, requestCode, permissions, grantResults)
    }

}
