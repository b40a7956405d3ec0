/*
 * Resolves the debug-panel operator once by reflection and forwards prepareSpFile to it.
 */
package app.debugpanel

import android.content.Context

object DebugPanelProvider {

    /**
     * Any Throwable during lookup, such as a missing class or a failed cast, selects the no-op
     * operator.
     */
    private val operator: DebugPanelOperator = try {
        val clazz = Class.forName("cn.belnorex.debugpanel.DebugPanelOperatorImpl")
        val field = clazz.getDeclaredField("INSTANCE")
        field.get(null) as DebugPanelOperator
    } catch (e: Throwable) {
        DebugPanelOperator.NoOpDebugPanelOperator
    }

    @JvmStatic
    fun prepareSpFile(applicationContext: Context, spFileName: String?) = operator.prepareSpFile(applicationContext, spFileName)
}
