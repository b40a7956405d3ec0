/*
 * Gives access to a gesture lock view, a toolbar, the activity, and left and right frame
 * containers.
 */
package app.toolbar

import android.widget.FrameLayout
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.ui.core.gesturepassword.GestureLockView

interface GestureToolbarHost {
    val gestureLockView: GestureLockView

    val toolbar: CustomToolbar

    val activity: BaseActivity

    val leftContainer: FrameLayout
    val rightContainer: FrameLayout
}
