package cn.belnorex.watchlist.module.roottab.model

/**
 * 自选列表中证券以外的条目
 */
sealed class WatchlistItem2 {

    /**
     * 列表底部的添加/编辑栏
     */
    class AddStockItem(
        val isAddEnabled: Boolean,
        val hasStock: Boolean,
        val isLoading: Boolean = false,
        val isImporting: Boolean = false
    ) : WatchlistItem2()

    /**
     * 空列表时的添加/导入项
     */
    class EmptyStockItem(val hasStock: Boolean) : WatchlistItem2()
}
