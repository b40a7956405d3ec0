/*
 * Posts a refresh event on the event bus, with the target model's id set as the tab id.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistTab
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import events.EventBus

suspend fun refreshTab(targetModel: FragmentTargetModel) {
    EventBus.instance.post(WatchlistTab.RefreshTab.apply { tabId = targetModel.id })
}
