/*
 * Callback that forwards each Throwable unchanged to the wrapped onError function.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

private class EndWatchlistStockErrorCallback(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError.invoke(it)
    }
}
