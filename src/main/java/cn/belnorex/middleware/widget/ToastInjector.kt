/*
 * On API 25 and lower, reflectively replaces the handler inside a Toast's private mTN object with
 * a ToastProxyHandler wrapping that object. On newer versions nothing changes, and any reflection
 * failure is logged and the toast left as is.
 */
package cn.belnorex.middleware.widget

import android.os.Build
import android.widget.Toast
import cn.belnorex.logger.Logs

internal object ToastInjector {
    fun injectProxy(toast: Toast) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            try {
                val mTNField = toast.javaClass.getDeclaredField("mTN")
                mTNField.isAccessible = true
                val mTN = mTNField[toast]
                if (mTN != null) {
                    val mHandlerField = mTN.javaClass.getDeclaredField("mHandler")
                    mHandlerField.isAccessible = true
                    mHandlerField[mTN] = ToastProxyHandler(mTN)
                }
            } catch (e: Exception) {
                Logs.error("inject toast proxy tn failed, the error = $e")
            }
        }
    }
}
