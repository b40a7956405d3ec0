/*
 * Invoking it calls the stored trade callback with the grey-market flag fixed at construction.
 */
package cn.belnorex.stock.helper

internal class BottomButtonTradeAction(
    private val toTradeAction: (Boolean) -> Unit,
    private val isGreyMarketTrade: Boolean,
) : () -> Unit {
    override fun invoke() {
        toTradeAction(isGreyMarketTrade)
    }
}
