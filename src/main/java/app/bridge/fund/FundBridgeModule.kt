/*
 * Exposes five watchlist and fund-portfolio operations to web pages through the Jockey bridge.
 * JsMethodAlias maps each JS method name to a method here, and that method passes the request
 * unchanged to a WatchlistJsBridge built on the same host contract.
 */
package app.bridge.fund

import app.host2.NewsPageHost
import app.jockey.JockeyRequest
import jockey.JockeyBase
import jsbridge.watchlist.WatchlistJsBridge
import org.json.JSONException
import webview.bridge.JsMethodAlias

class FundBridgeModule(hostContract: NewsPageHost) : JockeyBase(hostContract) {
    /**
     * Created once per module from the inherited mHostContract, so every call goes through this
     * one bridge instance.
     */
    private val fundStore = WatchlistJsBridge(mHostContract)

    @JsMethodAlias("getWatchList")
    @Throws(JSONException::class)
    fun getWatchList(payloads: JockeyRequest) {
        fundStore.getWatchlist(payloads)
    }

    @JsMethodAlias("modifyFundWatchList")
    fun modifyFundWatchList(payloads: JockeyRequest) {
        fundStore.modifyFundWatchlist(payloads)
    }

    @JsMethodAlias("addFundPortfolio")
    fun addFundPortfolio(payloads: JockeyRequest) {
        fundStore.addFundPortfolio(payloads)
    }

    @JsMethodAlias("cancelFundPortfolio")
    fun cancelFundPortfolio(payloads: JockeyRequest) {
        fundStore.cancelFundPortfolio(payloads)
    }

    @JsMethodAlias("getFundPortfolioList")
    @Throws(JSONException::class)
    fun getFundPortfolioList(payloads: JockeyRequest) {
        fundStore.getFundPortfolioList(payloads)
    }
}
