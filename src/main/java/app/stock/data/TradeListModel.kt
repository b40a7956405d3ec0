/*
 * Holds the mutable list of info rows for the trade list.
 */
package app.stock.data

import app.ui.item.InfoRow

class TradeListModel(
        /** 交易标的页面数据 */
        var tradeList: List<InfoRow>
)
