package app.stock.data

import app.ui.item.InfoRow

/**
 * Defaults mean not a pull refresh, errorCode 0 and graphType -1.
 */
class TradeListState(
        /** 交易标的页面数据 */
        var tradeList: List<InfoRow>,
        /** 用于标识下拉刷新行为 */
        var isRefresh: Boolean = false,
        /** 交易标的是否加载成功 */
        var errorCode: Int = 0,
        /** 行情线类型 分时 k线 */
        val graphType: Int = -1
)
