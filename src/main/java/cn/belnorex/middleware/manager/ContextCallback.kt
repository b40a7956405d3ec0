/*
 * Callback interface through which an Android Context is handed over once it is available.
 */
package cn.belnorex.middleware.manager

import android.content.Context

/**
 * 回调
 */
interface ContextCallback {
    fun onContextAvailable(context: Context)
}
