/*
 * Adapts an error callback into a function object that passes each throwable on unchanged.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

class TopStockErrorForwarder(
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError.invoke(it)
    }
}
