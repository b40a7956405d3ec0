/*
 * Replaces a window's callback with a dynamic proxy whose WindowCallbackHandler reports touch
 * events and then forwards every call to the original callback. The provider is reached through a
 * lazily created shared instance.
 */
package app.window.proxy

import android.view.Window
import java.lang.reflect.Proxy

class WindowCallbackProvider {

    private object SingletonHolder {
        private val instance = WindowCallbackProvider()

        fun getInstance() = instance
    }

    fun wrapWindowCallback(window: Window) {
        // Throws NullPointerException if the window has no callback yet, so wrap only after one is
        // set.
        val originalCallback = window.callback!!
        val proxyHandler = WindowCallbackHandler(originalCallback)

        val proxyCallback = Proxy.newProxyInstance(
            Window.Callback::class.java.classLoader, arrayOf(Window.Callback::class.java), proxyHandler
        ) as Window.Callback
        window.callback = proxyCallback

    }

    companion object {

        @JvmStatic
        fun getInstance() = SingletonHolder.getInstance()

    }
}
