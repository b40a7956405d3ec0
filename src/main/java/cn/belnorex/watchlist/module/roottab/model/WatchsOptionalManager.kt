/*
 * Adds, removes, sorts, pins and groups watchlist entries, and mirrors the server's watchlist into
 * the local database. Each public operation checks login first. When the user is logged in, the
 * work is launched in a coroutine with its own exception handler, and a suspend body handles the
 * server side. When the user is logged out, some operations write straight to the stock DAO and
 * then report success. Several group ids are hard-coded: "1" is used as the default group, and
 * rows are copied into the market groups "3", "4", "5", "6" and "8" so those groups stay in line
 * with the group the user chose. saveGroupsToDb replaces the stored groups and stocks with a
 * server snapshot and is run inside a transaction.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import android.annotation.SuppressLint
import cn.belnorex.data.commonentity.IStockInfo
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.FundInfoModel
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.WatchlistStrings
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The object is its own CoroutineScope, so every bare launch below runs in the context of the
 * private MainScope.
 */
object WatchsOptionalManager : CoroutineScope {
    /**
     * MainScope() combines a SupervisorJob with Dispatchers.Main. One failed launch therefore does
     * not cancel the others, and each launched body starts on the main thread.
     */
    private val scope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The copy-on-write list lets threads read it and change it without external locking. Every
     * change copies the backing array.
     */
    val pendingAssetIds: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    /**
     * 修改分组名
     */
    fun updateGroup(
        groupId: String,
        name: String,
        display: String,
        callback: ((Boolean) -> Unit)?
    ) {

        // 未登录，返回
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            // When the user is logged out, this returns without calling the callback, so the
            // caller gets no result at all.
            return
        }

