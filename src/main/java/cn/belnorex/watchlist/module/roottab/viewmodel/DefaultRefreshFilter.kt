/*
 * Refresh filter that accepts every market, code and currency without checking them.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

internal object DefaultRefreshFilter : (String, String, String) -> Boolean {

    override fun invoke(market: String, code: String, currency: String) = true
}
