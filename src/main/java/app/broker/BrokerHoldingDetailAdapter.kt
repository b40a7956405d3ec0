/*
 * Backs a pinned-section list with a header at position 0 followed by one row per item, so adapter
 * position p shows item p−1. The header is view type 0 and the only pinned type, while data rows
 * are type 1. Before real values are written, bindEmptyRow resets each data row to placeholders
 * and the normal style, so a recycled view never keeps the previous row's text or colour. setItems
 * replaces the list, appendItems adds to it, and getLastIndex reads the index field of the last
 * item held.
 */
package app.broker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.TextStyleIds
import app.res.ViewIds
import app.util.NumberParser
import cn.belnorex.data.network.entity.stock.news.BrokerTableData
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.PinnedSectionListView

class BrokerHoldingDetailAdapter : BaseAdapter(), PinnedSectionListView.PinnedSectionAdapter {

    /**
     * setItems keeps the caller's list reference without copying it, so appendItems also adds to
     * the list the caller passed in.
     */
    private var items: MutableList<BrokerTableData.BrokerTableItem> = mutableListOf()


    override fun getCount(): Int {
        // An empty list gives a count of 0, so the header is hidden too; three items give a count
        // of 4.
        if (items.isEmpty()) return 0
        return items.size + 1
    }

    override fun getItem(position: Int): BrokerTableData.BrokerTableItem? {
        if (position == 0) return null
        // Position 0 is the header and has no item; position 3 maps to items[2].
        return items[position - 1]
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return 0

        return 1
    }

    override fun getViewTypeCount(): Int = 2

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        return when (getItemViewType(position)) {
            0 -> { // Header
                // The header is inflated once and reused as is, because its content comes from the
                // layout alone.
                convertView ?: LayoutInflater.from(parent.context)
                    .inflate(ResourceIds.brokerHoldingDetailHeader, parent, false)
            }
            1 -> { // Data
                // A new row caches its four text views in a ViewHolder stored as the view's tag,
                // so recycled rows skip the findViewById calls.
                val view = if (convertView == null) {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(ResourceIds.brokerHoldingDetailItem, parent, false)

                    val viewHolder = ViewHolder().apply {
                        tradeDay = itemView.findViewById(ViewIds.tvTradeDay)
                        holdRatio = itemView.findViewById(ViewIds.tvHoldRatio)
                        shares = itemView.findViewById(ViewIds.tvShares)
                        netBuyShares = itemView.findViewById(ViewIds.tvNetBuyShares)
                    }
                    itemView.tag = viewHolder
                    itemView
                } else {
                    convertView
                }

                // ListView recycles views by view type, so a convertView reaching this branch was
                // built here and carries a ViewHolder tag.
                val viewHolder = view.tag as ViewHolder
                bindEmptyRow(viewHolder, parent.context)
                getItem(position)?.let { bean ->
                    viewHolder.tradeDay.text = bean.tradeDay
                    viewHolder.holdRatio.text = bean.shareHoldRatio
                    viewHolder.shares.text = bean.shares
                    viewHolder.netBuyShares.text = bean.netShares
                    // colorType is parsed as an int, with 0 as the default, and selects the up or
                    // down text style for net buy shares only.
                    viewHolder.netBuyShares.setTextAppearance(
                        parent.context,
                        StockColorHelper.getChangeStyleRes(NumberParser.parseIntOrDefault(bean.colorType, 0))
                    )
                }

                view
            }
            else -> convertView
        }
    }

    fun setItems(items: MutableList<BrokerTableData.BrokerTableItem>?) {
        // A null list is ignored: the current items stay and no refresh is triggered.
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    fun appendItems(items: List<BrokerTableData.BrokerTableItem>?) {
        if (items != null) {
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun isItemViewTypePinned(viewType: Int): Boolean = viewType == 0

    /**
     * Returns null when there are no items; otherwise it returns the last item's index string
     * parsed to an int, with 0 as the default.
     */
    fun getLastIndex(): Int? {
        if (items.isNotEmpty()) {
            return NumberParser.parseIntOrDefault(items[items.size - 1].index, 0)
        }

        return null
    }

    private fun bindEmptyRow(viewHolder: ViewHolder, context: Context) {
        viewHolder.tradeDay.setText(ResourceIds2.emptyPlaceholder)
        viewHolder.holdRatio.setText(ResourceIds2.emptyPlaceholder)
        viewHolder.shares.setText(ResourceIds2.emptyPlaceholder)
        viewHolder.netBuyShares.setText(ResourceIds2.emptyPlaceholder)
        // The text appearance is reset here because only rows with an item set it again, and a
        // recycled view would otherwise keep an up or down colour.
        viewHolder.netBuyShares.setTextAppearance(context, TextStyleIds.styleNormal)
    }

    class ViewHolder {
        lateinit var tradeDay: TextView
        lateinit var holdRatio: TextView
        lateinit var shares: TextView
        lateinit var netBuyShares: TextView
    }

    companion object
}
