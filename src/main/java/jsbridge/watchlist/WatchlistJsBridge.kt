/*
 * Serves JS bridge calls carried as JockeyRequest payloads: each handler parses the payload JSON
 * into an entity with JsonUtils, reads or changes the watchlist through
 * MiddlewareManager.newWatchlistProvider or the local WatchsDBManagaer store, and answers through
 * payloads.respond with a JSONObject built from serialized output. Change handlers reply from
 * inside the provider callback, with code 0 for success and 1 for failure. Adds go to group "1",
 * and portfolio reads come from group "6". The class keeps no state of its own beyond
 * hostContract.
 */
package jsbridge.watchlist

import app.host.HostContract
import app.jockey.JockeyRequest
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.FundInfoModel
import cn.belnorex.watchlist.R
import cn.belnorex.watchlist.bridge.entity.FundEntity
import cn.belnorex.watchlist.bridge.entity.FundPortfolioEntity
import cn.belnorex.watchlist.bridge.entity.ModifyFundWatchListEntity
import cn.belnorex.watchlist.bridge.entity.ModifyFundWatchListResponse
import cn.belnorex.watchlist.bridge.entity.StockEntity
import cn.belnorex.watchlist.bridge.entity.WatchListEntity
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import org.json.JSONObject

/**
 * hostContract is used only to look up the failure text when a fund removal fails.
 */
class WatchlistJsBridge(private val hostContract: HostContract) {


    /**
     * 更新基金自选列表
     */
    fun modifyFundWatchlist(payloads: JockeyRequest) {
        Logs.warn("watchlist js bridge provider modify fund watchlist")

        val modifyFundWatchListEntity = JsonUtils.fromJson<ModifyFundWatchListEntity>(
            payloads.data.toString(),
            ModifyFundWatchListEntity::class.java
        )

        // If ids is null, the method returns before respond is ever called, so the JS side gets no
        // reply; an empty array still goes on to the action branches.
        val list = modifyFundWatchListEntity.ids?.toList() ?: return

        Logs.warn("modify operation is ${modifyFundWatchListEntity.action}, size = ${list.count()}, list = $list")

        // For "add", every id goes into group "1" with true as the third argument, and the
        // callback result becomes code 0 or 1.
        if (modifyFundWatchListEntity.action == "add") {
            val idList = list.map { it }
            MiddlewareManager.newWatchlistProvider.addAssetIdsToGroups(
                listOf("1"), idList, true
            ) {
                if (it) {
                    val conet = ModifyFundWatchListResponse(code = 0)
                    payloads.respond(JSONObject(JsonUtils.toJson(conet)))
                } else {
                    val conet = ModifyFundWatchListResponse(code = 1)
                    payloads.respond(JSONObject(JsonUtils.toJson(conet)))
                }
            }
        }


        // An action other than "add" or "remove" sends no response. On a failed removal, the reply
        // carries the host activity's cancel-reason string, or an empty message when the holder or
        // activity is null.
        if (modifyFundWatchListEntity.action == "remove") {
            val filters = list.map { it }
            MiddlewareManager.newWatchlistProvider.delStockOrFund("", filters) {
                if (it) {
                    val conet = ModifyFundWatchListResponse(code = 0)
                    payloads.respond(JSONObject(JsonUtils.toJson(conet)))
                } else {
                    val content = hostContract.getActivityHolder()?.getHostActivity()
                        ?.getString(R.string.text_portfolio_hs_support_cancel_reason) ?: ""
                    val conet = ModifyFundWatchListResponse(content, 1)
                    payloads.respond(JSONObject(JsonUtils.toJson(conet)))
                }
            }
        }

    }

