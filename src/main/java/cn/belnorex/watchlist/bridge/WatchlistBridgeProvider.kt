/*
 * Answers three JavaScript bridge calls about the watchlist by reading from or writing to
 * MiddlewareManager.newWatchlistProvider and replying on the same JockeyPayloads with a JSON
 * object built from an entity through JsonUtil. queryWatchlist splits the provider's entries into
 * stocks and funds. The two modify methods parse the request data, choose add or remove from its
 * action field and respond from inside the provider's callback. Both modify paths reply with the
 * fund response type and the same codes: 0 on success and 1 on failure, where only a failed
 * removal carries a message string read through the host context.
 */
package cn.belnorex.watchlist.bridge

import bridgehost.BridgeHost
import cn.belnorex.base.utils.JsonUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.bridge.entity.FundEntity
import cn.belnorex.watchlist.bridge.entity.ModifyFundWatchListEntity
import cn.belnorex.watchlist.bridge.entity.ModifyFundWatchListResponse
import cn.belnorex.watchlist.bridge.entity.ModifyStockWatchListEntity
import cn.belnorex.watchlist.bridge.entity.StockEntity
import cn.belnorex.watchlist.bridge.entity.WatchListEntity
import jsbridge.JockeyPayloads
import org.json.JSONObject

/**
 * The host contract is used only to reach a context for the removal error string. All watchlist
 * data goes through MiddlewareManager.
 */
