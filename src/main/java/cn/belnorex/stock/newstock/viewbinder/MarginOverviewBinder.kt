/*
 * Renders a SubscriptionMultipleModel as two lines of text: a times value and a net proceeds
 * value. Each line is a number followed by a suffix string, and the number is drawn as a clickable
 * span in the accent color. Both click handlers are empty, and labelView is not filled in here.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.utils.SpanUtils
import com.drakeet.multitype.ItemViewBinder
import java.util.Locale
import app.model.apply.SubscriptionMultipleModel
import res.R
import util.toFloatOrDefault

class MarginOverviewBinder : ItemViewBinder<SubscriptionMultipleModel, MarginOverviewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: SubscriptionMultipleModel) {
        val context = holder.itemView.context
        // A missing value is shown as "--", and that dash becomes the span target.
        val times = item.times.ifEmpty { "--" }
        SpanUtils.setClickableSpan(
            textView = holder.valueView,
            origin = "$times${context.getString(R.string.times_suffix)}",
            target = times,
            color = ContextCompat.getColor(context, R.color.accentColor),
            clickAction = ::onValueClick
        )
        // Values above 1 get two decimals and the rest get four. For example, "12.345" shows as
        // 12.35, while "0.56789" and "1" show as 0.5679 and 1.0000. The default locale can change
        // the decimal separator.
        val netProceeds = if (item.netProceeds.isNotEmpty()) {
            // 0f is the default passed in for text that can't be read as a number.
            val netProceedsFloat = item.netProceeds.toFloatOrDefault(0f)
            if (netProceedsFloat > 1) {
                String.format(Locale.getDefault(), "%.2f", netProceedsFloat)
            } else {
                String.format(Locale.getDefault(), "%.4f", netProceedsFloat)
            }
        } else {
            "--"
        }
        SpanUtils.setClickableSpan(
            textView = holder.rateView,
            origin = "$netProceeds${context.getString(R.string.net_proceeds_suffix)}",
            target = netProceeds,
            color = ContextCompat.getColor(context, R.color.accentColor),
            clickAction = ::onRateClick
        )
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(R.layout.item_margin_overview, parent, false)
        return ViewHolder(rootView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val valueView: TextView = itemView.findViewById(R.id.overview_value)
        val labelView: TextView = itemView.findViewById(R.id.overview_label)
        val rateView: TextView = itemView.findViewById(R.id.overview_rate)
    }

    private fun onValueClick() {}

    private fun onRateClick() {}

}
