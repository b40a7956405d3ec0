/*
 * Contract for a view that accepts a no-argument callback through setOnRefresh.
 */
package app.stock.view

interface Refreshable {
    fun setOnRefresh(onRefresh: () -> Unit)
}
