package notification

/**
 * The user's notification settings as the app last read them: whether notifications are on, and
 * whether news tips open their H5 page. Both start on.
 */
class NotificationCache(
    var enabled: Boolean = true,
    var tipEnabled: Boolean = true
) {
    fun isEnabled(): Boolean = enabled

    companion object {
        private val instance = NotificationCache()

        @JvmStatic
        fun getInstance(): NotificationCache = instance

        @JvmStatic
        fun createDefault(): NotificationCache = instance
    }
}
