/*
 * Fills a quote row for the reminder screen from a StockQuoteDetail: name, market icon, code, last
 * price and change ratio. The item supplies display-ready strings and a color, so binding only
 * copies them into the views that the ViewHolder looks up once at creation.
 */
package cn.belnorex.stock.viewbinder.remind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.R
import app.stock.remind.StockQuoteDetail
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.StockUtils
import com.drakeet.multitype.ItemViewBinder

/**
 *<pre>
 *  股票行情提醒 - 股票信息
 *</pre>
 */
class StockRemindInfoViewBinder :
    ItemViewBinder<StockQuoteDetail, StockRemindInfoViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: StockQuoteDetail) {

        holder.titleView.text = item.stockName

        // StockUtils reduces the market code to an asset suffix, and MarketIconHelper maps that
        // suffix to the icon resource.
        holder.iconView.setImageResource(MarketIconHelper.getMarketIcon(StockUtils.getAssetSuffix(item.marketCode)))

        holder.subtitleView.text = item.stockCode

        holder.valueView.text = item.lastPrice

        // textColor is applied as a color value, not a resource id. The same value goes to the
        // change ratio, so price and change always share one color.
        holder.valueView.setTextColor(item.textColor)

        holder.tipView.text = item.changeRatio

        holder.tipView.setTextColor(item.textColor)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        val rootView =
            inflater.inflate(R.layout.sm_core_ld_layout_home_reminder_item, parent, false)

        return ViewHolder(rootView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView = itemView.findViewById<TextView>(R.id.title)
        val iconView = itemView.findViewById<ImageView>(R.id.market_icon)
        val subtitleView = itemView.findViewById<TextView>(R.id.subtitle)

        val valueView = itemView.findViewById<TextView>(R.id.value)
        val tipView = itemView.findViewById<TextView>(R.id.mdk_stock_change_value)
    }
}
