/*
 * Binds a row for a stock awaiting listing from a GrayMarketInfo, with a bold name in its title, a
 * subscribed tag, and a gray market quote styled by the quote's own text appearance. A tap opens
 * the stock detail through Navigator behind a throttle whose last view hash and time are kept in
 * the shared ClickThrottle object.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.base.extension.setTextAppearanceCompat
import cn.belnorex.middleware.component.Navigator
import com.drakeet.multitype.ItemViewBinder
import app.model.apply.GrayMarketInfo
import app.res.ResourceIds
import app.res.ViewIds
import java.util.Locale

class ToBeListedItemBinder : ItemViewBinder<GrayMarketInfo, ToBeListedItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: GrayMarketInfo) {
        val nameAndCode = String.format(Locale.getDefault(), "%s(%s)", item.stockName, item.stockCode)
        val spannable = SpannableString(nameAndCode)
        // The title is formatted as name then code, so a bold span from 0 to the name length marks
        // only the name: name "ABC" and code "00123" give "ABC(00123)" with "ABC" bold.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, item.stockName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.stockNameView.text = spannable
        holder.tagView.visibility= if (item.isSubscribed) View.VISIBLE else View.GONE
        holder.marketView.text = item.issuePrice(holder.itemView.context)
        // A price of "--" is shown alone; otherwise the change value and ratio are appended, so
        // price 5.20, change +0.30 and ratio +6.12% give "5.20(+0.30 +6.12%)".
        holder.codeView.text = if (item.grayMarket.price == "--") item.grayMarket.price
        else "${item.grayMarket.price}(${item.grayMarket.changeValue} ${item.grayMarket.changeRatio})"

        holder.codeView.setTextAppearanceCompat(item.grayMarket.colorStyleRes)
        // changeView shows the gray market date, dateView its status, priceView the subscription
        // rate and subtitleView the listing date.
        holder.changeView.text = item.grayMarketDate
        holder.dateView.text = item.grayMarketStatus
        holder.priceView.text = item.subscriptionRate
        holder.subtitleView.text = item.listingDate

        val itemView: View = holder.itemView
        // Ignores repeated clicks on the same view within the throttle interval
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val newHashCode = itemView.hashCode()
                // A repeat tap on the same view navigates only once more than durationMillis has
                // passed since the recorded time. Only a navigation refreshes that time, so steady
                // tapping still gets through once per interval.
                if (newHashCode == ClickThrottle.count) {
                    if (System.currentTimeMillis() - ClickThrottle.timeMillis > ClickThrottle.durationMillis) {
                        ClickThrottle.timeMillis = System.currentTimeMillis()
                        Navigator.openStockInfo(
                            holder.itemView.context,
                            item.marketCode,
                            item.stockCode,
                            item.stockType,
                            item.stockName
                        )
                    }
                } else {
                    // A tap on a different view always navigates and makes this view the one the
                    // throttle tracks, which restarts its interval.
                    ClickThrottle.count = itemView.hashCode()
                    ClickThrottle.timeMillis = System.currentTimeMillis()
                    Navigator.openStockInfo(
                        holder.itemView.context,
                        item.marketCode,
                        item.stockCode,
                        item.stockType,
                        item.stockName
                    )
                }
            }
        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(ResourceIds.itemToBeListed, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stockNameView: TextView = itemView.findViewById<TextView>(ViewIds.toBeListedStockName)
        val tagView: TextView = itemView.findViewById<TextView>(ViewIds.toBeListedTag)
        val marketView: TextView = itemView.findViewById<TextView>(ViewIds.toBeListedMarket)
        val codeView: TextView = itemView.findViewById<TextView>(ViewIds.toBeListedCode)
        val priceView: TextView = itemView.findViewById<TextView>(ViewIds.toBeListedPrice)
        val changeView: TextView = itemView.findViewById<TextView>(ViewIds.toBeListedChange)
        val subtitleView: TextView = itemView.findViewById<TextView>(ViewIds.toBeListedSubtitle)
        val dateView: TextView = itemView.findViewById<TextView>(ViewIds.toBeListedDate)
    }
}
