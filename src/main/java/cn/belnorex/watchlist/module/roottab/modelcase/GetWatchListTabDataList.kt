/*
 * Builds one FragmentTabModel per tab in memoryModel, including each tab's stock count, or returns
 * null when the model or its tab list is absent.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.FragmentTabModel

/**
 * 获取Tab数据
 */
fun WatchlistModelCase.getWatchListTabDataList(): List<FragmentTabModel>? {
    val tabGroupModel = memoryModel ?: return null
    val tabTitleList = tabGroupModel.tabs ?: return null

    // Counts are looked up by the raw tab id and are 0 when that tab has no group.
    return tabTitleList.map { model ->
        FragmentTabModel(
            model.tabName,
            model.id,
            model.type,
            model.display,
            memoryModel?.tabGroups?.get(model.id)?.size ?: 0
        )
    }
}
