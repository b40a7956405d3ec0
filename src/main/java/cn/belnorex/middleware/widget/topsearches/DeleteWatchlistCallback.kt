/*
 * Passes the delete result through to the wrapped callback unchanged.
 */
package cn.belnorex.middleware.widget.topsearches

internal class DeleteWatchlistCallback(private val callback: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback(p1)
    }
}
