package cn.belnorex.watchlist.module.roottab.model

/**
 * 自选页顶部tab
 *[tabId] 标签id
 *[tabName] 标签名称
 *[type] 类型 1全部 2标准 3自定义
 */
class WatchlistItem(
    val tabId: String,
    val tabName: String,
    val type: Int
)
