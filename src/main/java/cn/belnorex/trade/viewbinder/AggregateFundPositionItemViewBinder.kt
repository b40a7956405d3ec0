/*
 * Binds fund holdings into rows whose value columns sit in a horizontal scroll view, and keeps all
 * visible rows scrolled to the same offset. Every touch on a row's scroll view is first passed to
 * touchConsumer. A short tap is also turned into a click on the row, which opens the holding's
 * detail page. dispatchScroll pushes an offset to every registered row and stores it. A row bound
 * later then jumps to that stored offset. Rows register their scroll listener while bound and
 * unregister it when recycled.
 */
package cn.belnorex.trade.viewbinder

import android.annotation.SuppressLint
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.StockHoldingModel
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

class AggregateFundPositionItemViewBinder(private val touchConsumer: (MotionEvent) -> Unit) :
    ItemViewBinder<StockHoldingModel, AggregateFundPositionItemViewBinder.ViewHolder>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflater.inflate(LayoutIds.aggregateFundPositionItem, parent, false))
        // Returning false lets the scroll view still handle every event, so scrolling keeps
        // working while taps are detected here.
        holder.scrollView.setOnTouchListener { v, event ->
            touchConsumer(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The press position is kept in the scroll view's tag so that ACTION_UP can
                    // measure how far the finger moved.
                    holder.scrollView.tag = Pair(event.x, event.y)
                }
                MotionEvent.ACTION_UP -> {
                    val result = holder.scrollView.tag as Pair<Float, Float>
                    // A tap counts as a click only if the finger moved less than 10 px on both
                    // axes. For example, a press at (100, 50) and release at (106, 58) moves 6 and
                    // 8, which clicks. A release at (115, 50) moves 15 and does not click.
                    if (abs(event.x - result.first) < 10 && abs(event.y - result.second) < 10) {
                        holder.itemView.performClick()
                    }
                }
            }
            false
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StockHoldingModel) {
        holder.nameText.text = item.name
        holder.isinText.text = item.isin
        holder.marketValueText.text = item.marketValue
        holder.yesterdayGainLossText.text = item.yesterdayGainLoss
        // The style resource sets the text color, so gains and losses can be shown in different
        // colors.
        holder.yesterdayGainLossText.setTextAppearance(item.yesterdayGainLossColorStyleRes)
        holder.gainLossText.text = item.gainLoss
        holder.gainLossText.setTextAppearance(item.gainLossColorStyleRes)
        holder.fundReturnText.text = item.fundReturn
        // Fund return reuses the gain/loss style, so it takes the same color as gainLoss.
        holder.fundReturnText.setTextAppearance(item.gainLossColorStyleRes)
        holder.holdingRatioText.text = item.holdingRatio
        // 是否显示计划标识
        holder.planFlag.visibility = if (item.needPlanFlag) View.VISIBLE else View.GONE

        // The value layout and the hidden layout are shown one at a time. When asset hiding is on,
        // only the hidden layout is visible.
        if (item.assetsHideEnable) {
            holder.valueLayout.visibility = View.GONE
            holder.hiddenLayout.visibility = View.VISIBLE
        } else {
            holder.valueLayout.visibility = View.VISIBLE
            holder.hiddenLayout.visibility = View.GONE
        }
        //持仓占比
        holder.holdingRatioText.text = item.holdingRatio

        // The detail page URL carries the item's productId as a query parameter. The listener is
        // replaced on each bind, so it always uses the current item.
        holder.itemView.setOnClickListener {
            Navigator.openWebPage(
                it.context,
                ApiUrlBuilder.buildTertiaryUrl("/fund/holdingDetail?productId=${item.productId}"),
                StringIds.holdingDetailTitle.getStringValue()
            )
        }

        // addIfAbsent keeps a holder that is bound again from registering its listener twice and
        // being scrolled twice per dispatch.
        scrollListeners.addIfAbsent(holder.scrollListener)
        // The scroll is posted so it runs after the rebound row is laid out. The row then starts
        // at the offset last passed to dispatchScroll.
        holder.scrollView.post { holder.scrollView.scrollTo(scrollLeft, scrollTop) }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Unregistering here stops recycled rows from being scrolled by dispatchScroll.
        scrollListeners.remove(holder.scrollListener)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val context: Context = v.context
        val nameText = v.findViewById<TextView>(ViewIds.fundName)
        val isinText = v.findViewById<TextView>(ViewIds.fundIsin)
        val planFlag = v.findViewById<TextView>(ViewIds.planFlag)
        val scrollView = v.findViewById<LinkageHorizontalScrollView>(ViewIds.positionScroll)
        val marketValueText = v.findViewById<TextView>(ViewIds.marketValue)
        val yesterdayGainLossText = v.findViewById<TextView>(ViewIds.yesterdayGainLoss)
        val gainLossText = v.findViewById<TextView>(ViewIds.gainLoss)
        val fundReturnText = v.findViewById<TextView>(ViewIds.fundReturn)
        val holdingRatioText = v.findViewById<TextView>(ViewIds.holdingRatio)
        val valueLayout = v.findViewById<ConstraintLayout>(ViewIds.valueLayout)
        val hiddenLayout = v.findViewById<ConstraintLayout>(ViewIds.hiddenLayout)

        /**
         * The two values are used as absolute target positions, the same ones dispatchScroll
         * stores as scrollLeft and scrollTop.
         */
        val scrollListener: (Int, Int) -> Unit = { dx, dy ->
            scrollView.smoothScrollTo(dx, dy)
        }
    }

    /**
     * Iterators of CopyOnWriteArrayList walk a snapshot. Listeners added or removed during a
     * dispatch therefore do not disturb the loop.
     */
    private val scrollListeners = CopyOnWriteArrayList<(Int, Int) -> Unit>()

    fun dispatchScroll(dx: Int, dy: Int) {
        val iterator = scrollListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().invoke(dx, dy)
        }
        scrollLeft = dx
        scrollTop = dy
    }

    /**
     * Last dispatched offsets. Both start at 0, so rows bound before any dispatch are scrolled to
     * the origin.
     */
    private var scrollLeft = 0
    private var scrollTop = 0
}
