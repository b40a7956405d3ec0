/*
 * Implements the watchlist provider interface on top of two managers. Group and asset changes are
 * passed, with their arguments and callbacks unchanged, to WatchsOptionalManager, which reports
 * results only through those callbacks. The read methods query the stock DAO from WatchsDBManagaer
 * directly and return plain values. The class keeps no state of its own, so calls can come in any
 * order.
 */
package cn.belnorex.watchlist

import android.content.Context
import app.bridge.fund.FundBridgeModule
import app.host2.NewsPageHost

import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.IStockInfo
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.middleware.model.FundInfoModel
import cn.belnorex.middleware.protocol.INewWatchlistProvider
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsOptionalManager

import com.alibaba.android.arouter.facade.annotation.Route
import jockey.JockeyBase

/**
 * ARouter uses this path to find and create the provider, so callers look it up by path instead of
 * by class.
 */
@Route(path = "/belnorex_watchlist/belnorex_provider/NewWatchlistService")
class NewWatchlistService: INewWatchlistProvider {
    /**
     * Needs no setup, because every call goes straight to the managers.
     */
    override fun init(context: Context) {
    }

    override fun createGroup(groupName: String, callback: (Boolean, String?) -> Unit) {
        WatchsOptionalManager.newWatchGroup(groupName, callback)
    }

    fun deleteGroup(
        groupId: String,
        isDelete: Boolean,
        callback: (isSuccess: Boolean) -> Unit
    ) {
        WatchsOptionalManager.deleteWatchGroup(groupId, isDelete, callback)
    }

    fun renameGroup(
        groupId: String,
        name: String,
        display: String,
        callback: (isSuccess: Boolean) -> Unit
    ) {
        WatchsOptionalManager.updateGroup(groupId, name, display, callback)
    }

    override fun addStockOrFund(
        groupIdList: List<String>,
        stockInfoList: List<IStockInfo>,
        isNeedToast: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        WatchsOptionalManager.addStocksToGroup(groupIdList, stockInfoList, isNeedToast, callback)
    }

    override fun addAssetToGroup(groupId: String, assetId: String, callback: (Boolean) -> Unit) {
        // Shares topStockInGroup with checkAssetInGroup; the only difference is the flag passed,
        // "1" here and "0" there.
        WatchsOptionalManager.topStockInGroup(groupId, assetId, "1", callback)
    }

    override fun addAssetIdsToGroups(
        groupIdList: List<String>,
        assetIdList: List<String>,
        isNeedToast: Boolean,
        callback: (isSuccess: Boolean) -> Unit
    ) {
        WatchsOptionalManager.addStocksToGroupByAssetId(groupIdList, assetIdList, isNeedToast, callback)
    }

    /**
     * The callback type accepts null, which allows a result that is neither true nor false.
     */
    override fun checkAssetInGroup(groupId: String, assetId: String, callback: (Boolean?) -> Unit) {
        WatchsOptionalManager.topStockInGroup(groupId, assetId, "0", callback)
    }

    override fun delStockOrFund(
        groupId: String,
        assetId: String,
        isDelete: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        WatchsOptionalManager.deleteStockFromGroup(groupId, assetId, isDelete, callback)
    }

    override fun delStockOrFund(
        groupId: String,
        assetIdList: List<String>,
        isDelete: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        WatchsOptionalManager.deleteStocksFromGroup(groupId, assetIdList, isDelete, callback)
    }

    override fun isAssetInGroup(groupId: String, assetId: String): Boolean {
        // A missing database instance or DAO turns into a count of 0, so the answer is false
        // instead of an exception.
        return (WatchsDBManagaer.getInstance()?.getStockDao()?.countByGroupAndAsset(groupId, assetId) ?: 0) != 0
    }

    override fun isAssetInWatchlist(assetId: String): Boolean {
        // Works like isAssetInGroup but uses a count that ignores the group, built from the asset
        // alone.
        return (WatchsDBManagaer.getInstance()?.getStockDao()?.countOutsideDefaultGroup(assetId) ?: 0) != 0
    }

    override fun getWatchlistAssets(): List<Triple<String, StockBasicEntity?, FundBasicEntity?>> {
        // Only rows of group "1" are read, so other groups never appear in the result.
        val watchList = WatchsDBManagaer.getInstance()?.getStockDao()?.findByGroup("1")
        return watchList?.map {
            // Entries without an ISIN are stocks, the others are funds
            val isStock = it.isin.isNullOrEmpty()
            // Each Triple holds a "stock" or "fund" tag and exactly one non-null entity that
            // matches the tag. A row with an empty ISIN becomes a StockBasicEntity built from its
            // market and stock type.
            Triple(if (isStock) "stock" else "fund",
                if (isStock) {
                    StockBasicEntity(it.mkt, it.assetId, it.stockType, it.stkName, it.traditionalName, it.engName)
                } else {
                    null
                },
                if (!isStock) {
                    // The last three constructor arguments are always null, since the row has no
                    // values for them.
                    FundBasicEntity(it.isin, it.assetId, it.stkName, it.traditionalName, it.engName, null, null, null)
                } else {
                    null
                })
        } ?: emptyList()
    }

    /**
     * 获取自选列表剩余容量
     */
    override fun getWatchlistSize(): Int {
        // The result is 300 minus the assets in group "1", with a floor of 0. For example, 120
        // assets give 180, and 320 assets give -20, which takeIf turns into 0.
        return (300 - getWatchlistAssets().size).takeIf { it >= 0 } ?: 0
    }

    /**
     * 加入基金到分组内
     */
    override fun addFundsToGroups(groupIdList: List<String>, fundList: List<FundInfoModel>, isNeedToast: Boolean, callback: (Boolean) -> Unit) {
        WatchsOptionalManager.addFundsToGroups(groupIdList, fundList, isNeedToast, callback)
    }

    override fun cacheStockEntity(stockEntity: StockBasicEntity) {
        // The toast is turned off and the callback is empty, so the result of storing the stock is
        // dropped.
        WatchsOptionalManager.addStockToGroup(stockInfo = stockEntity, isNeedToast = false) {}
    }

    /**
     * Returns a factory, and every call of it builds a new FundBridgeModule for the given host.
     */
    override fun getRouteHandler(): (NewsPageHost) -> JockeyBase = {
        FundBridgeModule(it)
    }
}
