/*
 * Routes to the new-stock subscription screen, deriving the market and stock code extras from the
 * assetId parameter.
 */
package app.route.handlers

import android.content.Context
import cn.belnorex.middleware.helper.StockUtils
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager
import app.route.RoutePostcardFactory

/**
 * 新股申购
 */
class NewStockRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        val postcard = ArouterManager.getInstance().build("/belnorex_stock/NewStockActivity")
        //market_code 为交易市场编号，stock_code 为证券代码
        val stockId = paramMap["assetId"] ?: ""
        // The id is upper-cased before both the market lookup and the stock_code extra, e.g.
        // assetId "abc" is sent as "ABC". A missing assetId becomes an empty string.
        val stockCode = stockId.uppercase()
        val marketCode = StockUtils.getMarketFromAssetId(stockCode)
        postcard.withString("market_code", marketCode)
        postcard.withString("stock_code", stockCode)
        postcard.withString("stock_name", paramMap["stockName"] ?: "")
        postcard.withString("stock_type", paramMap["stockType"] ?: "")
        return postcard
    }
}
