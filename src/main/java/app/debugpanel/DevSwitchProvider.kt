/*
 * Loads a DevSwitchOperator once by reflection, or the no-op operator on any failure, and exposes
 * its switch queries as properties.
 */
package app.debugpanel

object DevSwitchProvider {

    private val devSwitch: DevSwitchOperator = try {
        val clazz = Class.forName("cn.belnorex.debugpanel.DevSwitchOperatorImpl")
        val field = clazz.getDeclaredField("INSTANCE")
        field.get(null) as DevSwitchOperator
    } catch (e: Throwable) {
        DevSwitchOperator.NoOpDevSwitchOperator
    }

    val instance: DevSwitchOperator get() = devSwitch

    val isDevSwitchEnabled: Boolean get() = devSwitch.isDevSwitchEnabled()
    val isDevModeEnabled: Boolean get() = devSwitch.isDevModeEnabled()
    val isDevLogEnabled: Boolean get() = devSwitch.isDevLogEnabled()

    /**
     * Both isEnabled and isDebug report the dev-switch flag, not dev mode.
     */
    fun isEnabled(): Boolean = isDevSwitchEnabled
    fun isDebug(): Boolean = isDevSwitchEnabled
}
