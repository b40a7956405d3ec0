package app.host

interface HostContract {

    /**
     * Returns null when no activity holder is available, so callers must check it.
     */
    fun getActivityHolder(): ActivityHolder?
    fun detach()
    fun addListener(listener: () -> Unit)
}
