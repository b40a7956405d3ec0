/*
 * Binds one row of a ten-item rank list from a MarketNewQuoteResp.TransactionData.
 * onCreateViewHolder inflates the layout, the ViewHolder caches its six views, and
 * onBindViewHolder fills the name, code, price, signed change percent, turnover and market icon.
 * Price and change are both colored from the same change value, and both the icon and the market
 * code used for navigation come from the asset id's suffix. Each bind installs a new
 * StockClickListener, which debounces taps through state in Settings2 that every listener shares
 * before it opens the stock detail page.
 */
package cn.belnorex.market.view.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.LayoutIds
import app.res2.ViewIds
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.StockColorHelper
import com.drakeet.multitype.ItemViewBinder

class MarketTabTenRankViewBinder : ItemViewBinder<MarketNewQuoteResp.TransactionData, MarketTabTenRankViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: MarketNewQuoteResp.TransactionData) {
        val context = holder.itemView.context

        holder.nameView.text = item.stkName
        holder.codeView.text = AssetUtils.getAssetCode(item.assetId)
        // A null price shows "--".
        holder.priceView.text = item.price ?: "--"
        holder.changeView.text = NumberFormatUtils.formatChangeRatioStringSigned(item.changePct, true)
        holder.priceView.setTextColor(StockColorHelper.getDoubleChangeColor(context, item.changePct?.toDouble() ?: 0.0))
        holder.changeView.setTextColor(StockColorHelper.getDoubleChangeColor(context, item.changePct?.toDouble() ?: 0.0))
        holder.turnoverView.text = NumberFormatUtils.formatLocalizedUnits(context, item.buyAndSellTurnover?.toDoubleOrNull(), LocaleUtils.isEnglish())
        holder.logoView.setImageResource(MarketIconHelper.getMarketIcon(AssetUtils.getAssetSuffix(item.assetId)))
        // A new listener is created on every bind and captures this item, so a recycled row
        // navigates to the stock it currently shows.
        holder.itemView.setOnClickListener(StockClickListener(holder.itemView, item, context))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(LayoutIds.item_market_tab_ten_rank, parent, false)
        return ViewHolder(root)
    }

    // Ignores repeated clicks on the same view within the shared debounce interval
    class StockClickListener(
        val itemView: View,
        val item: MarketNewQuoteResp.TransactionData,
        val context: Context
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Settings2.count holds the hash of the last clicked view and Settings2.timeMillis the
            // time of its last accepted click. This state is shared by every listener. A click on
            // a different view is always accepted and restarts the timer. A repeat click on the
            // same view is accepted only after more than durationMillis has passed; otherwise it
            // returns before navigating.
            if (itemView.hashCode() != Settings2.count) {
                Settings2.count = itemView.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                Logs.wtf("on click stock item with stockCode = ${item.assetId}, stockType = ${item.secSType}")
            } else if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                Settings2.timeMillis = System.currentTimeMillis()
                Logs.wtf("on click stock item with stockCode = ${item.assetId}, stockType = ${item.secSType}")
            } else {
                return
            }

            // The debounce key above is the row view's hash, not the item, so a recycled row
            // counts as the same view whatever stock it shows. Navigation passes the asset id's
            // suffix as the market code and secSType converted with toString.
            Navigator.openStockInfo(
                context,
                AssetUtils.getAssetSuffix(item.assetId),
                item.assetId,
                item.secSType.toString(),
                item.stkName
            )
        }
    }

    /**
     * Each field looks up its view once when the holder is created; if an id is absent,
     * findViewById returns null and the non-null declaration fails at construction.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(ViewIds.tv_name)
        val codeView: TextView = itemView.findViewById<TextView>(ViewIds.tv_code)
        val priceView: TextView = itemView.findViewById<TextView>(ViewIds.tv_price)
        val changeView: TextView = itemView.findViewById<TextView>(ViewIds.tv_change_pct)
        val turnoverView: TextView = itemView.findViewById<TextView>(ViewIds.tv_turnover)
        val logoView: ImageView = itemView.findViewById<ImageView>(ViewIds.iv_market_icon)
    }
}
