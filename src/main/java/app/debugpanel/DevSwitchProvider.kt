package app.debugpanel

object DevSwitchProvider {

    /**
     * Same reflective lookup. If it fails, every answer comes from NoOpDevSwitchOperator.
     */
    private val devSwitch: DevSwitchOperator = try {
        val clazz = Class.forName("cn.belnorex.debugpanel.DevSwitchOperatorImpl")
        val field = clazz.getDeclaredField("INSTANCE")
        field.get(null) as DevSwitchOperator
    } catch (e: Throwable) {
        DevSwitchOperator.NoOpDevSwitchOperator
    }

    fun isDevSwitchEnabled(): Boolean = devSwitch.isDevSwitchEnabled()
    fun isDevModeEnabled(): Boolean = devSwitch.isDevModeEnabled()
    fun isDevLogEnabled(): Boolean = devSwitch.isDevLogEnabled()
}
