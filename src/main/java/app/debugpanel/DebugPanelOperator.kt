/*
 * Defines the debug-panel hook that prepares a named prefs file, with a no-op fallback.
 */
package app.debugpanel

import android.content.Context

interface DebugPanelOperator {

    fun prepareSpFile(applicationContext: Context, spFileName: String?)

    object NoOpDebugPanelOperator : DebugPanelOperator {
        override fun prepareSpFile(applicationContext: Context, spFileName: String?) = Unit
    }
}
