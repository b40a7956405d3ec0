/*
 * A function object that forwards each throwable it receives unchanged to the onError callback.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

internal class PinWatchlistStockErrorHandler(
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        onError.invoke(it)
    }
}
