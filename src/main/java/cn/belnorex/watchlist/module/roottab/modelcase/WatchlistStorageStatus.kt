/*
 * Cache states for a watchlist: needing a refresh, or fully updated.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

/// 缓存状态
enum class WatchlistStorageStatus {
    NEED_REFRESH,

    /// 全更新
    FULL_UPDATE;
}
