package singleton

import app.debugpanel.DevSwitchProvider

/**
 * The debug switches behind DebugSwitch, as the debug panel sets them (DevSwitchProvider): without the panel
 * every switch is off.
 */
open class BiometricsManagerHolder {

    /** Loads the debug panel's switches in this process. */
    fun init() {
        DevSwitchProvider.instance
    }

    fun isEnabled(): Boolean = DevSwitchProvider.isDevSwitchEnabled

    fun isDebugMode(): Boolean = DevSwitchProvider.isDevModeEnabled

    fun isDebugEnabled(): Boolean = DevSwitchProvider.isDevLogEnabled

    /** The newer API variants (temporary-key registration) are a dev-mode switch. */
    fun isNewApiEnabled(): Boolean = DevSwitchProvider.isDevModeEnabled

    fun useNewApiTmpKeyRequest(): Boolean = isNewApiEnabled()

    /** The loop state the panel saved, as JSON; empty without the panel. */
    fun getLoopJson(): String = ""
}