        // The handler is built with the callback, so an exception thrown in the launched body goes
        // to this handler instead of the scope.
        val errorHandle = UpdateGroupExceptionHandler(callback)
        launch(errorHandle) {
            updateGroupBody(callback, groupId, name, display)
        }
    }

    /**
     * 分组排序
     */
    fun updateGroupOrder(groupList: List<WatchsGroup>, callback: ((Boolean) -> Unit)?) {

        // 未登录，返回
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            return
        }

        val errorHandle = UpdateGroupOrderExceptionHandler(callback)
        launch(errorHandle) {
            updateGroupOrderBody(callback, groupList)
        }
    }

    /**
     * preload 用户自选数据的quote数据
     */
    fun preloadWatchsQuotes() {
        // This runs whether or not the user is logged in. Errors go to a handler that takes no
        // callback.
        val errorHandle = EmptyExceptionHandler()
        launch(errorHandle) {
            watchsQuotePreLoadBody()
        }
    }
    /**
     * 批量添加新基金到分组
     */
    fun addFundsToGroups(
        groupIdList: List<String>,
        fundList: List<FundInfoModel>,
        isNeedToast: Boolean,
        callback: ((Boolean) -> Unit)?,
    ) {
        // 登录
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            // This method returns at once. The launched body is then responsible for the toast and
            // for calling the callback.
            val errorHandle = AddStockInGroupErrorHandler(callback)
            launch(errorHandle) {
                addFundInGroupForAssetId(isNeedToast, callback, groupIdList, fundList)
            }
            return
        }

        // 未登录，存储在本地
        WatchsDBManagaer.getDatabase()?.let {
            val syncDao = it.getStockDao()
            for (groupId in groupIdList) {
                // New rows go after the last row that findByGroup returns. For example, if that
                // row has sortNum 4, two funds get 5 and 6. An empty group, or a null DAO, starts
                // at 0.
                val startSortNum = syncDao?.findByGroup(groupId)
                    ?.let { groupStocks -> groupStocks.lastOrNull() }?.sortNum?.plus(1) ?: 0
                val localWatchs = mutableListOf<Watchs>()
                fundList.forEachIndexed { index, fundInfo ->
                    val model = Watchs(
                        assetId = fundInfo.productId,
                        isTop = "0",
                        mkt = "FUND",
                        sortNum = startSortNum + index,
                        stockType = "",
                        engName = fundInfo.engName,
                        stkName = fundInfo.name,
                        traditionalName = fundInfo.traditionalName,
                        isin = fundInfo.isin,
                        isSpecial = false,
                        isPosition = false,
                        isMargin = false
                    )
                    model.groupId = groupId
                    localWatchs.add(model)
                }
                // Each fund is first stored under the chosen group. The same objects are then
                // switched to group "6" and inserted again.
                syncDao?.insertAll(localWatchs)
                localWatchs.forEach {
                    // This runs inside the per-group loop, so with two chosen groups every fund is
                    // inserted into "6" twice.
                    it.groupId = "6"
                    syncDao?.insert(it)
                }
            }
        }

        if (isNeedToast) {
            ActivityStackManager.getInstance().topActivity?.let { topActivity ->
                CustomToast.showToast(
                    topActivity,
                    WatchlistStrings.addToGroupToast,
                    true
                )
            }
        }
        // Success is reported even when getDatabase() returned null and nothing was written.
        callback?.invoke(true)
    }

    /**
     * 添加特别关注
     */
    fun addSpecialFocus(assetId: String, callback: ((Boolean) -> Unit)?) {
        // Operation type 1 is the add case passed to specialFocusWatch. removeSpecialFocus passes
        // 2.
        specialFocusWatch(listOf(assetId), 1, callback)
    }

    /**
     * 添加股票到一个分组
     */
    fun addStockToGroup(
        groupId: String = "1",
        stockInfo: IStockInfo,
        isNeedToast: Boolean = true,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // The single group and stock are wrapped in one-element lists, so login handling, the
        // market-group copy, the toast and the callback all come from addStocksToGroup.
        addStocksToGroup(listOf(groupId), listOf(stockInfo), isNeedToast, callback)
    }

    /**
     * 批量添加股票到分组
     */
    fun addStocksToGroup(
        groupIdList: List<String>,
        stockList: List<IStockInfo>,
        isNeedToast: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {

        // 登录
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            // This handler type differs from the one in addFundsToGroups, even though both wrap
            // the callback the same way.
            val errorHandle = AddStockInGroupFailureHandler(callback)
            launch(errorHandle) {
                addStockInGroup(isNeedToast, callback, groupIdList, stockList)
            }
            return
        }

        // 未登录，存储在本地
        WatchsDBManagaer.getDatabase()?.let {
            val stockDao = it.getStockDao()
            for (groupId in groupIdList) {
                // The start number works the same way as for funds. A group whose last row has
                // sortNum 9 receives 10, 11 and so on in list order.
                val startSortNum = stockDao?.findByGroup(groupId)
                    ?.let { groupStocks -> groupStocks.lastOrNull() }?.sortNum?.plus(1) ?: 0

                val localWatchs = mutableListOf<Watchs>()
                stockList.forEachIndexed { index, stockInfo ->
                    val model = Watchs(

                        assetId = stockInfo.assetId() ?: "",
                        isTop = "0",
                        mkt = stockInfo.mkt() ?: "",
                        sortNum = startSortNum + index,
                        stockType = stockInfo.stockType() ?: "",
                        engName = stockInfo.engName() ?: "",
                        stkName = stockInfo.stkName() ?: "",
                        traditionalName = stockInfo.traditionalName() ?: "",
                        isin = "",
                        isSpecial = false,
                        isPosition = false,
                        isMargin = false,
                    )
                    model.groupId = groupId
                    localWatchs.add(model)
                }
                // This first write stores the rows under the chosen groups. groupId is then
                // changed on the same objects, and each matched one is written again as a copy
                // under its market group.
                stockDao?.insertAll(localWatchs)
                localWatchs.forEach {
                        // The market checks run in order, and the first match wins. A stock that
                        // matches no market and is not type 201 gets only its chosen-group row.
                        val extraInfo = when {
                            StockUtils.isHKMarket(it.mkt) -> "3"
                            StockUtils.isUSMarket(it.mkt) -> "4"
                            StockUtils.isAShareMarket(it.mkt) -> "5"
                            StockUtils.isFundMarket(it.mkt) -> "6"
                            // The type-201 check runs only when no market check matched, so a
                            // market match always takes precedence over group "8".
                            StockUtils.isType201(StockUtils.parseStockType(it.stockType)) -> "8"

                            else -> return@forEach
                        }
                        it.groupId = extraInfo
                        stockDao?.insert(it)
                }
            }
        }

        if (isNeedToast) {
            ActivityStackManager.getInstance().topActivity?.let { topActivity ->
                CustomToast.showToast(
                    topActivity,
                    WatchlistStrings.addToGroupToast,
                    true
                )
            }
        }
        // As in the fund path, the callback gets true after the local writes, or right away when
        // logged in is false and there is no database.
        callback?.invoke(true)
    }

    /**
     * 批量添加股票到分组
     */
    fun addStocksToGroupByAssetId(
        groupIdList: List<String>,
        assetIdList: List<String>,
        isNeedToast: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {

        // 登录
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            // This launches the suspend body that adds by asset id, reusing the same login split
            // as addStocksToGroup.
            val errorHandle = AddStockInGroupCrashHandler(callback)
            launch(errorHandle) {
                addStockInGroupForAssetId(isNeedToast, callback, groupIdList, assetIdList)
            }
            return
        }

        // 未登录，存储在本地
        WatchsDBManagaer.getDatabase()?.let {
            val stockDao = it.getStockDao()
            for (groupId in groupIdList) {
                val startSortNum = stockDao?.findByGroup(groupId)
                    ?.let { groupStocks -> groupStocks.lastOrNull() }?.sortNum?.plus(1) ?: 0

                val localWatchs = mutableListOf<Watchs>()
                // Only the asset id is known here, so mkt comes from its suffix and the name
                // fields stay empty until a later sync fills them in.
                assetIdList.forEachIndexed { index, assetId ->
                    val model = Watchs(
                        assetId = assetId,
                        isTop = "0",
                        // 需要根据assetId区分mkt
                        mkt = StockUtils.getAssetSuffix(assetId),
                        sortNum = startSortNum + index,
                        stockType = "",
                        engName = "",
                        stkName = "",
                        traditionalName = "",
                        isin = "",
                        isSpecial = false,
                        isPosition = false,
                        isMargin = false,
                    )
                    model.groupId = groupId
                    localWatchs.add(model)
                }
                stockDao?.insertAll(localWatchs)
                localWatchs.forEach {
                        // Because stockType was left empty above, the market group for these rows
                        // rests mostly on the suffix-derived mkt.
                        val extraInfo = when {
                            StockUtils.isHKMarket(it.mkt) -> "3"
                            StockUtils.isUSMarket(it.mkt) -> "4"
                            StockUtils.isAShareMarket(it.mkt) -> "5"
                            StockUtils.isFundMarket(it.mkt) -> "6"
                            StockUtils.isType201(StockUtils.parseStockType(it.stockType)) -> "8"

                            else -> return@forEach
                        }
                        it.groupId = extraInfo
                        stockDao?.insert(it)
                }
            }
        }

        if (isNeedToast) {
            ActivityStackManager.getInstance().topActivity?.let { topActivity ->
                CustomToast.showToast(
                    topActivity,
                    WatchlistStrings.addToGroupToast,
                    true
                )
            }
        }
        callback?.invoke(true)
    }

    /**
     * 取消特别关注
     */
    fun removeSpecialFocus(assetId: String, callback: ((Boolean) -> Unit)?) {
        // Operation type 2 is the removal case for specialFocusWatch.
        specialFocusWatch(listOf(assetId), 2, callback)
    }

    /**
     * 移除股票、基金
     */
    fun deleteStockFromGroup(groupId: String, assetId: String, isDelete: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        // A single asset id is wrapped in a mutable one-element list and passed to the batch
        // delete.
        deleteStocksFromGroup(groupId, mutableListOf<String>().apply { add(assetId) }, isDelete, callback)
    }

    /**
     * 批量删除
     */
    fun deleteStocksFromGroup(groupId: String, assetIdList: List<String>, isDelete: Boolean, callback: ((Boolean) -> Unit)?) {

        // 登录
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            // The delete-specific handler receives the callback and reports launch failures
            // through it.
            val errorHandle = DeleteWatchlistNetworkErrorHandler(callback)
            launch(errorHandle) {
                deleteStockInGroup(callback, groupId, assetIdList, isDelete)
            }
            return
        }

        // 未登录，存储在本地
        WatchsDBManagaer.getDatabase()?.getStockDao()?.also {
            // 标准组特殊处理，直接删除所有
            if (groupId.isStandardType()) {
                // For a group whose id passes isStandardType, the assets are removed from every
                // group, not only from this one.
                it.deleteByAssets(assetIdList)
            } else {
                // For any other group, only the rows with this group id and these asset ids are
                // removed. Copies in the market groups stay.
                it.deleteByGroupAndAssets(groupId, assetIdList)
            }
        }
        // This is reached whether or not the DAO exists, so the callback always gets true when
        // logged out.
        callback?.invoke(true)
    }

    /**
     * 删除分组
     */
    fun deleteWatchGroup(groupId: String, isDelete: Boolean, callback: ((Boolean) -> Unit)?) {

        // 未登录，返回
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            return
        }

        val errorHandle = DeleteWatchGroupErrorHandler(callback)
        launch(errorHandle) {
            // This calls the suspend overload that takes the callback first. The different
            // parameter order is what selects it instead of this method.
            deleteWatchGroup(callback, groupId, isDelete)
        }

    }

    /**
     * 合并本地保存的自选
     */
    fun mergeLocalStocks(localStocks: List<Watchs>?) {
        // Unlike the other operations, the merge is launched without a login check. The handler
        // takes no callback.
        val errorHandle = MergeLocalDataErrorHandler()
        launch(errorHandle) {
            mergeLocalDatas(localStocks)
        }
    }

    /**
     * 创建新分组
     */
    fun newWatchGroup(groupName: String, callback: ((Boolean, String?) -> Unit)?) {

        // 未登录，返回
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            return
        }

        val errorHandle = NewGroupExceptionHandler(callback)
        launch(errorHandle) {
            addNewWatchGroup(groupName, callback)
        }
    }

    /**
     * 加载用户自选数据
     * 缓存至本地数据库
     */
    suspend fun queryWatchlistSaveDb() = withContext(Dispatchers.IO) {
        // The fetch-and-save body runs on the IO dispatcher, so callers must be in a coroutine and
        // suspend until it finishes.
        runQueryWatchlistSaveDb()
    }

    /**
     * 设置特殊关注
     */
    fun specialFocusWatch(
        assetIds: List<String>,
        operateType: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        // 未登录，返回
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            return
        }

        // Both addSpecialFocus and removeSpecialFocus pass through here, and only operateType
        // tells them apart.
        val errorHandle = SpecialFocusExceptionHandler(callback)
        launch(errorHandle) {
            runSpecialFocusWatch(callback, assetIds, operateType)
        }
    }

    /**
     * 保存至数据库
     */
    private fun saveGroupsToDb(
        data: ArrayList<Group>,
        remaindersDatas: List<String>?
    ) {
        val size = data.size
        // The reminder ids decide which stocks get isPinned.
        val reminderIds = if (!remaindersDatas.isNullOrEmpty()) {
            // A non-empty list replaces the whole sync table, with the delete before the insert,
            // and the new list is used as is.
            WatchsDBManagaer.getDatabase()?.getSyncDao()?.deleteAll()
            val stockRemainders = arrayListOf<StockReminder>()
            remaindersDatas.forEach {
                stockRemainders.add(StockReminder(it))
            }
            WatchsDBManagaer.getDatabase()?.getSyncDao()?.insertAll(stockRemainders)
            remaindersDatas
        } else {
            // With a null or empty list, the ids already stored are used, or an empty list if the
            // database or DAO is missing.
            WatchsDBManagaer.getDatabase()?.getSyncDao()?.getAll() ?: listOf()
        }

        // 本地分组
        val groups = mutableListOf<WatchsGroup>()
        // Each server group is handled in turn, and its position in the list sets the group's sort
        // order below.
        data.forEachIndexed { groupIndex, dataGroup ->
            val watchs = arrayListOf<String>()

            // 本地自选
            val stocks = dataGroup.stockList?.mapIndexed { index, dataWatch ->
                watchs.add(dataWatch.assetId)
                // sortNum is the stock's index in the server list. distinctBy then keeps the first
                // row for each assetId, so sortNum values can have gaps after duplicates are
                // dropped.
                Watchs(
                    dataWatch.assetId,
                    dataWatch.isTop,
                    dataWatch.mkt,
                    index,
                    dataWatch.stockType,
                    dataWatch.engName,
                    dataWatch.stkName,
                    dataWatch.traditionalName,
                    dataWatch.isin,
                    isSpecial = dataWatch.isSpecial(),
                    isPosition = dataWatch.isPosition(),
                    isMargin = dataWatch.isMargin(),
                    isZht = dataWatch.isZht,
                ).apply { groupId = dataGroup.id }.apply { this.isPinned = reminderIds.contains(assetId) }
            }?.distinctBy { it.assetId }

            // All of the group's old rows are deleted before the new ones are inserted, so stocks
            // missing from the server list disappear locally.
            WatchsDBManagaer.getDatabase()?.getStockDao()?.also { stockDao ->
                //delete old watch
                stockDao.deleteByGroup(dataGroup.id)
                //insert new
                stocks?.also { newStocks ->
                    stockDao.insertAll(
                        newStocks
                    )
                }
            }
            //groups
            groups.add(WatchsGroup(dataGroup.display, dataGroup.id).apply {
                name = dataGroup.name
                // Groups get descending numbers. With three server groups, the first gets 3, the
                // second 2 and the third 1.
                sortNum = (size - groupIndex).toLong()
            })
        }
        val groupIds = arrayListOf<String>()
        groups.forEach {
            groupIds.add(it.id)
        }
        //delete un exist group
        val unExistGroups = WatchsDBManagaer.getDatabase()?.getGroupDao()?.findNotIn(groupIds)
        // findNotIn on the line above must read the stale groups before this delete. After the
        // delete they could not be found, and their stock rows would never be removed.
        WatchsDBManagaer.getDatabase()?.getGroupDao()?.deleteNotIn(groupIds)
        WatchsDBManagaer.getDatabase()?.getGroupDao()?.insertAll(groups)
        // The stock rows of groups that the server no longer returns are removed, so no rows point
        // at a missing group.
        unExistGroups?.forEach {
            WatchsDBManagaer.getDatabase()?.getStockDao()?.deleteByGroup(it.id)
        }
    }

    /**
     * 保存分组
     */
    fun persistGroupsInTransaction(
        data: ArrayList<Group>,
        remaindersDatas: List<String>? = null
    ) {
        // Running inside runInTransaction groups all the deletes and inserts of saveGroupsToDb
        // into one transaction. Without a database, nothing is saved.
        WatchsDBManagaer.getDatabase()?.runInTransaction {
            saveGroupsToDb(data, remaindersDatas)
        }
    }

    /**
     * 分组内部分类、置顶排序
     * @param groupId 分组ID
     * @param stocks 本地自选数据列表
     * @param assetId 置顶或者取消置顶的自选股
     * @param isMoveTop 是否置顶
     * @param callback 执行结果回调
     */
    @SuppressLint("SuspiciousIndentation")
    fun sortStocksInGroup(
        groupId: String,
        stocks: List<Watchs>,
        assetId: String? = null,
        isMoveTop: Boolean? = null,
        callback: ((Boolean) -> Unit)? = null
    ) {

        // This renumbers the caller's own Watchs objects to 0, 1, 2 … in list order, before either
        // branch runs.
        stocks.forEachIndexed { index, localWatch ->
            localWatch.sortNum = index
        }

        // 登录
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            // The renumbered list is passed to the suspend body, along with the optional pin
            // target.
            val errorHandle = SortStocksExceptionHandler(callback)
            launch(errorHandle) {
                runSortStocksInGroup(callback, groupId, stocks, assetId, isMoveTop)
            }
            return
        }

        // 未登录，存储在本地
        WatchsDBManagaer.getDatabase()?.getStockDao()?.let { stockDao ->

            val assetIds = mutableListOf<String>()
            stocks.forEach {
                assetIds.add(it.assetId)

            }
            // 更新本组排序序号
            stockDao.deleteByGroupAndAssets(groupId, assetIds)
            // The rows for these assets in this group were deleted just before, and now they are
            // inserted again with their new sortNum.
            stockDao.insertAll(stocks)

            // 默认组同步排序到对应市场分组
            if (groupId.isDefaultType()) {
                // For the default group, each stock's new sortNum is copied to its row in the
                // matching market group.
                stocks.forEach {
                    val sortGroupId = when {
                        StockUtils.isHKMarket(it.mkt) -> "3"
                        StockUtils.isUSMarket(it.mkt) -> "4"
                        StockUtils.isAShareMarket(it.mkt) -> "5"
                        StockUtils.isFundMarket(it.mkt) -> "6"
                        StockUtils.isType201(StockUtils.parseStockType(it.stockType)) -> "8"
                        else -> return@forEach
                    }
                    // Only rows that already exist in the market group are updated. A missing row
                    // is skipped, not created.
                    stockDao.findByGroupAndAsset(sortGroupId, it.assetId)?.also { dbStock ->
                        dbStock.sortNum = it.sortNum
                        stockDao.insert(dbStock)
                    }
                }
            }
            // The callback runs only inside let, so a missing database or DAO means no callback
            // when logged out.
            callback?.invoke(true)
        }

    }

    /**
     * 同步持仓自选
     * 缓存至本地数据库
     */
    suspend fun syncHolderWatchlistSaveDb() = withContext(Dispatchers.IO) {
        // The holdings sync body runs on the IO dispatcher and suspends the caller until it
        // returns.
        runSyncHolderWatchlistSaveDb()
    }

    /**
     * 置顶自选股，同步更新相关分组
     */
    fun topStockInGroup(groupId: String, assetId: String, operateType: String = "1", callback: ((Boolean) -> Unit)? = null, ) {

        // 登录
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            // This launches the suspend pin body with the handler that wraps the callback.
            val errorHandle = TopStockExceptionHandler(callback)
            launch(errorHandle) {
                runTopStockInGroup(callback, groupId, assetId, operateType)
            }
            return
        }

        // 未登录，存储在本地
        WatchsDBManagaer.getDatabase()?.getStockDao()?.let { stockDao ->
            stockDao.findByGroupAndAsset(groupId, assetId)?.also { dbStock ->
                dbStock.isTop = operateType
                // The row in the chosen group is saved first. It is then copied to the related
                // group.
                stockDao.insert(dbStock)
                // 默认组同步置顶到对应市场分组
                if (groupId.isDefaultType()) {
                    val sortGroupId = when {
                        StockUtils.isHKMarket(dbStock.mkt) -> "3"
                        StockUtils.isUSMarket(dbStock.mkt) -> "4"
                        StockUtils.isAShareMarket(dbStock.mkt) -> "5"
                        StockUtils.isFundMarket(dbStock.mkt) -> "6"
                        StockUtils.isType201(StockUtils.parseStockType(dbStock.stockType)) -> "8"
                        else -> return@also
                    }
                    // onTopChanged is called only on this market-group copy, not on the
                    // chosen-group row or on the default-group copy.
                    stockDao.findByGroupAndAsset(sortGroupId, assetId)?.also { sortDbStock ->
                        sortDbStock.isTop = operateType
                        sortDbStock.onTopChanged()
                        stockDao.insert(sortDbStock)
                    }
                }
                // 其他组同步置顶到默认组
                if (!groupId.isDefaultType()) {
                    // A pin made in any non-default group is copied to group "1", if that asset
                    // has a row there.
                    val defalultGroupId = "1"
                    stockDao.findByGroupAndAsset(defalultGroupId, assetId)?.also { defaultDbStock ->
                        defaultDbStock.isTop = operateType
                        stockDao.insert(defaultDbStock)
                    }
                }
            }
            // This runs even when no row matched the group and asset, so the callback then reports
            // true without any change.
            callback?.invoke(true)
        }

    }

}
