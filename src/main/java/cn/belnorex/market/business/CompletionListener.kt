/*
 * Declares a hook that takes a block to run once work is done.
 */
package cn.belnorex.market.business

interface CompletionListener {

    /**
     * 完成后执行 onDone
     */
    fun runWhenDone(onDone: () -> Unit)
}
