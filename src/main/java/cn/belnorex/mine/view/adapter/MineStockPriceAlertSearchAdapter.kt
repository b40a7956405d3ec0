/*
 * Binds a stock price alert search result to a row. The name is shown as it is, the code is shown
 * after StockUtils.getAssetCode converts it, and the market code picks the icon drawable through
 * MarketIconHelper.
 */
package cn.belnorex.mine.view.adapter

import android.widget.ImageView
import app.res3.LayoutIds
import app.res3.ViewIds
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.mine.model.StockPriceAlertItemModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MineStockPriceAlertSearchAdapter :
    BaseQuickAdapter<StockPriceAlertItemModel, BaseViewHolder>(LayoutIds.mine_stock_price_alert_search_item) {
    override fun convert(holder: BaseViewHolder, item: StockPriceAlertItemModel) {
        holder.setText(ViewIds.tvStockName, item.stockName)
        holder.setText(ViewIds.tvStockCode, StockUtils.getAssetCode(item.stockCode))
        holder.getView<ImageView>(ViewIds.ivMarketIcon).setImageResource(MarketIconHelper.getMarketIcon(item.marketCode))
    }
}
