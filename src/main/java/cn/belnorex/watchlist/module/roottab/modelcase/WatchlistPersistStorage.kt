/*
 * Keeps one in-memory watchlist snapshot, mirrors each change to local storage through
 * WatchlistRepository, and merges it with an incoming WatchlistResponse. Each suspend method runs
 * its body inside runner.afterPrevious. Reads and merges take the shared LOCK on the snapshot. The
 * merge path has three steps: lookupOf indexes the current list "1" by unique id. mergedMap then
 * copies the incoming groups, and mapItem fills blank names from that index. The merge methods
 * rebuild a WatchlistResponse stamped with AnalyticsTracker.getVersion(), store it as entity, and
 * then sync it locally.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.base.utils.SingleRunner
import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import cn.belnorex.watchlist.repository.WatchlistRepository
import analytics.AnalyticsTracker
import watchlist.WatchlistItem
import watchlist.WatchlistResponse

class WatchlistPersistStorage {

    companion object {
        /**
         * The monitor lives in the companion object, so every WatchlistPersistStorage instance
         * synchronizes on the same object.
         */
        private val LOCK = Lock()
    }

    /**
     * An empty class whose only use here is as the monitor for synchronized blocks.
     */
    class Lock

    @Volatile
    private var status: WatchlistStorageStatus = WatchlistStorageStatus.NEED_REFRESH
    /**
     * The current snapshot. It stays null until initPersistWatchlist or one of the merge, replace
     * or update methods assigns it.
     */
    private var entity: WatchlistResponse? = null
    private val runner = SingleRunner()

    /**
     * Runs block while LOCK is held, so the caller sees the snapshot without a concurrent merge
     * changing it. Whatever block returns is passed straight back.
     */
    fun <R> runWithEntity(block: (WatchlistResponse?) -> R): R {
        synchronized(LOCK) {
            return block.invoke(entity)
        }
    }

    fun readEntity(): WatchlistResponse? {
        synchronized(LOCK) { return entity }
    }

    /**
     * Resets status and reloads the snapshot from local storage. Nothing is synced back here.
     */
    suspend fun initPersistWatchlist() {
        runner.afterPrevious {
            status = WatchlistStorageStatus.NEED_REFRESH
            entity = WatchlistRepository.getLocalWatchlist()
        }
    }

    /**
     * The Boolean in the result is true only when the old list "1" held items, keyed by unique id,
     * that the incoming list "1" lacks. Those extra items are merged into "1".
     */
    suspend fun loginMergePersistWatchlist(persistEntity: WatchlistResponse): Pair<Boolean, WatchlistResponse> {
        return runner.afterPrevious {
            synchronized(LOCK) {
                Logs.wtf("start merge persist watchlist")
                val lookup = lookupOf(entity)
                val currentWatchlist = mergedMap(persistEntity.watchlistMap, lookup)
                // After this loop, lookup holds only old items whose ids are absent from the
                // incoming "1". For example, old {a,b,c} and incoming {b} leave {a,c}.
                currentWatchlist.get("1")?.forEach {
                    lookup.remove(it?.unique)
                }
                (if (lookup.isEmpty()) {
                    Logs.wtf("no need merge stock, no extra stocks")
                    Pair(
                        false, WatchlistResponse(
                            AnalyticsTracker.getVersion(),
                            currentWatchlist,
                            persistEntity.tabList
                        )
                    )
                } else {
                    val newList = mutableListOf<WatchlistItem>()
                    if (!currentWatchlist.get("1").isNullOrEmpty()) {
                        newList.addAll(currentWatchlist.get("1")?.filterNotNull() ?: emptyList())
                        // startIndex counts the incoming items before any extras are added. It
                        // caps the merged list: an extra is added only while iteratIndex +
                        // startIndex < 300. With 298 incoming items, only the first two extras are
                        // kept.
                        val startIndex = newList.size
                        // Extra items go in front of the first item that is not pinned to the top
                        val toListIndex =
                            newList.indexOfFirst { item -> item.topBox != "1" }.takeIf { it >= 0 } ?: 0
                        // Every extra goes to the same index, so the extras end up in reverse
                        // order. With pinned items P1,P2 followed by X, inserting a then c yields
                        // P1,P2,c,a,X. If every item is pinned, indexOfFirst returns -1 and the
                        // extras go to index 0.
                        lookup.values.forEachIndexed { iteratIndex, item ->
                            if (iteratIndex + startIndex < 300) {
                                newList.add(toListIndex, item)
                            }
                        }
                    }
                    currentWatchlist["1"] = newList
                    Logs.wtf("merge extra stocks")
                    Pair(
                        true, WatchlistResponse(
                            AnalyticsTracker.getVersion(),
                            currentWatchlist,
                            persistEntity.tabList
                        )
                    )
                }).also {
                    // Assigning entity inside the LOCK block means the merged result is visible to
                    // readers before the local sync below finishes.
                    entity = it.second
                }
            }.also {
                // The local write runs after the LOCK block exits but still inside the runner.
                WatchlistRepository.syncWatchlistStockToLocal(
                    version = it.second.version,
                    watchlist = it.second.watchlistMap,
                    tabList = it.second.tabList
                )
            }
        }
    }

    /**
     * Applies the same name-filling merge as the login variant. Old items missing from the
     * incoming list are dropped, not re-added.
     */
    suspend fun mergePersistWatchlist(persistEntity: WatchlistResponse): WatchlistResponse {
        return runner.afterPrevious {
            synchronized(LOCK) {
                Logs.wtf("start merge persist watchlist")
                val lookup = lookupOf(entity)
                val currentWatchlist = mergedMap(persistEntity.watchlistMap, lookup)
                lookup.clear()
                Logs.wtf("no need merge stock, no extra stocks")
                WatchlistResponse(AnalyticsTracker.getVersion(), currentWatchlist, persistEntity.tabList)
                    .also { entity = it }
            }.also {
                WatchlistRepository.syncWatchlistStockToLocal(
                    version = it.version,
                    watchlist = it.watchlistMap,
                    tabList = it.tabList
                )
            }
        }
    }

    /**
     * Takes the given groups as they are, with no filtering or name filling. The local copy is
     * written first, and only then is entity replaced.
     */
    suspend fun replacePersistWatchlist(
        tabList: List<FragmentTargetModel>?,
        watchlistMap: Map<String, List<WatchlistItem?>?>?
    ): WatchlistResponse {
        return runner.afterPrevious {
            WatchlistRepository.syncWatchlistStockToLocal(
                version = AnalyticsTracker.getVersion(),
                watchlist = watchlistMap,
                tabList = tabList
            )
            // The caller's map is copied into a new mutable map, so the stored snapshot does not
            // share that map object.
            WatchlistResponse(AnalyticsTracker.getVersion(), watchlistMap?.toMutableMap(), tabList).also {
                entity = it
            }
        }
    }

    fun updateStatus(status: WatchlistStorageStatus) {
        synchronized(LOCK) {
            this.status = status
        }
    }

    suspend fun updatePersistEntity(watchlist: List<WatchlistItem?>?): WatchlistResponse {
        return runner.afterPrevious {
            // "1" holds the full list, the other groups are filled by market below
            val hkList = mutableListOf<WatchlistItem>()
            val usList = mutableListOf<WatchlistItem>()
            val cnList = mutableListOf<WatchlistItem>()
            val otherList = mutableListOf<WatchlistItem>()
            // Group "1" keeps the caller's list unchanged, null entries included. Groups "3" to
            // "6" get only non-null items.
            val group = mutableMapOf<String, List<WatchlistItem?>?>("1" to watchlist)
            group["3"] = hkList
            group["4"] = usList
            group["5"] = cnList
            group["6"] = otherList
            watchlist?.asSequence()?.forEach { item ->
                if (item != null) {
                    // Stocks are sorted by marketCode: HK goes to "3", US to "4", and SH or SZ to
                    // "5". A stock with any other market code, or with none, appears only in "1".
                    // Any other productType, null included, goes to "6".
                    when (item.productType) {
                        "stock" -> {
                            when (item.stockInfo?.marketCode) {
                                "HK" -> hkList.add(item)
                                "US" -> usList.add(item)
                                "SH", "SZ" -> cnList.add(item)
                            }
                        }
                        else -> {
                            otherList.add(item)
                        }
                    }
                }
            }
            // Only the groups are rebuilt. The tab list is carried over from the current snapshot
            // and is null if there is none.
            WatchlistRepository.syncWatchlistStockToLocal(
                version = AnalyticsTracker.getVersion(),
                watchlist = group,
                tabList = entity?.tabList
            )
            WatchlistResponse(AnalyticsTracker.getVersion(), group, entity?.tabList).also {
                entity = it
            }
        }
    }

    // Items of the current list "1", keyed by their unique id
    private fun lookupOf(current: WatchlistResponse?): MutableMap<String, WatchlistItem> {
        return LinkedHashMap<String, WatchlistItem>().apply {
            current?.watchlistMap?.get("1")?.asSequence()?.filterNotNull()?.forEach {
                // Items with a null unique id are stored under "". When ids repeat, the last item
                // wins, but its key keeps the position of the first one.
                put(it.unique ?: "", it)
            }
        }
    }

    /**
     * Keeps the key order of source. A null group becomes an empty list. Null items, and items
     * with a null unique id, are left out of the copy.
     */
    private fun mergedMap(
        source: Map<String, List<WatchlistItem?>?>?,
        lookup: Map<String, WatchlistItem>
    ): MutableMap<String, List<WatchlistItem?>?> {
        return LinkedHashMap<String, List<WatchlistItem?>?>().apply {
            source.orEmpty().forEach { data ->
                put(
                    data.key,
                    data.value?.asSequence()?.filter {
                        it?.unique != null
                    }?.map {
                        mapItem(lookup, it!!)
                    }?.toList() ?: emptyList()
                )
            }
        }
    }

    // Copies the item, taking empty names from the previous entry with the same unique id
    private fun mapItem(lookup: Map<String, WatchlistItem>, item: WatchlistItem): WatchlistItem {
        // An item with no earlier entry gets no fallback, so any blank names in it stay blank.
        val oldV = lookup.get(item.unique ?: "")
        return when (item.stockInfo) {
            // An item without stockInfo is rebuilt as a fund. A FundBasicEntity is created even
            // when fundInfo is null, and in that case its names come only from the earlier entry.
            null -> item.let {
                val tmpFundNameCN = it.fundInfo?.chineseName
                val tmpFundNameTM = it.fundInfo?.traditionalName
                val tmpFundNameEN = it.fundInfo?.englishName
                WatchlistItem(
                    topBox = it.topBox,
                    isRemind = it.isRemind,
                    productType = it.productType,
                    unique = it.unique,
                    fundInfo = FundBasicEntity(
                        it.fundInfo?.isin,
                        it.fundInfo?.productId,
                        if (tmpFundNameCN.isNullOrEmpty()) oldV?.fundInfo?.chineseName else it.fundInfo?.chineseName,
                        if (tmpFundNameTM.isNullOrEmpty()) oldV?.fundInfo?.traditionalName else it.fundInfo?.traditionalName,
                        if (tmpFundNameEN.isNullOrEmpty()) oldV?.fundInfo?.englishName else it.fundInfo?.englishName,
                        it.fundInfo?.currency,
                        it.fundInfo?.market
                    )
                )
            }
            else -> item.let {
                // Null names are first turned into "". Empty names then fall back to the earlier
                // entry's stock names. The rebuilt stock item carries no fundInfo.
                val tmpCN = it.stockInfo?.chineseName ?: ""
                val tmpTM = it.stockInfo?.traditionalName ?: ""
                val tmpEN = it.stockInfo?.englishName ?: ""
                WatchlistItem(
                    topBox = it.topBox,
                    stockInfo = StockBasicEntity(
                        it.stockInfo?.marketCode,
                        it.stockInfo?.stockCode,
                        it.stockInfo?.stockType,
                        if (tmpCN.isNullOrEmpty()) oldV?.stockInfo?.chineseName else tmpCN,
                        if (tmpTM.isNullOrEmpty()) oldV?.stockInfo?.traditionalName else tmpTM,
                        if (tmpEN.isNullOrEmpty()) oldV?.stockInfo?.englishName else tmpEN
                    ),
                    isRemind = it.isRemind,
                    productType = it.productType,
                    unique = it.unique
                )
            }
        }
    }
}
