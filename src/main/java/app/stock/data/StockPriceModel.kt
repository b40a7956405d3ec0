/*
 * Header state for a stock price: titles, styled and plain color, delay/new/trade flags and
 * optional grey-market data, with refresh defaulting to true and price reminder to false.
 */
package app.stock.data

import android.text.SpannableString
import cn.belnorex.data.network.entity.stock.GreyMarketResponse

data class StockPriceModel(
        val title: String,
        val subTitle: String,
        val colorString: SpannableString,
        val color: Int,
        val isDelay: Boolean,
        val isNew: Boolean,
        val greyMarketInfo: GreyMarketResponse.Data?,
        val stockState: String?, // 股票状态
        val canNotTrade: Boolean, // 是否不可交易
        val isRefresh: Boolean = true, // 是否刷新行情
        val isRemind: Boolean = false // 是否设置了到价提醒
)
