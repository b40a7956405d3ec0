package cn.belnorex.watchlist.module.roottab.model

/**
 * A null code means no sort field is given. The codes do not follow declaration order:
 * UPDOWN_PRICE uses 7.
 */
enum class WatchsSortField(val sortField: Int?) {
    DEFAULT(sortField = null), //默认
    PRICE(sortField = 0), //价格
    UPDOWN(sortField = 1), //涨跌幅度
    UPDOWN_PRICE(7), //涨跌价格
    TOTALVAL(sortField = 2) //总市值
    ;
}
