package app.window.proxy

import cn.belnorex.middleware.manager.ActivityMonitor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class WindowCallbackHandler(private val callback: Any) : InvocationHandler {

    // Reports touch activity, then forwards every call to the original window callback.
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        // Every touch is reported before the event is forwarded, whatever the original returns.
        if ("dispatchTouchEvent" == method?.name) {
            ActivityMonitor.getInstance().updateActivityState(true)
        }
        // Null args (no-parameter methods) become an empty array; the original's return value is
        // passed back unchanged.
        return method?.invoke(callback, *(args ?: arrayOfNulls<Any>(0)))
    }
}
