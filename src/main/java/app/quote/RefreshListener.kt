/*
 * Single-method callback invoked when a refresh is requested.
 */
package app.quote

interface RefreshListener {
    fun onRefresh()
}
