/*
 * Checks the gesture password during auto login, but closes at once when the user is not logged in
 * or AppStateHolder is not in its active state. Otherwise VerificationStep runs the check with
 * this activity as both its view host and its result listener. Success, finish and an invalid-lock
 * outcome each reset AppStateHolder. Finish and invalid also post a different event type.
 */
package cn.belnorex.mine.view.gesture

import android.os.Bundle
import android.widget.FrameLayout
import app.activity.ActivityStackManager
import app.toolbar.GestureToolbarHost
import app.toolbar.ResultListener
import app.toolbar.ToolbarHost
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.AppStateHolder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.databinding.MineActivityGesturePwdBinding
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.ui.core.gesturepassword.GestureLockView
import com.alibaba.android.arouter.facade.annotation.Route
import events.EventBus
import events.TypeConfig
import gesture.flow.VerificationStep

/**
 * 自动登录时验证手势密码；未登录或无需校验时直接关闭页面。
 */
@Skinable
@Route(path = "/belnorex_mine/GestureAutoLoginVerifyActivity")
class GestureAutoLoginVerifyActivity : BaseViewBindingTranslucentActivity<MineActivityGesturePwdBinding>(),
        GestureToolbarHost, ResultListener<Any> {
    /**
     * Assigned only on the path where verification starts.
     */
    lateinit var gestureBusiness: ToolbarHost

    override val toolbar: CustomToolbar
        get() = binding.ctGesturePwd
    override val activity: BaseActivity
        get() = this

    /**
     * Resets the app state and tells subscribers that the gesture lock is no longer valid.
     */
    override fun onGestureInvalid() {
        AppStateHolder.resetState()
        EventBus.getInstance().post(TypeConfig("type_gesture_lock_invalid"))
    }

    override fun onFinish() {
        AppStateHolder.resetState()
        EventBus.getInstance().post(TypeConfig("type_default"))
    }

    /**
     * Back is swallowed while the step reports the lock as locked, so the check cannot be skipped.
     */
    override fun onBackPressed() {
        if (!gestureBusiness.isLocked()) {
            super.onBackPressed()
        }
    }
    /**
     * Cancelling sends the user to the home screen instead of returning to an earlier page.
     */
    override fun onCancel() {
        ActivityStackManager.getInstance().backToDesktop()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        val isLogin = MiddlewareManager.userProtocol.isLoggedIn()
        val isCheckStatus = AppStateHolder.isActiveState
        // Both conditions are needed. Losing either one ends the page before any gesture step is
        // created.
        if(!isLogin || !isCheckStatus) {
            Logs.wtf("close the gesture password auto login verification page, the reason is: isLogin = $isLogin, isCheckStatus = $isCheckStatus")
            finish()
            // Android requires super.onCreate even when the activity is finishing, so it is still
            // called before returning.
            super.onCreate(savedInstanceState)
            return
        }

        super.onCreate(savedInstanceState)

        // The key string selects the auto-login verification variant, and `this` receives the
        // outcome callbacks.
        gestureBusiness = VerificationStep(this, "key_gesture_pwd_verify_auto_login", this)
        gestureBusiness.start()
    }

    /**
     * A correct gesture clears the pending state and closes the page.
     */
    override fun onSuccess(result: Any) {
        AppStateHolder.resetState()
        finish()
    }

    override val gestureLockView: GestureLockView
        get() = binding.glvPwd
    override val leftContainer: FrameLayout
        get() = binding.flHeaderContainer
    override val rightContainer: FrameLayout
        get() = binding.flFooterContainer
}
