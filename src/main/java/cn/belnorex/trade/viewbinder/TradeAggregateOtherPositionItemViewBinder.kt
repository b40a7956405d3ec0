package cn.belnorex.trade.viewbinder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import cn.belnorex.trade.R
import cn.belnorex.trade.model.AssetOverview
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

class TradeAggregateOtherPositionItemViewBinder(
        private val touchConsumer: (MotionEvent) -> Unit
) : ItemViewBinder<AssetOverview.StockPosition, TradeAggregateOtherPositionItemViewBinder.ViewHolder>() {

    private var scrollX = 0
    private var scrollY = 0

    /**
     * Copy-on-write means dispatchScroll iterates a snapshot, so adding or removing listeners
     * during the forEach cannot throw ConcurrentModificationException.
     */
    private val scrollListeners = CopyOnWriteArrayList<(l: Int, t: Int) -> Unit>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val scrollView: LinkageHorizontalScrollView = itemView.findViewById(R.id.hsv_position)
        val codeView: TextView = itemView.findViewById(R.id.tv_current_price)
        val priceView: TextView = itemView.findViewById(R.id.tv_cost_price)
        val changeView: TextView = itemView.findViewById(R.id.tv_profit_loss_ratio)
        val ratioView: TextView = itemView.findViewById(R.id.tv_market_value)
        val quantityView: TextView = itemView.findViewById(R.id.tv_hold_value)
        val marketValueView: TextView = itemView.findViewById(R.id.tv_stock_name)
        val costView: TextView = itemView.findViewById(R.id.tv_stock_code)
        val container: ConstraintLayout = itemView.findViewById(R.id.cl_hidden_mask)

        // Kept as one instance per holder so that j can remove exactly the listener that was
        // added.
        val scrollListener: (l: Int, t: Int) -> Unit = { l, t -> scrollView.smoothScrollTo(l, t) }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AssetOverview.StockPosition) {
        holder.marketValueView.text = item.stockName
        holder.costView.text = item.stockCode
        holder.ratioView.text = item.marketValue
        holder.quantityView.text = item.holdValue
        holder.codeView.text = item.currentPrice
        holder.priceView.text = item.costPrice
        holder.changeView.text = item.profitLossRatio
        if (item.assetHideEnable) {
            holder.marketValueView.isGone = true
            holder.costView.isGone = true
            holder.container.isVisible = true
            holder.scrollView.isGone = true
        } else {
            holder.marketValueView.isVisible = true
            holder.costView.isVisible = true
            holder.container.isGone = true
            holder.scrollView.isVisible = true
        }
        // A holder bound twice without passing through j is registered once.
        scrollListeners.addIfAbsent(holder.scrollListener)
        holder.scrollView.post { holder.scrollView.scrollTo(scrollX, scrollY) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_trade_aggregate_other_position, parent, false)
        val viewHolder = ViewHolder(itemView)

        // Every touch is handed to touchConsumer first so the title row sees the same gesture.
        viewHolder.scrollView.setOnTouchListener { _, motionEvent ->
            touchConsumer.invoke(motionEvent)
            when (motionEvent.action) {
                ACTION_DOWN -> {
                    // The down point is kept in the tag and compared on ACTION_UP.
                    viewHolder.scrollView.tag = Pair(motionEvent.x, motionEvent.y)
                }
                ACTION_UP -> {
                    // Relies on ACTION_DOWN having stored the pair in the tag for this view.
                    val (x, y) = viewHolder.scrollView.tag as Pair<Float, Float>
                    // A tap is less than 10 px of movement on both axes, e.g. down (100,50), up
                    // (106,58) clicks; up (112,50) does not.
                    if ((abs(motionEvent.x - x) < 10 && abs(motionEvent.y - y) < 10)) {
                        viewHolder.itemView.performClick()
                    }
                }
            }
            // Returning false leaves the event to the scroll view, so it still scrolls.
            false
        }

        return viewHolder
    }

    /**
     * Pushes the title row offset to every currently bound row.
     */
    fun dispatchScroll(l: Int, t: Int) {
        scrollListeners.forEach { it.invoke(l, t) }
        scrollX = l
        scrollY = t
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        scrollListeners.remove(holder.scrollListener)
    }

}
