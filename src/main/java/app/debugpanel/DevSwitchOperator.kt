package app.debugpanel

/**
 * The debug panel's switches, as DevSwitchProvider loads them by reflection.
 */
interface DevSwitchOperator {

    fun isDevSwitchEnabled(): Boolean

    fun isDevModeEnabled(): Boolean

    fun isDevLogEnabled(): Boolean

    /**
     * Fallback when no real implementation can be loaded: every switch is off.
     */
    object NoOpDevSwitchOperator : DevSwitchOperator {
        override fun isDevSwitchEnabled() = false
        override fun isDevModeEnabled() = false
        override fun isDevLogEnabled() = false
    }
}
