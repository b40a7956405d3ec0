package app.toolbar

import android.view.View
import app.gesture.GestureListener
import app.gesture.GestureState
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

/**
 * Host for a toolbar, gesture listener and state, and a lock flag.
 */
interface ToolbarHost {
    fun setToolbar(customToolbar: CustomToolbar)

    val controller2 : GestureListener

    val listener: GestureState

    fun isLocked(): Boolean

    fun getBottomView2() : View

    fun getContentView2() : View

    fun onDestroy()
}
