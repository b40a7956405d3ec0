/*
 * Handler set in place of a toast's internal handler by ToastInjector. It looks up the target's
 * private handleShow(IBinder) and handleHide once, then routes message 0 to handleShow with
 * msg.obj and 1 or 2 to handleHide. If lookup fails, the methods stay null and messages do
 * nothing.
 */
package cn.belnorex.middleware.widget

import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.view.WindowManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal class ToastProxyHandler(private val target: Any) : Handler() {
    private var showMethod: Method? = null
    private var hideMethod: Method? = null

    init {
        try {
            showMethod = target.javaClass.getDeclaredMethod("handleShow", IBinder::class.java)
            showMethod?.isAccessible = true
            hideMethod = target.javaClass.getDeclaredMethod("handleHide")
            hideMethod?.isAccessible = true
        } catch (e: Exception) { }
    }

    override fun handleMessage(msg: Message) {

        when (msg.what) {
            // Failures from show, including a rejected window token, are swallowed; nothing is
            // shown and no error surfaces.
            0 -> try {
                showMethod?.invoke(target, msg.obj)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: WindowManager.BadTokenException) { }
            1 -> try {
                hideMethod?.invoke(target)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
            2 -> try {
                hideMethod?.invoke(target)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }
    }
}
