/*
 * Defines the columns a rank list can show. Each column has a numeric field code and a string
 * resource for its title. RankAdapter builds one cell per chosen field, tags that cell with the
 * code and picks the formatting for each field by its constant.
 */
package cn.belnorex.quote.rank.data

import androidx.annotation.StringRes
import resources.R

/**
 * Sort field enum
 */
enum class RankSortField(
    val field: Int,
    @StringRes val fieldNameId: Int  // String resource ID
) {
    /**
     * Declaration order is independent of the codes: it only sets the order of entries, while the
     * codes are not contiguous and none repeats.
     */
    PRICE(2, R.string.stock_sortfield_newPrice),           // 最新价
    CHANGE_PCT(10, R.string.stock_sortfield_upndown_rate),       // 涨幅
    TOTAL_VAL(38, R.string.stock_sortfield_marketValue),         // 总市值
    PE(39, R.string.stock_sortfield_PB_PE),                     // 市盈率动
    TURN_RATE(37, R.string.stock_sortfield_turnoverRate),        // 换手率
    AMPLITUDE(108, R.string.stock_sortfield_amplitude),          // 振幅
    CHANGE(9, R.string.stock_sortfield_updown),                // 涨跌额
    VOLUME(8, R.string.stock_sortfield_tradingVolume),           // 成交量
    TURNOVER(7, R.string.stock_sortfield_tradingValue),          // 成交额
    VOLRATE(12,R.string.stock_sortfield_volrate),                // 量比
    COMMITTEE(11,R.string.stock_sortfield_committee),            //委比
    AUM(167,R.string.stock_sortfield_aum),                       //aum
}
