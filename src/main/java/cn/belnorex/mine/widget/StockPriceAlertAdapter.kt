/*
 * Binds stock price-alert rows for BaseQuickAdapter. Each row shows a market icon derived from the
 * asset id's suffix, the stock name, the code part of the asset id and a label for the reminder
 * rate. Tapping a row opens the stock reminder screen behind the global Settings2 repeat-tap
 * guard, keyed on the row view's hashCode.
 */
package cn.belnorex.mine.widget

import android.content.Context
import android.widget.ImageView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.entity.stock.StockPriceAlertModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StockPriceAlertAdapter : BaseQuickAdapter<StockPriceAlertModel, BaseViewHolder>(
    R.layout.fragment_mine_stock_price_alert_item
) {


    override fun convert(holder: BaseViewHolder, item: StockPriceAlertModel) {
        // The suffix is computed once and used both for the market icon and for the navigation on
        // click.
        val assetSuffix = StockUtils.getAssetSuffix(item.assetId)
        val waCodeImageView = holder.getView<ImageView>(R.id.iv_market)
        waCodeImageView.setImageResource(MarketIconHelper.getMarketIcon(assetSuffix))

        holder.setText(R.id.tv_stock_name, item.stockName)
        holder.setText(R.id.tv_stock_code, StockUtils.getAssetCode(item.assetId))
        val reminderText = getReminderText(holder.itemView.context, item.reminderRate)
        holder.setText(R.id.tv_reminder_rate, reminderText)

        val itemView = holder.itemView
        // The listener is reassigned on every convert, so a recycled row opens the stock it
        // currently shows; accepted taps here log nothing.
        itemView.setOnClickListener {
            val tag = itemView.hashCode()
            val previousTag = Settings2.count
            if (tag != previousTag) {
                Settings2.count = tag
                Settings2.timeMillis = System.currentTimeMillis()
            } else {
                val now = System.currentTimeMillis()
                val duration = now - Settings2.timeMillis
                if (duration <= Settings2.durationMillis) {
                    return@setOnClickListener
                }
                Settings2.timeMillis = System.currentTimeMillis()
            }
            Navigator.openStockRemind(itemView.context, assetSuffix, item.assetId, item.stockName)
        }
    }

    /**
     * Maps the reminder rate to a label: 1 gives App_5517, 2 gives App_5519, and any other value,
     * including 0 or negatives, falls back to App_5515.
     */
    fun getReminderText(context: Context, reminderRate: Int): String {
        return when (reminderRate) {
            1 -> context.getString(R.string.App_5517)
            2 -> context.getString(R.string.App_5519)
            else -> context.getString(R.string.App_5515)
        }
    }

}
