/*
 * Binds a TimeAmountState to an IPO timeline row. A TimeProgressView gets the current time and the
 * list of time points, and a label reflects the amount status.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ViewIds
import app.stock.data.TimeAmountState
import app.trade.Channel2
import cn.belnorex.middleware.widget.TimeProgressView
import com.drakeet.multitype.ItemViewBinder

class StockIpoBinder : ItemViewBinder<TimeAmountState, StockIpoBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressView: TimeProgressView = itemView.findViewById(ViewIds.ipoProgress)
        val statusView: TextView = itemView.findViewById(ViewIds.ipoStatus)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TimeAmountState) {
        // Both setters run on every bind, so a recycled holder never keeps the previous item's
        // timeline. The current time is set before the data list.
        holder.progressView.setCurrentDateToTimestamp(item.currentTime)
        holder.progressView.setDataList(item.timeList)
        // Standard and Margin2 turn the label on. Values other than Standard and
        // Margin2 hide it.
        when (item.amountStatus) {
            Channel2.Standard -> {
                holder.statusView.isVisible = true
                holder.statusView.setText(ResourceIds2.ipoStatusStandard)
            }
            Channel2.Margin2 -> {
                holder.statusView.isVisible = true
                holder.statusView.setText(ResourceIds2.ipoStatusMargin)
            }
            else -> {
                // Hiding here matters on recycled holders, where the label could still be visible
                // from an earlier Standard or Margin2 item.
                holder.statusView.isVisible = false
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemStockIpo, parent, false)
        return ViewHolder(view)
    }
}
