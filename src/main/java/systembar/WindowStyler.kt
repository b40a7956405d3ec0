package systembar

import android.view.Window
import android.view.WindowManager

/**
 * Gives dialog windows the app's system-bar handling: the window draws its own bar backgrounds.
 */
class WindowStyler private constructor() {

    fun applyTo(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    companion object {
        private val styler by lazy { WindowStyler() }

        @JvmStatic
        fun getInstance(): WindowStyler = styler
    }
}
