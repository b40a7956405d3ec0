/*
 * Starts an activity for a result through a headless fragment, found by tag in the activity's
 * fragment manager or added if missing, and returns an ActivityResultCall. The top-level requests
 * map is shared by every activity: an observed call stores its dispatcher there under a random
 * request code, and the fragment removes it when the result arrives. A FragmentActivity always
 * goes through the support fragment manager, and any other activity uses the platform one.
 * ActivityResultHelper only forwards to these extension functions.
 */
package cn.belnorex.utils.android.activityresult

import android.app.Activity
import android.app.FragmentManager
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.util.LinkedHashMap
import androidx.fragment.app.FragmentManager as FragmentManagerCompat

// Store the current request, and when called back, the corresponding data will be obtained according to the passed requestCode
// The current app requestCode to be registered should be unique for the entire application, so static
val requests = LinkedHashMap<Int, ActivityResultDispatcher<Intent>>()

/**
 * 获取Fragment
 */
internal val FragmentManager.executeFragment: ActivityResultExecuteFragment get() {
    var fragment = findFragmentByTag("ActivityResultHelper_ActivityResultExecuteFragment_Tag")
    if (fragment is ActivityResultExecuteFragment)
        return fragment

    // commitNowAllowingStateLoss attaches the fragment synchronously, so the returned fragment can
    // call startActivityForResult at once, and it commits even after the activity's state has been
    // saved.
    fragment = ActivityResultExecuteFragment()
    beginTransaction()
        .add(fragment, "ActivityResultHelper_ActivityResultExecuteFragment_Tag")
        .commitNowAllowingStateLoss()
    return fragment
}

/**
 * 获取Support Fragment
 */
internal val FragmentManagerCompat.executeFragment: ActivityResultSupportExecuteFragment get() {
    var fragment = findFragmentByTag("ActivityResultHelper_ActivityResultExecuteFragment_Tag")
    if (fragment is ActivityResultSupportExecuteFragment)
        return fragment

    fragment = ActivityResultSupportExecuteFragment()
    beginTransaction()
        .add(fragment, "ActivityResultHelper_ActivityResultExecuteFragment_Tag")
        .commitNowAllowingStateLoss()
    return fragment
}

/**
 * 启动Activity并注册回调，获取Activity的返回结果
 */
fun <A : Activity> A.startActivityForResult(intent: Intent, options: Bundle? = null): ActivityResultCall<Intent> {
    // A FragmentActivity is sent to the support path, so the platform fragment manager below is
    // used only for other activities.
    if(this is FragmentActivity) return this.startSupportActivityForResult(intent, options)

    // The code is only checked against keys already in requests; it is stored there only once the
    // returned call is observed.
    val requestCode = RequestCodeGenerator.nextRequestCode(requests)  //获取RequestCode，将保存的请求与该RequestCode对应的Call放入到requests中
    return fragmentManager.executeFragment.launch(requestCode, intent, options)
}

/**
 * 启动SupportActivity并注册回调，获取Activity的返回结果
 */
fun <A : FragmentActivity> A.startSupportActivityForResult(intent: Intent, options: Bundle? = null): ActivityResultCall<Intent> {
    val requestCode = RequestCodeGenerator.nextRequestCode(requests)
    return supportFragmentManager.executeFragment.launch(requestCode, intent, options)
}

/**
 * The starts above for callers that name the helper: ActivityResultHelper.startForResult(activity, intent).
 */
object ActivityResultHelper {
    fun startActivityForResult(activity: Activity, intent: Intent, options: Bundle? = null): ActivityResultCall<Intent> =
        activity.startActivityForResult(intent, options)

    fun startSupportActivityForResult(activity: FragmentActivity, intent: Intent, options: Bundle? = null): ActivityResultCall<Intent> =
        activity.startSupportActivityForResult(intent, options)

    fun startForResult(activity: Activity, intent: Intent): ActivityResultCall<Intent> = activity.startActivityForResult(intent)
}
