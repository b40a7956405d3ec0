/*
 * Binds a list of brokers' holding ratios to rows that show the broker name, ratio text, shares,
 * market value and a progress bar scaled against the largest ratio passed to updateData. Each row
 * has a horizontal scroll view that follows a shared header scroll view. A listener on the header
 * moves every inflated row, and a freshly bound row is snapped to the header's offset. Touches on
 * a row's scroll area are forwarded to the header. A touch that ends near where it began is turned
 * into a click, which opens the broker detail screen.
 */
package cn.belnorex.stock.information.broker

import android.annotation.SuppressLint
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ProgressBar
import android.widget.TextView
import cn.belnorex.data.network.entity.stock.news.BrokerRatioMoreResponse.BrokerRatioMoreItemData
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import res.R
import app.util.NumberParser
import kotlin.math.abs

class BrokerHoldingRatioAdapter(
    private val headerScrollView: LinkageHorizontalScrollView,
    private val marketCode: String,
    private val stockName: String,
    private val stockCode: String,
    private val stockType: String
) : BaseAdapter() {

    companion object

    /**
     * Set only by updateData; while it is 0.0, toProgress returns 0 and every bar stays empty.
     */
    private var maxRatio: Double = 0.0
    private var items: List<BrokerRatioMoreItemData> = ArrayList()

    /**
     * Registered on the header, one per inflated row, so each header scroll drives that row's
     * scroll view to the same position.
     */
    private class ScrollSyncListener(private val view: LinkageHorizontalScrollView) :
        LinkageHorizontalScrollView.OnScrollChangedListener {
        override fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int) {
            view.smoothScrollTo(l, t)
        }
    }

    /**
     * A recycled row may keep an old offset; posting defers the assignment to the row's message
     * queue, after the current getView call returns.
     */
    fun syncHeaderScroll(scrollView: LinkageHorizontalScrollView) {
        if (scrollView.scrollX != headerScrollView.scrollX) {
            scrollView.post { scrollView.scrollX = headerScrollView.scrollX }
        }
    }

    /**
     * Scales a ratio to 0–10000 relative to maxRatio, e.g. value 2.5 with maxRatio 5.0 gives 2.5 /
     * 5.0 × 10000 = 5000; a value above maxRatio gives more than 10000.
     */
    fun toProgress(value: Double): Int {
        if (maxRatio == 0.0) {
            return 0
        }
        return (value / maxRatio * 10000).toInt()
    }

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = items[position]
    override fun getItemId(position: Int): Long = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val view: View
        if (convertView == null) {
            view = View.inflate(parent.context, R.layout.item_broker_holding_ratio_top_category, null)
            viewHolder = ViewHolder()

            viewHolder.itemView = view
            viewHolder.brokerName = view.findViewById(R.id.broker_name)
            viewHolder.brokerProgress = view.findViewById(R.id.broker_progress)
            viewHolder.ratio = view.findViewById(R.id.ratio)
            viewHolder.amount = view.findViewById(R.id.amount)
            viewHolder.marketValue = view.findViewById(R.id.market_value)
            viewHolder.scrollView = view.findViewById(R.id.scroll_view)

            val scrollView = viewHolder.scrollView
            view.tag = viewHolder

            // Added only when a row is inflated, not on rebinding, so a recycled row does not
            // register a second listener.
            headerScrollView.addOnScrollListener(ScrollSyncListener(scrollView))
        } else {
            view = convertView
            viewHolder = view.tag as ViewHolder
        }

        // Placeholders are set first, so a null item (bindItem returns early) shows placeholders
        // instead of the previous row's values.
        resetItem(viewHolder)

        syncHeaderScroll(viewHolder.scrollView)

        val itemData = items[position]

        bindItem(viewHolder, itemData)

        val itemView = viewHolder.itemView
        // Rebound on every getView call so the click uses this position's item; a null broker name
        // or id is passed as an empty string.
        itemView.setOnClickListener {
            BrokerHoldingDetailActivity.start(
                itemView.context,
                marketCode,
                stockCode,
                stockName,
                stockType,
                itemData.brokerName ?: "",
                itemData.brokerId ?: "",
            )
        }

        val scrollView = viewHolder.scrollView
        // Forward touches to the header so rows scroll together; a tap that barely moved counts as a click
        scrollView.setOnTouchListener { _, event ->
            headerScrollView.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The down point is kept in the scroll view's own tag because the row view's
                    // tag already holds the ViewHolder.
                    scrollView.tag = Pair(event.x, event.y)
                }
                MotionEvent.ACTION_UP -> {
                    // Relies on an ACTION_DOWN having stored the pair earlier in the same gesture.
                    val pair: Pair<*, *> = scrollView.tag as Pair<*, *>
                    // Each axis must move less than 10 pixels, e.g. a down at (100, 50) and an up
                    // at (106, 58) counts as a click.
                    if (abs(event.x - pair.first as Float) < 10) {
                        if (abs(event.y - pair.second as Float) < 10) {
                            itemView.performClick()
                        }
                    }
                }
            }
            // Returning false lets the scroll view still handle the event itself.
            false
        }
        return view
    }

    fun bindItem(viewHolder: ViewHolder, itemData: BrokerRatioMoreItemData?) {
        if (itemData == null) return

        viewHolder.apply {
            brokerName.text = itemData.brokerName
            ratio.text = itemData.ratioString
            marketValue.text = itemData.marketValue
            amount.text = itemData.shares

            // An unparsable ratio becomes 0.0, which gives an empty bar.
            val ratioValue = NumberParser.parseDoubleOrDefault(itemData.ratio, 0.0)
            brokerProgress.progress = toProgress(ratioValue)
        }
    }

    fun resetItem(viewHolder: ViewHolder) {
        viewHolder.apply {
            brokerName.setText(R.string.default_placeholder)
            ratio.setText(R.string.default_placeholder)
            amount.setText(R.string.default_placeholder)
            marketValue.setText(R.string.default_placeholder)
            brokerProgress.progress = 0
        }
    }

    fun updateData(dataList: List<BrokerRatioMoreItemData>, maxRatio: Double) {
        // The given list is stored as it is, and getCount and getView read it directly.
        this.items = dataList
        this.maxRatio = maxRatio
        notifyDataSetChanged()
    }

    /**
     * Filled once when a row is inflated and stored in that row's tag for reuse.
     */
    class ViewHolder {
        lateinit var itemView: View
        lateinit var brokerName: TextView
        lateinit var brokerProgress: ProgressBar
        lateinit var ratio: TextView
        lateinit var amount: TextView
        lateinit var marketValue: TextView
        lateinit var scrollView: LinkageHorizontalScrollView
    }

}
