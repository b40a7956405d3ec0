package stockdata

import cn.belnorex.middleware.model.StockIconItem
import cn.belnorex.middleware.model.StockIconTipsItem

/**
 * The price block of the stock page: [price], [changeValue] and [changeRate] in [priceColor], the
 * [currency] (shown when [showCurrency]), the market icons and the tips their dialog lists.
 */
class QuoteData(
    val price: String,
    val priceColor: Int,
    val currency: String,
    val showCurrency: Boolean,
    val changeValue: String,
    val changeRate: String,
    val iconItems: List<StockIconItem>,
    val tipsItems: List<StockIconTipsItem>
)
