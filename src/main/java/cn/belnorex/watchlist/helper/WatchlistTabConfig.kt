package cn.belnorex.watchlist.helper

import android.content.Context
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistItem

/**
 * Tab rules of the watchlist page: which tabs it shows and what each tab allows.
 * Tab types follow WatchlistHelper.getGroupType: 1 all ("1"), 2 standard (market) tabs, 3 custom.
 */
object WatchlistTabConfig {

    /** The tabs shown before any group list is loaded. */
    fun defaultTabs(context: Context): List<FragmentTargetModel> = RootTabHelper.createRootTabs(context)

    /** The displayed tabs (display 1, and always the all tab "1") as tab items, in order. */
    fun toTabItems(tabs: List<FragmentTargetModel>): List<WatchlistItem> =
        tabs.filter { it.display == 1 || it.id == "1" }.map { WatchlistItem(it.id, it.tabName, it.type) }

    /** Same tabs in the same order with the same names. */
    fun isSameTabs(old: List<WatchlistItem>, new: List<WatchlistItem>): Boolean =
        old.size == new.size && old.indices.all { old[it].tabId == new[it].tabId && old[it].tabName == new[it].tabName }

    /** A standard (market) tab: its order lives on this device only. */
    fun isStockTab(tabId: String): Boolean = WatchlistHelper.getGroupType(tabId) == 2

    /** Tabs the user can't rename or delete: the all tab and the standard tabs. */
    fun isFixedTab(tabId: String): Boolean = WatchlistHelper.getGroupType(tabId) != 3

    /** Stocks are added to the all tab and to custom tabs; the standard tabs show group "1". */
    fun isAddEnabled(tabId: String): Boolean = !isStockTab(tabId)

    /** Position of the tab in [items], 0 when it is not there. */
    fun indexOfTab(tabId: String, items: List<WatchlistItem>): Int =
        items.indexOfFirst { it.tabId == tabId }.coerceAtLeast(0)
}