    /**
     * 获取自选列表
     */
    fun getWatchlist(payloads: JockeyRequest) {

        val fundList = arrayListOf<FundEntity>()
        val stockList = arrayListOf<StockEntity>()

        Logs.warn("watchlist js bridge provider get watchlist")
        val stockWatchList =
            MiddlewareManager.newWatchlistProvider.getWatchlistAssets()
        // Each asset is destructured into type, stock and fund. Types other than "stock" or "fund"
        // are skipped, and null fields become empty strings; for example, ("fund", null, fund with
        // productId "X") becomes FundEntity(id = "X").
        for ((aType, stock, fund) in stockWatchList) {
            if (aType == "stock") {
                val stockType = stock?.stockType ?: ""
                stockList.add(
                    StockEntity(
                        market = stock?.marketCode ?: "",
                        stockCode = stock?.stockCode ?: "",
                        stockType = stockType
                    )
                )
            } else if (aType == "fund") {
                fundList.add(
                    FundEntity(id = fund?.productId ?: "")
                )
            }
        }
        Logs.warn("stock list size = ${stockList.size}, fund list size = ${fundList.size}")
        // The stock and fund lists are sent together as one serialized WatchListEntity.
        payloads.respond(
            JSONObject(
                JsonUtils.toJson(
                    WatchListEntity(
                        stock = stockList,
                        fund = fundList
                    )
                )
            )
        )
    }

    /**
     * 读取基金挂单列表
     */
    fun getFundPortfolioList(payloads: JockeyRequest) {
        Logs.warn("watchlist js bridge provider get fund portfolio list")

        // Reads group "6" directly from the local DB, not from the provider. A null instance, DAO
        // or result anywhere in the chain gives an empty list instead.
        val list =
            WatchsDBManagaer.getInstance()?.getStockDao()?.findByGroup("6")?.map { it.assetId }
        payloads.respond(
            JSONObject(
                JsonUtils.toJson(
                    mapOf("list" to (list ?: listOf<String>()))
                )
            )
        )
    }

    /**
     * 取消基金挂单
     */
    fun cancelFundPortfolio(payloads: JockeyRequest) {
        Logs.warn("watchlist js bridge provider cancel fund portfolio")

        val fund = JsonUtils.fromJson<FundPortfolioEntity>(
            payloads.data.toString(),
            FundPortfolioEntity::class.java
        )

        // Deletes only the one productId, and its reply holds just code 0 or 1, with no message,
        // unlike a failed removal in modifyFundWatchlist.
        MiddlewareManager.newWatchlistProvider.delStockOrFund(
            groupId = "",
            assetIdList = listOf(fund.productId),
            callback = {
                if (it) {
                    val conet = ModifyFundWatchListResponse(code = 0)
                    payloads.respond(JSONObject(JsonUtils.toJson(conet)))
                } else {
                    val conet = ModifyFundWatchListResponse(code = 1)
                    payloads.respond(JSONObject(JsonUtils.toJson(conet)))
                }
            }
        )
    }

    /**
     * 创建基金挂单
     */
    fun addFundPortfolio(payloads: JockeyRequest) {
        Logs.warn("watchlist js bridge provider add fund portfolio")

        val fund = JsonUtils.fromJson<FundPortfolioEntity>(
            payloads.data.toString(),
            FundPortfolioEntity::class.java
        )

        // Missing optional fields become empty strings, and name fills both name and
        // traditionalName.
        val fundInfo = FundInfoModel(
            productId = fund.productId,
            name = fund.name ?: "",
            engName = fund.engName ?: "",
            traditionalName = fund.name ?: "",
            isin = fund.isin ?: "",
            perfOneYearColorRes = 0,
        )


        // Adds the single fund to group "1" with no toast, and the callback result becomes code 0
        // or 1.
        MiddlewareManager.newWatchlistProvider.addFundsToGroups(
            groupIdList = listOf("1"),
            fundList = listOf(fundInfo),
            isNeedToast = false
        ) {
            if (it) {
                val conet =
                    ModifyFundWatchListResponse(code = 0)
                payloads.respond(JSONObject(JsonUtils.toJson(conet)))
            } else {
                val conet =
                    ModifyFundWatchListResponse(code = 1)
                payloads.respond(JSONObject(JsonUtils.toJson(conet)))
            }
        }
    }
}
