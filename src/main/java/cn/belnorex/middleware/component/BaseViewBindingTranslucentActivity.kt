/*
 * Inflates a view binding in onCreate, then applies two overridable switches: FLAG_SECURE to block
 * screenshots, and edge-to-edge drawing tinted with the page's own background color. Subclasses
 * read views through binding once super.onCreate has returned. onEmptyHook repeats the color
 * lookup, but only after isInitialized has been set.
 */
package cn.belnorex.middleware.component

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import bindings.ViewBindingHolder
import cn.belnorex.middleware.base.MiddlewareBaseActivity
import platform.WindowInsetsHelper

abstract class BaseViewBindingTranslucentActivity<VB : ViewBinding> : MiddlewareBaseActivity() {

    /** 是否已在onCreate中完成视图绑定 */
    private var isInitialized = false

    private val viewBindingHolder = ViewBindingHolder<VB>()

    /**
     * Delegates to the holder, which onViewBind fills during onCreate, so subclasses must call
     * super.onCreate before reading it.
     */
    open val binding: VB
        get() = viewBindingHolder.get()

    /**
     * 安全模式，防止截屏录屏
     */
    open fun isSecure(): Boolean {
        return false
    }

    /**
     * 是否开启沉浸状态栏
     */
    open fun isImmersiveStatusBar(): Boolean {
        return true
    }

    /**
     * 将当前页面绑定到ViewBinding，返回根视图
     */
    open fun Activity.onViewBind(): View {
        // Binds the receiver Activity; onCreate ignores the returned root view.
        return viewBindingHolder.bind(this)
    }

    override fun onEmptyHook() {
        super.onEmptyHook()
        // The isInitialized guard keeps this from reading the content view before onCreate has
        // bound it.
        if (isInitialized && isImmersiveStatusBar()) {
            resolveBackgroundColor().let { backgroundColor ->
                WindowInsetsHelper.enableEdgeToEdge(this, backgroundColor)
            }
        }
    }

    /**
     * 取内容区第一个子视图（没有时取decorView）的背景色
     */
    open fun resolveBackgroundColor(): Int {
        val decorView = this.window.decorView
        // getChildAt(0) returns null when the content container is empty, and the safe cast gives
        // null when it is not a ViewGroup; either way the decor view's color is used.
        val contentView = (decorView.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            ?: decorView
        return WindowInsetsHelper.getBackgroundColor(contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onViewBind()
        isInitialized = true
        if (isSecure()) {
            this.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // 沉浸式状态栏
        if (isImmersiveStatusBar()) {
            this.resolveBackgroundColor().let { backgroundColor ->
                WindowInsetsHelper.enableEdgeToEdge(this, backgroundColor)
                // Navigation insets are applied only here; onEmptyHook repeats just the
                // edge-to-edge call.
                WindowInsetsHelper.applyNavigationInsets(this.window)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isSecure()) {
            this.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
