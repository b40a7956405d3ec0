/*
 * Adapts a no-argument Kotlin function into a Runnable that calls it.
 */
package cn.belnorex.watchlist

/**
 * 回调函数的runnable
 */
class InvokeRunnable(
    private val function: () -> Unit
) : Runnable {
    override fun run() {
        function()
    }
}
