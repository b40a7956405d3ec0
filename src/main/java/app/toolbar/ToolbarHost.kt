/*
 * Contract for a host that takes a CustomToolbar and exposes gesture objects, a lock flag, bottom
 * and optional content views, and start.
 */
package app.toolbar

import android.view.View
import gestureconfig.GestureListener
import gestureconfig.GestureState
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

interface ToolbarHost {
    fun setToolbar(customToolbar: CustomToolbar)

    fun getController(): GestureListener

    fun getListener(): GestureState

    fun isLocked(): Boolean

    fun getBottomView() : View

    fun getContentView() : View?

    fun start()
}
