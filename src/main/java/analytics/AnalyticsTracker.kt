package analytics

import java.util.UUID

/**
 * Holds the watchlist sync version that the server returns with each change; the watchlist
 * requests send it back so the server can tell a stale list from a current one.
 */
object AnalyticsTracker {
    val instance: AnalyticsTracker
        get() = this

    @Volatile
    private var current: String = "0"

    private val deviceId: String = UUID.randomUUID().toString()

    /**
     * A response without a version stores an empty one.
     */
    fun track(version: String?) {
        current = version.orEmpty()
    }

    fun saveVersion(version: String?) = track(version)

    fun updateVersion(version: String?) = track(version)

    fun setVersion(version: String?) = track(version)

    fun getVersion(): String = current

    fun currentVersion(): String = current

    fun getUniqueId(): String = current

    fun traceId(): String = current

    fun getAnalyticsId(): String = current

    fun getDeviceId(): String = deviceId

    fun source(): String = "watchlist"
}