class WatchlistBridgeProvider(
    /** 宿主接口 */
    private val mHostContract: BridgeHost
) {

    /**
     * Each entry is a triple whose first item selects the kind, whose second supplies the stock
     * fields and whose third supplies a fund productId. Entries whose kind is neither "stock" nor
     * "fund" are dropped. A missing field becomes an empty string rather than skipping the entry,
     * so a "stock" entry with a null second item still yields a StockEntity with three empty
     * fields.
     */
    fun queryWatchlist(payloads: JockeyPayloads) {
        val fundList: ArrayList<FundEntity> = arrayListOf()
        val stockList: ArrayList<StockEntity> = arrayListOf()
        Logs.logWriter.info("watchlist js bridge provider get watchlist")
        val watchList = MiddlewareManager.newWatchlistProvider.getWatchlist()
        watchList.forEach {
            if (it.first == "stock") {
                stockList.add(
                    StockEntity(
                        marketCode = it.second?.marketCode ?: "",
                        stockCode = it.second?.stockCode ?: "",
                        stockType = it.second?.stockType ?: ""
                    )
                )
            } else if (it.first == "fund") {
                fundList.add(FundEntity(id = it.third?.productId ?: ""))
            }
        }
        Logs.logWriter.info("stock list size = ${stockList.size}, fund list size = ${fundList.size}")
        // The entity is serialized to a JSON string and wrapped in a JSONObject. The reply is sent
        // once, even when both lists are empty.
        payloads.respond(
            JSONObject(
                JsonUtil.toJson(
                    WatchListEntity(
                        stockList = stockList,
                        fundList = fundList
                    )
                )
            )
        )
    }

    /**
     * If ids is null, nothing is logged and no reply is sent. An action other than "add" or
     * "remove" also gets no reply. For example, action "add" with ids ["a","b"] logs size = 2 and
     * answers once, from the callback.
     */
    fun modifyFundWatchList(payloads: JockeyPayloads) {
        Logs.logWriter.info("watchlist js bridge provider modify fund watchlist")
        val fundWatchListEntity =
            JsonUtil.fromJson<ModifyFundWatchListEntity>(
                payloads.data().toString(),
                ModifyFundWatchListEntity::class.java
            )
        fundWatchListEntity.ids?.let {
            val fundIds = it.toList()
            Logs.logWriter.info("modify operation is ${fundWatchListEntity.action}, size = ${fundIds.size}, list = $fundIds")
            if (fundWatchListEntity.action == "add") {
                // Passes listOf("1") and true along with the ids. The reply is sent from the
                // callback, so the page hears back only when the provider calls it.
                MiddlewareManager.newWatchlistProvider.addToWatchlist(listOf("1"), fundIds.map { id -> id }, true) {
                    // code 0 is sent only when the provider reports success.
                    if (it) {
                        payloads.respond(
                            JSONObject(
                                JsonUtil.toJson(
                                    ModifyFundWatchListResponse(code = 0)
                                )
                            )
                        )
                    } else {
                        // A failed addition sends code 1 with an empty errMsg, unlike a failed
                        // removal.
                        payloads.respond(
                            JSONObject(
                                JsonUtil.toJson(
                                    ModifyFundWatchListResponse(code = 1, errMsg = "")
                                )
                            )
                        )
                    }
                }
            }

            // A removal that fails answers with code 1 and a localized message, so the page
            // can show it as a toast.
            if (fundWatchListEntity.action == "remove") {
                MiddlewareManager.newWatchlistProvider.removeFromWatchlist("1", fundIds.map { id -> id }) {
                    if (it) {
                        payloads.respond(
                            JSONObject(
                                JsonUtil.toJson(
                                    ModifyFundWatchListResponse(code = 0)
                                )
                            )
                        )
                    } else {
                        // The string is looked up only in the failure branch, from the host
                        // context reached through mHostContract when the callback runs.
                        val toastText = mHostContract.getHost().getHostContext()
                            .getString(WatchlistStrings.cannotRemovedWatchlist)
                        payloads.respond(
                            JSONObject(
                                JsonUtil.toJson(
                                    ModifyFundWatchListResponse(
                                        code = 1,
                                        errMsg = toastText
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Same flow as the fund method, but the payload's list holds stock items and only each item's
     * stockCode reaches the provider. A null list or an unknown action produces no reply.
     */
    fun modifyStockWatchList(payloads: JockeyPayloads) {
        Logs.logWriter.info("watchlist js bridge provider modify stock watchlist")
        val stockWatchListEntity = JsonUtil.fromJson<ModifyStockWatchListEntity>(
            payloads.data().toString(), ModifyStockWatchListEntity::class.java
        )
        stockWatchListEntity.list?.let {
            val stockList = it.toList()
            Logs.logWriter.info("modify operation is ${stockWatchListEntity.action}, size = ${stockList.size}, list = $stockList")
            if (stockWatchListEntity.action == "add") {
                MiddlewareManager.newWatchlistProvider.addToWatchlist(listOf("1"),
                    stockList.map { stock -> stock.stockCode }, true) {
                    if (it) {
                        // Replies with ModifyFundWatchListResponse, so the stock and fund calls
                        // answer with the same JSON shape.
                        payloads.respond(
                            JSONObject(
                                JsonUtil.toJson(
                                    ModifyFundWatchListResponse(code = 0)
                                )
                            )
                        )
                    } else {
                        payloads.respond(
                            JSONObject(
                                JsonUtil.toJson(
                                    ModifyFundWatchListResponse(code = 1, errMsg = "")
                                )
                            )
                        )
                    }
                }
            }
            if (stockWatchListEntity.action == "remove") {
                MiddlewareManager.newWatchlistProvider.removeFromWatchlist(
                    "1",
                    stockList.map { stock -> stock.stockCode }) {
                    if (it) {
                        payloads.respond(
                            JSONObject(
                                JsonUtil.toJson(
                                    ModifyFundWatchListResponse(code = 0)
                                )
                            )
                        )
                    } else {
                        // Same message as a failed fund removal.
                        val toastText = mHostContract.getHost().getHostContext()
                            .getString(WatchlistStrings.cannotRemovedWatchlist)
                        payloads.respond(
                            JSONObject(
                                JsonUtil.toJson(
                                    ModifyFundWatchListResponse(
                                        code = 1,
                                        errMsg = toastText
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
