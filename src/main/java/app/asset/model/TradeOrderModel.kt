/*
 * Carries one order's display data, including its direction, colour style, mark, status, stock,
 * time, prices and amounts as strings, and the popup entries it offers.
 */
package app.asset.model

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import cn.belnorex.trade.constant.TradeStatue
import cn.belnorex.trade.widget.PopupEntry

/**
 * Direction, colour and mark are Android resource ids, not text. showFuncEntryEnable is the only
 * field that can change after construction, so it is where the popup state is stored.
 */
class TradeOrderModel(
    val marketCode: String,
    @StringRes val orderDirection: Int,
    @StyleRes val orderDirectionColorRes: Int,
    val orderStatus: TradeStatue,
    @StringRes val orderMarkRes: Int,
    val orderStockName: String,
    val orderStockCode: String,
    val orderTime: String,
    val orderPrice: String,
    val orderAmount: String,
    val orderDealPrice: String,
    val orderDealAmount: String,
    val funcEntryList: List<PopupEntry>,
    var showFuncEntryEnable: Boolean = false,
    val sessionType: String,
    val moneyType: String
)
