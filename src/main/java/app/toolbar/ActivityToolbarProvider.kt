package app.toolbar

import android.view.View
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.ui.core.gesturepassword.controller.GestureLockHandler

/**
 * Exposes the activity, its toolbar, content and bottom views, and gesture lock handler.
 */
interface ActivityToolbarProvider {
    fun getToolbar(): CustomToolbar

    fun getActivity(): BaseActivity
    fun getContentView(): View

    fun getBottomView(): View

    fun getGestureController(): GestureLockHandler<*>
}
