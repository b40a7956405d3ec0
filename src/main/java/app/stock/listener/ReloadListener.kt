package app.stock.listener

/**
 * Asked to load a section's data again, e.g. after its failed view was tapped.
 */
interface ReloadListener {
    fun onReload()
}
