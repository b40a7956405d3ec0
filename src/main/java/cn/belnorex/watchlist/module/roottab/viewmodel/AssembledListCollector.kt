/*
 * Folds each watchlist stock into three shared flags and a list of asset ids, so one pass over a
 * list records whether any stock is delayed, any is a US stock, and any is both.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlin.jvm.internal.Ref

internal class AssembledListCollector(
    private val hasDelay: Ref.BooleanRef,
    private val hasUsStock: Ref.BooleanRef,
    private val hasUsDelay: Ref.BooleanRef,
    private val uniqueList: MutableList<String>,
) : (WatchlistStock) -> Unit {
    override fun invoke(stock: WatchlistStock) {
        val endpointHasValue = stock.isDelay
        // A missing baInfo counts as not delayed, so the stock's own isDelay decides alone.
        val quoteInfoHasValue = stock.baInfo?.isDelayed ?: false
        val endpointUsStock =
            MarketHelper.isUsMarket(stock.marketCode)

        // Each flag is only ever raised, never cleared. Example: a delayed non-US stock, then an
        // undelayed US stock, leaves hasDelay and hasUsStock true and hasUsDelay false.
        if (!hasDelay.element) {
            hasDelay.element = endpointHasValue || quoteInfoHasValue
        }
        if (!hasUsStock.element) {
            hasUsStock.element = endpointUsStock
        }
        if (!hasUsDelay.element) {
            hasUsDelay.element =
                (endpointHasValue || quoteInfoHasValue) && endpointUsStock
        }
        // Every assetId is added as-is; no duplicate check is made here.
        uniqueList.add(stock.assetId)
    }
}
