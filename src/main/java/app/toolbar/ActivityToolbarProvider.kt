package app.toolbar

import android.view.View
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.ui.core.gesturepassword.controller.GestureLockHandler

/**
 * Exposes the activity, its toolbar, footer and header views, and gesture lock handler.
 */
interface ActivityToolbarProvider {
    val toolbar: CustomToolbar

    val activity: BaseActivity
    val footerView: View

    val headerView: View

    val gestureController: GestureLockHandler<*>
}
