/*
 * Represents one watchlist row. Identity and product fields are vals. Everything else is a var
 * with a default, including the nullable row callbacks. topStatus returns topBox unchanged, and
 * isPriceAvailable is derived from price.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * 自选列表中的一项证券或基金，行情字段由推送和请求原地更新
 *[unique] 唯一标识，与推送的assetId对应
 *[type] "stock" 或其他产品类型
 */
class WatchlistStock(
    val unique: String,
    val assetId: String,
    val type: String,
    val productType: String,
    val productId: String,
    val productKey: String,
    val stockCode: String,
    val marketCode: String,
    val stockName: String,
    val symbol: String,
    val marketType: String,
    var specialFocus: Boolean = false,
    var preClose: String = "",
    var price: String = "",
    var change: String = "",
    var changePct: String = "",
    var totalValue: String = "",
    var status: String = "",
    var secSType: String = "",
    var isDelay: Boolean = false,
    var isUsBasic: Boolean = false,
    var isUsDelay: Boolean = false
) {
    //现价与昨收比较 1涨 0平 -1跌
    var changeDirection: Int = 0
    var rawChange: String = ""
    var baInfo: QuoteInfo? = null
    var miniKPrices: List<Float>? = null

    var displayMode: Int = 0
    var sortMode: Int = 0
    var filterMode: Int = 0
    var displayedValueType: Int = 0
    var isKlineHidden: Boolean = true
    /**
     * The divider height defaults to 0.5, and marginStart below defaults to 15.
     */
    var dividerHeight: Float = 0.5f

    //置顶标记 "1" 置顶
    var topBox: String = ""

    fun topStatus(): String = topBox

    /**
     * These callbacks are null until a caller assigns them, so they must be null-checked before
     * they are invoked.
     */
    var stockEventStart: ((LifecycleOwner, Observer<List<WatchlistStock>>) -> Unit)? = null
    var stockEventStop: ((Observer<List<WatchlistStock>>) -> Unit)? = null
    var changeDisplayedValue: (() -> Unit)? = null

    //行显示：英文名、基金ISIN、持仓/提醒标记、分割线左边距(dp)
    var engName: String = ""
    var isin: String = ""
    var hasPosition: Boolean = false
    var hasRemind: Boolean = false
    var marginStart: Float = 15f

    //价格变动闪烁方向 1涨 -1跌 0不闪
    var flashColor: Int = 0

    /**
     * Stores the value as given, with no range check, so a value other than 1, 0 or -1 is kept
     * unchanged.
     */
    fun setFlashState(direction: Int) {
        flashColor = direction
    }

    /**
     * False for an empty price and for "--"; for example, "12.30" counts as available, while "--"
     * does not.
     */
    val isPriceAvailable: Boolean
        get() = price.isNotEmpty() && price != "--"

    /**
     * 盘前盘后等扩展时段行情
     */
    class QuoteInfo(
        var price: String,
        var changePct: String,
        var change: String,
        var direction: Int,
        var flag: Int,
        var isDelayed: Boolean
    )
}
