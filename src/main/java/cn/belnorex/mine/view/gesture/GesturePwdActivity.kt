/*
 * Hosts a gesture password flow whose step is chosen from the launching intent. The business type,
 * defaulting to "verification", and an optional sub-type go to GestureStepFactory, and the step it
 * returns is started once super.onCreate has run. The binding's toolbar, lock view and header and
 * footer containers are exposed through GestureToolbarHost for the step to use.
 */
package cn.belnorex.mine.view.gesture

import android.os.Bundle
import android.widget.FrameLayout
import app.toolbar.GestureToolbarHost
import app.toolbar.ToolbarHost
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.mine.databinding.MineActivityGesturePwdBinding
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.ui.core.gesturepassword.GestureLockView
import com.alibaba.android.arouter.facade.annotation.Route
import gesture.flow.GestureStepFactory

@Skinable
@Route(path = "/belnorex_mine/GesturePwdActivity")
class GesturePwdActivity : BaseViewBindingTranslucentActivity<MineActivityGesturePwdBinding>(), GestureToolbarHost {

    /**
     * Set in onCreate. onBackPressed reads it to block back while the step reports the lock as
     * locked.
     */
    lateinit var gestureBusiness: ToolbarHost
    override val toolbar: CustomToolbar
        get() = binding.ctGesturePwd
    override val activity: BaseActivity
        get() = this

    override fun onBackPressed() {
        if (!gestureBusiness.isLocked()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val businessType = intent.getStringExtra("key_gesture_pwd_business_type") ?: "verification"
        // May be null. It is passed to the factory as it is.
        val businessSubType = intent.getStringExtra("key_gesture_pwd_business_sub_type")
        // Starting the step straight away begins the gesture flow on first display.
        gestureBusiness = GestureStepFactory.createStep(this, businessType, businessSubType)
        gestureBusiness.start()
    }

    override val gestureLockView: GestureLockView
        get() = binding.glvPwd
    override val leftContainer: FrameLayout
        get() = binding.flHeaderContainer
    override val rightContainer: FrameLayout
        get() = binding.flFooterContainer
}
