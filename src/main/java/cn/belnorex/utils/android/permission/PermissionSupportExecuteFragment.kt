/*
 * AndroidX counterpart of PermissionExecuteFragment for FragmentActivity hosts; subscribing runs
 * requestIfNeeded, and the system's answer in onRequestPermissionsResult goes to dispatchResult.
 */
package cn.belnorex.utils.android.permission

import android.annotation.TargetApi
import android.os.Build

import androidx.annotation.NonNull
import androidx.fragment.app.Fragment

class PermissionSupportExecuteFragment : Fragment() {

    init {
        retainInstance = true
    }

    fun askPermissions(requestCode: Int, @NonNull vararg permissions: String): PermissionRequest<Unit> {
        return PermissionRequest.create { dispatcher ->
            requestIfNeeded(context, {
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
