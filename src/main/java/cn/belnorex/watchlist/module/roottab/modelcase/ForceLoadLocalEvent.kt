/*
 * Posts the ForceLoadLocal status on the shared event bus without switching threads.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistStatus
import events.EventBus

/**
 * 通知更新本地数据事件。
 */
internal fun forceLoadLocalEvent() {
    EventBus.getInstance().post(WatchlistStatus.ForceLoadLocal)
}
