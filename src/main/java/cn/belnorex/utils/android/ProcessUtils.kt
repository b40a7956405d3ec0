package cn.belnorex.utils.android

import android.app.ActivityManager
import android.content.Context

object ProcessUtils {

    /** The name of the running process with this pid, or null when the system lists none. */
    @JvmStatic
    fun getProcessName(context: Context, pid: Int): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
