/*
 * Base activity that hides the soft keyboard when a touch-down lands outside the focused EditText,
 * and then passes the event on as usual. In onCreate, after the superclass has run, it hands its
 * window to WindowCallbackProvider for wrapping. On pause it clears the keep-screen-on state
 * through ScreenOnHelper, and on resume it restores that state. Skin application is routed to an
 * overridable hook that does nothing by default, and the activity returns itself as the host
 * activity.
 */
package cn.belnorex.middleware.base

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.window.proxy.WindowCallbackProvider
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.middleware.helper.ScreenOnHelper
import app.host.ActivityHolder
import app.skin.Skinnable

/**
 * BaseActivity for middleware
 */
open class MiddlewareBaseActivity : BaseActivity(), ActivityHolder, Skinnable {

    /**
     * 隐藏输入法
     *
     * @param token iBinder token
     */
    fun hideKeyboard(token: IBinder?) {
        //有窗口 token 时获取输入法框架并隐藏
        if (token != null) {
            val inputMethod = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            inputMethod.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 点击屏幕的位置是否在EditText外面
     *
     * @param view editText view
     * @param event event
     * @return true or false
     */
    fun isOutsideEditText(view: View?, event: MotionEvent): Boolean {
        // A null focus, or a focused view that is not an EditText, yields false, so the keyboard
        // is left as it is.
        if (view != null && view is EditText) {
            //获取组件左上角坐标，x，y
            val l = intArrayOf(0, 0)
            // The EditText's window position is tested against the event's coordinates. Example:
            // at (100,200) with size 300x50 the box is x 100..400 and y 200..250, so a tap at
            // (150,260) is outside. The comparisons are strict, so a tap exactly on an edge also
            // counts as outside.
            view.getLocationInWindow(l)
            val x = l[0]
            val y = l[1]
            //用editText高度+y,就是edittext的下限,x+width是edittext的左右边界
            val bottom = view.height + y
            val right = view.width + x
            //判断点击的位置在EditText里或者外面
            return !(event.x > x && event.x < right
                    && event.y > y && event.y < bottom)
        }
        return false
    }

    /**
     * 上下文分发事件
     *
     * @param event event
     * @return true or false
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only the view holding focus at touch-down is checked, and it may be null.
                    val view = currentFocus
                    if (isOutsideEditText(view, event)) {
                        hideKeyboard(view?.windowToken)
                    }
                }
            }
            // The event is still dispatched after the keyboard is hidden, so the tap reaches its
            // target.
            return super.dispatchTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return false
        }
    }

    /** Runs when a skin has been applied (applySkin); subclasses redraw what the skin changes. */
    open fun onEmptyHook() {

    }

    override fun applySkin() = onEmptyHook()

    /**
     * 将当前 Window 交给 WindowCallbackProvider 处理。
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowCallbackProvider = WindowCallbackProvider.getInstance()
        windowCallbackProvider.wrapWindowCallback(window)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are paired, so keep-screen-on is active only while the activity is in
        // the foreground.
        ScreenOnHelper.clearKeepScreenOn(window)
    }

    override fun onResume() {
        super.onResume()
        ScreenOnHelper.restoreKeepScreenOn(window)
    }

    override fun getHostActivity(): FragmentActivity {
        return this
    }
}
