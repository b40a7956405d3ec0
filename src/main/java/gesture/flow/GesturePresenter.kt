/*
 * Shared base for the gesture-password steps: on each start it passes the subclass's toolbar,
 * check executor and process listener to the lock controller, then swaps the subclass's views into
 * the host's left and right containers. Subclasses supply those pieces and call start again
 * whenever their inner stage changes, so the controller and views follow the current stage.
 */
package gesture.flow

import android.view.View
import app.toolbar.ActivityToolbarProvider
import app.toolbar.GestureToolbarHost
import app.toolbar.ToolbarHost
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.ui.core.gesturepassword.controller.GestureLockHandler

abstract class GesturePresenter(view: GestureToolbarHost): ToolbarHost, ActivityToolbarProvider {

    val host: GestureToolbarHost = view

    /**
     * Read once at construction, so host.gestureLockView must already be available when a subclass
     * is created.
     */
    override val gestureController: GestureLockHandler<*> = host.gestureLockView.controller

    private lateinit var mHeaderView: View

    private lateinit var mFooterView: View

    override val activity: BaseActivity
        get() = host.activity

    override val toolbar: CustomToolbar
        get() = host.toolbar

    override val footerView: View
        get() = mFooterView

    override val headerView: View
        get() = mHeaderView

    override fun start() {
        setToolbar(host.toolbar)
        gestureController.setCheckExecutor(getListener())
        gestureController.addLockProcessListener(getController())
        // Replace the previously shown header and footer with the current ones
        if (this::mHeaderView.isInitialized) {
            host.leftContainer.removeView(mHeaderView)
        }
        mHeaderView = getBottomView()
        host.leftContainer.addView(mHeaderView)
        if (this::mFooterView.isInitialized) {
            host.rightContainer.removeView(mFooterView)
        }
        // When the current stage has no content view, the old one is still removed and the right
        // container stays empty.
        val footer = getContentView()
        if (footer != null) {
            mFooterView = footer
            host.rightContainer.addView(mFooterView)
        }
    }
}
