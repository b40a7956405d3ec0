/*
 * Runs the permission flow shared by both fragment kinds. An extension on the activity picks a
 * fragment and an unused request code. On subscription, requestIfNeeded either reports success at
 * once or stores the dispatcher in pendingRequests under that code and asks the system. When a
 * fragment receives the answer, dispatchResult takes the entry out and reports success, or passes
 * the denied list to onDenied. Without an onDenied handler, showDeniedDialog offers the app
 * settings or shows a toast.
 */
@file:JvmName("PermissionHelper")

package cn.belnorex.utils.android.permission

import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.util.R

/*
 * 权限申请，工具类；
 */

//申请权限的请求码，订阅的回调
private val pendingRequests = LinkedHashMap<Int, PermissionDispatcher<Unit>>()

/**
 * 分发权限申请回调
 **/
fun dispatchResult(activity: Activity?, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    dispatchResult2(activity, requestCode, permissions, grantResults)
}

/**
 * 请求权限；如果有权限
 */
fun requestIfNeeded(context: Context?, performRequest: () -> Unit, permissions: Array<out String>, requestCode: Int, dispatcher: PermissionDispatcher<Unit>) {
    requestIfNeeded2(context, performRequest, permissions, requestCode, dispatcher)
}

/**
 * 是否有权限
 */
private fun hasPermissions(context: Context?, vararg permission: String): Boolean {
    // A null context reports false, so the request still goes to the system; an empty permission
    // list reports true, so success fires at once.
    if (context != null) {
        for (p in permission) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * 返回权限相关的 Fragment
 */
private fun getPermissionFragment(manager: FragmentManager): PermissionExecuteFragment {
    // Both fragment kinds use the same tag. If the tag holds the other type, as? yields null and a
    // new fragment is added.
    var permissionFragment = manager.findFragmentByTag("PermissionHelper_PermissionExecuteFragment_Tag") as? PermissionExecuteFragment
    // commitNow adds the fragment synchronously, so requestPermissions can be called on it right
    // away; the AllowingStateLoss variant also runs after state is saved.
    if (permissionFragment == null) {
        permissionFragment = PermissionExecuteFragment()
        manager.beginTransaction().add(permissionFragment, "PermissionHelper_PermissionExecuteFragment_Tag").commitNowAllowingStateLoss()
    }
    return permissionFragment
}

/**
 * 返回 Support包的权限相关的Fragment
 */
private fun getSupportPermissionFragment(manager: androidx.fragment.app.FragmentManager): PermissionSupportExecuteFragment {
    // Same lookup-or-add as getPermissionFragment, on the AndroidX manager.
    var permissionFragment = manager.findFragmentByTag("PermissionHelper_PermissionExecuteFragment_Tag") as? PermissionSupportExecuteFragment
    if (permissionFragment == null) {
        permissionFragment = PermissionSupportExecuteFragment()
        manager.beginTransaction().add(permissionFragment, "PermissionHelper_PermissionExecuteFragment_Tag").commitNowAllowingStateLoss()
    }
    return permissionFragment
}


/**
 * 分发权限请求结果
 */
private fun dispatchResult2(activity: Activity?, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    // Removing the entry delivers each result at most once; unknown or already handled codes
    // return silently.
    val pendingRequest = pendingRequests.remove(requestCode) ?: return
    // Both arrays empty means the request was interrupted; it is reported as a denial with an
    // empty list.
    if (permissions.isEmpty() && grantResults.isEmpty()) {//取消
        if (!pendingRequest.dispatchDenied(emptyList())) {//未回调
            showDenied(activity, emptyList())
        }
    } else {
        //判断权限，给出未获得的权限列表
        val list = grantResults.toList().mapIndexedNotNull { index, value -> if (value != PackageManager.PERMISSION_GRANTED) permissions[index] else null }
        if (list.isEmpty()) {
            //没有拒绝的权限，走订阅，成功的回调
            pendingRequest.dispatchSuccess(Unit)
            return
        }
        if (!pendingRequest.dispatchDenied(list)) {
            //未回调
            showDenied(activity, list)
        }
    }
}

/**
 * 显示拒绝提示窗
 */
private fun showDenied(activity: Activity?, list: List<String>) {
    // A null activity, as for a detached fragment, skips the fallback UI.
    if (activity != null) {
        showDeniedDialog(activity, list)
    }
}

/**
 * 显示是否拒绝的对话框
 */
fun showDeniedDialog(activity: Activity, deniedPermissions: List<String>, actionDone: (() -> Unit)? = null) {
    // An empty list can't be checked for "don't ask again", so it goes straight to actionDone, or
    // to a toast when actionDone is null; invoking a non-null actionDone yields Unit, which skips
    // the toast.
    if (deniedPermissions.isEmpty()) {
        actionDone?.invoke() ?: Toast.makeText(activity, R.string.permission_denied_toast, Toast.LENGTH_SHORT).show()
    } else {
        val permyDenied = PermissionUtils.filterPermanentlyDenied(activity, deniedPermissions)
        // The settings dialog appears only when every denied permission is permanently denied; for
        // example, two denied with one permanent gives 1 < 2 and takes the toast branch.
        if (permyDenied.size >= deniedPermissions.size) {
            //被勾选了 "不再提示"
            AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle(R.string.permission_dialog_title)
                    .setMessage(activity.getString(R.string.permission_dialog_message, PermissionUtils.joinDisplayNames(activity, permyDenied)))
                    .setPositiveButton(R.string.permission_dialog_positive) { _, _ ->
                        //打开设置
                        PermissionUtils.openAppSettings(activity)
                    }
                    .setNegativeButton(R.string.permission_dialog_negative, if (actionDone != null) DialogInterface.OnClickListener { _, _ -> actionDone.invoke() } else null)
                    .show()
        } else {
            actionDone?.invoke() ?: Toast.makeText(activity, R.string.permission_denied_toast, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * 请求权限 当前是否已有权限
 */
private fun requestIfNeeded2(context: Context?, performRequest: () -> Unit, permissions: Array<out String>, requestCode: Int, dispatcher: PermissionDispatcher<Unit>) {
    // The dispatcher is stored before performRequest so the result callback finds it under
    // requestCode; an entry already under that code is replaced.
    if (!hasPermissions(context, *permissions)) {
        pendingRequests[requestCode] = dispatcher
        performRequest.invoke()
    } else {
        dispatcher.dispatchSuccess(Unit)
    }
}

/**
 * 申请权限(Activity)
 */
fun <F : Activity> F.askPermissions(vararg permission: String): PermissionRequest<Unit> {
    // FragmentActivity hosts go to the AndroidX fragment; others use the platform fragment
    // manager.
    if (this is FragmentActivity) {
        return askSupportPermissions(*permission)
    }
    // The code is chosen now but stored in pendingRequests only when the request is subscribed and
    // a permission is missing.
    val requestCode = PermissionUtils.nextRequestCode(pendingRequests)
    return getPermissionFragment(fragmentManager).askPermissions(requestCode, *permission)
}

/**
 * 申请权限(FragmentActivity)
 */
fun <F : FragmentActivity> F.askSupportPermissions(vararg permission: String): PermissionRequest<Unit> {
    val requestCode = PermissionUtils.nextRequestCode(pendingRequests)
    return getSupportPermissionFragment(supportFragmentManager).askPermissions(requestCode, *permission)
}
