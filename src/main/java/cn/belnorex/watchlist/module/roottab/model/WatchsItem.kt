package cn.belnorex.watchlist.module.roottab.model

/**
 * Column kinds for a watchlist row.
 */
enum class WatchsItem {
    STOCKNAME,//名称
    PRE_MINUTE,//盘前
    CLOSE_PRICE,//收盘价格
    ONLY,
    UPDOWN,//涨跌幅
    UPDOWN_PRICE,//涨跌额
    STATUE,
    TOTALVAL,
    DELAY,
    US_PERIOD,//盘后
    US_PERIOD_PRICE,//盘后价格
    US_PERIOD_UPDOWN_PRICE,//盘后涨跌价格
    US_PERIOD_UPDOWN,//盘后涨跌百分比
}
