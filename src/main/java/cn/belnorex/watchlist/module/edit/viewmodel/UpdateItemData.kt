/*
 * Pairs an edited group item with its list index and a rename flag.
 */
package cn.belnorex.watchlist.module.edit.viewmodel

import watchlist2.WatchlistTabState

data class UpdateItemData(
    val editItem: WatchlistTabState,
    val position: Int,
    val isRename: Boolean
)
