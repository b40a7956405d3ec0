/*
 * Binds one stock position row in a list: it fills the texts and colours, switches the
 * hidden-asset layout, the function entry strip and today's profit fields on or off, and rounds
 * the bottom corners of the last row. The horizontal scroll views of all bound rows move together.
 * dispatchScrollChanged passes the offset to every registered holder's scrollCallback and stores
 * it, and each newly bound row restores the stored offset in a posted scrollTo. Holders register
 * their callback on bind and remove it on recycle. Touches on a row's scroll view go to
 * touchConsumer, and a tap that moves less than 10 px becomes an item click, which opens stock
 * info for giveaway positions and otherwise reports the row position to
 * showFuncEntryClickListener.
 */
package cn.belnorex.trade.viewbinder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import cn.belnorex.trade.model.AssetOverview
import cn.belnorex.trade.widget.FuncEntryLayout
import cn.belnorex.ui.core.roundview.RoundLinearLayout
import cn.belnorex.utils.android.ScreenUtils

import com.drakeet.multitype.ItemViewBinder

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.abs

/**
 * showDivider applies to every row this binder binds; touchConsumer receives every touch event
 * from every row's scroll view; showFuncEntryClickListener receives the layout position of a
 * clicked row that is not a giveaway.
 */
class NewTradeStockPositionItemViewBinder(
    private val showDivider: Boolean,
    private val touchConsumer: (MotionEvent) -> Unit,
    private val showFuncEntryClickListener: (position: Int) -> Unit
) : ItemViewBinder<AssetOverview.StockPosition, NewTradeStockPositionItemViewBinder.ViewHolder>() {

    /**
     * Holds the callbacks of currently bound holders. The copy-on-write list lets
     * dispatchScrollChanged iterate while holders are added or removed, and addIfAbsent stops a
     * rebound holder from being registered twice.
     */
    private val scrollListeners = CopyOnWriteArrayList<Function2<Int, Int, Unit>>()

    /**
     * Holds the last offset passed to dispatchScrollChanged, shared by all rows; at 0 until the
     * first dispatch, so early rows restore to the start.
     */
    private var scrollX = 0
    private var scrollY = 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val divider: View = itemView.findViewById(ViewIds.divider)
        val nameText: TextView = itemView.findViewById(ViewIds.nameText)
        val contentLayout: ConstraintLayout = itemView.findViewById(ViewIds.contentLayout)
        val valueText: TextView = itemView.findViewById(ViewIds.valueText)
        val tagLayout: TagLayout = itemView.findViewById(ViewIds.tagLayout)
        val priceText: TextView = itemView.findViewById(ViewIds.priceText)
        val changeText: TextView = itemView.findViewById(ViewIds.changeText)
        val ratioText: TextView = itemView.findViewById(ViewIds.ratioText)
        val statusText: TextView = itemView.findViewById(ViewIds.statusText)
        val costText: TextView = itemView.findViewById(ViewIds.costText)
        val marketText: TextView = itemView.findViewById(ViewIds.marketText)
        val profitText: TextView = itemView.findViewById(ViewIds.profitText)
        val profitRateText: TextView = itemView.findViewById(ViewIds.profitRateText)
        val rightText: TextView = itemView.findViewById(ViewIds.rightText)
        val funcEntryLayout: FuncEntryLayout = itemView.findViewById(ViewIds.funcEntryLayout)
        val scrollView: LinkageHorizontalScrollView = itemView.findViewById(ViewIds.scrollView)
        val hideLayout: ConstraintLayout = itemView.findViewById(ViewIds.hideLayout)
        val roundLayout: RoundLinearLayout = itemView.findViewById(ViewIds.roundLayout)

        val tagLayoutManager: TagLayoutManager = TagLayoutManager.TagLayoutManagerBuilder(
            itemView.context,
            tagLayout
        ).build()

        /**
         * Kept as one instance per holder so that addIfAbsent and remove on scrollListeners match
         * it by identity.
         */
        val scrollCallback: Function2<Int, Int, Unit> = { x, y ->
            scrollView.smoothScrollTo(x, y)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AssetOverview.StockPosition) {
        with(holder) {
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE
            nameText.text = item.stockName
            valueText.text = item.stockCode
            // The tag list is copied into a mutable list before it is handed to the tag manager.
            tagLayoutManager.setTags(item.stockCodeTagDrawableResList.toMutableList())
            priceText.text = item.marketValue
            changeText.text = item.holdValue
            ratioText.text = item.currentPrice
            // Giveaway positions show a fixed label in place of the cost price.
            if (item.isGiveaway) {
                statusText.setText(StringIds.giveawayLabel)
            } else {
                statusText.text = item.costPrice
            }
            costText.text = item.profitLossNumber
            costText.setTextAppearance(context, item.profitLossColorRes)
            marketText.text = item.profitLossPercent
            marketText.setTextAppearance(context, item.profitLossColorRes)
            rightText.text = item.profitLossRatio
            // 今日盈亏
            profitText.text = item.todayProfitLossNumber
            // 今日盈亏颜色
            profitText.setTextAppearance(context, item.todayProfitLossColorRes)
            // 今日盈亏比率
            profitRateText.text = item.todayProfitLossPercent
            profitRateText.setTextAppearance(context, item.todayProfitLossColorRes)
            val funcEntryLayout = funcEntryLayout
            // The strip shows only when the row is toggled open and has entries; scrollToScreen
            // posts its work, so the visibility change is laid out before the scroll request.
            if (item.showFuncEntryEnable && item.funcEntryList.isEmpty().not()) {
                funcEntryLayout.isVisible = true
                funcEntryLayout.updateItems(item.funcEntryList)
                funcEntryLayout.scrollToScreen(this)
            } else {
                funcEntryLayout.isVisible = false
            }
            // For type-201 stocks both of today's profit fields are hidden, and they are shown
            // again for other types because holders are reused.
            if (StockUtils.isType201(StockUtils.parseStockType(item.stockType))) {
                profitText.isVisible = false
                profitRateText.isVisible = false
            } else {
                profitText.isVisible = true
                profitRateText.isVisible = true
            }
            // Hide mode shows only hideLayout, and every branch sets all four views so a recycled
            // holder carries no stale state.
            if (item.assetHideEnable) {
                hideLayout.isVisible = true
                nameText.isVisible = false
                contentLayout.isVisible = false
                scrollView.isVisible = false
            } else {
                hideLayout.isVisible = false
                nameText.isVisible = true
                contentLayout.isVisible = true
                scrollView.isVisible = true
            }
            val roundLayout = roundLayout
            // Only the last row gets 10 dp bottom corners; with 5 items, position 4 is rounded and
            // positions 0 to 3 are set back to 0 so that recycled holders lose old corners.
            if (adapterPosition == adapter.itemCount - 1) {
                roundLayout.delegate.setBottomLeftRadius(ScreenUtils.dpToPx(10f))
                roundLayout.delegate.setBottomRightRadius(ScreenUtils.dpToPx(10f))
            } else {
                roundLayout.delegate.setBottomLeftRadius(ScreenUtils.dpToPx(0f))
                roundLayout.delegate.setBottomRightRadius(ScreenUtils.dpToPx(0f))
            }
        }
        // Restored in a post so the scroll view has been laid out before scrollTo runs.
        postRestoreScroll(holder.scrollView)
        // A new listener is set on each bind so the click acts on the item currently bound.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ignores repeated clicks on the same view within the debounce interval
                if (v.hashCode() == Settings2.count) {
                    val durationMills = System.currentTimeMillis() - Settings2.timeMillis
                    if (durationMills <= Settings2.durationMillis) {
                        return
                    }
                }
                Settings2.count = v.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                // Giveaway rows open the stock info page; other rows pass their layoutPosition,
                // which the owning adapter uses to toggle the function strip.
                if (item.isGiveaway){
                    Navigator.openStockInfo(
                        holder.itemView.context,
                        item.marketCode, item.stockCode, item.stockType, item.stockName
                    )
                }else{
                    showFuncEntryClickListener(holder.layoutPosition)
                }

            }
        })
        // Registers this holder so later dispatchScrollChanged calls move its scroll view.
        scrollListeners.addIfAbsent(holder.scrollCallback)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.newTradeStockPositionItem, parent, false)
        // A tap on the scroll view is passed on as a click on the item
        return ViewHolder(view).apply {
            // The listener returns false, so the scroll view still handles its own scrolling after
            // the touch is inspected.
            scrollView.setOnTouchListener { v, event ->
                onItemTouch(this, v, event)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Removing the callback keeps recycled holders from being driven by later scroll
        // dispatches.
        scrollListeners.remove(holder.scrollCallback)
    }

    /**
     * ACTION_DOWN stores the start point in the scroll view's tag and ACTION_UP compares against
     * it. For example, down at (100, 40) and up at (106, 45) gives moves of 6 and 5, both under
     * 10, so the item is clicked; up at (115, 40) moves 15 and counts as a scroll.
     */
    private fun onItemTouch(holder: ViewHolder, v: View, event: MotionEvent) : Boolean {
        touchConsumer(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                holder.scrollView.tag = Pair(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                val pair = holder.scrollView.tag as Pair<Float, Float>
                if (abs(event.x - pair.first) < 10 && abs(event.y - pair.second) < 10) {
                    holder.itemView.performClick()
                }
            }
        }
        return false
    }

    /**
     * Posts the request so it runs after the strip has been laid out and has a real width and
     * height.
     */
    fun FuncEntryLayout.scrollToScreen(holder: ViewHolder) {
        post {
            scrollItemIntoView(holder, this)
        }
    }

    /**
     * Acts only when the row sits directly in a RecyclerView that is idle, so it does not fight a
     * scroll in progress. It asks for the strip's rectangle plus 50 dp below it, and false means
     * the move is not immediate.
     */
    private fun scrollItemIntoView(
        holder: ViewHolder,
        scrollToScreen: FuncEntryLayout
    ) {
        val recyclerView = holder.itemView.parent
        if (recyclerView is RecyclerView) {
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollToScreen.requestRectangleOnScreen(
                    Rect(
                        0, 0,
                        scrollToScreen.width, scrollToScreen.height + ScreenUtils.dpToPx(50f)
                    ), false
                )
            }
        }
    }

    /**
     * Moves every registered row first and then stores the offset, so rows bound later restore to
     * the same position.
     */
    fun dispatchScrollChanged(l: Int, t: Int) {
        scrollListeners.forEach {
            it(l, t)
        }
        scrollX = l
        scrollY = t
    }


    fun postRestoreScroll(scrollView: LinkageHorizontalScrollView) {
        scrollView.post {
            restoreScroll(scrollView)
        }
    }

    private fun restoreScroll(scrollView: LinkageHorizontalScrollView) {
        scrollView.scrollTo(scrollX, scrollY)
    }

}
