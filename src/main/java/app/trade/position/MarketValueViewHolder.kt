/*
 * Drives a market-value card. Its header shows the value and the profit or loss and toggles a
 * collapsible detail section; the detail holds a list with a summary row followed by the stock
 * positions. showPosition hides the card when there is no model, masks the figures when hiding is
 * asked for, and otherwise fills the header and replaces the list. Tapping a position records its
 * index, runs the callback, opens that row's function entry and closes any other; clearPosition
 * closes the recorded row again. The adapter must be initialized before the second init block
 * attaches it.
 */
package app.trade.position

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.HeaderTitles
import app.asset.model.LabelValue
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.ViewIds
import app.trade.order.OrderLayoutFactory
import cn.belnorex.logger.Logs
import cn.belnorex.trade.model.AssetOverview
import cn.belnorex.trade.viewbinder.TradeCommonListTitleViewBinder
import cn.belnorex.trade.viewbinder.TradeStockPositionItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import trade.position.PositionActionListener

internal class MarketValueViewHolder(private val containerView: View, showFuncEntryEnableCallback: () -> Unit) :
    PositionActionListener {
    private val context = containerView.context
    private val marketValueLayout = containerView.findViewById<View>(ViewIds.marketValueLayout)
    private val titleView = containerView.findViewById<TextView>(ViewIds.marketValueTitle)
    private val valueView = containerView.findViewById<TextView>(ViewIds.marketValue)
    private val subValueView = containerView.findViewById<TextView>(ViewIds.totalProfitLoss)
    private val arrowView = containerView.findViewById<ImageView>(ViewIds.expandArrow)
    private val detailLayout = containerView.findViewById<LinearLayout>(ViewIds.positionDetailLayout)
    private val recyclerView = containerView.findViewById<RecyclerView>(ViewIds.positionList)
    private val titleContainer = containerView.findViewById<View>(ViewIds.summaryLayout)
    private val summaryView = containerView.findViewById<TextView>(ViewIds.summaryText)

    /**
     * Adapter position of the last tapped row. -1 means none, so clearPosition finds nothing
     * there.
     */
    private var selectedIndex = -1

    /**
     * Starts expanded. It is flipped only by header taps, and showPosition keeps it, so the user's
     * choice survives masking and data refreshes.
     */
    private var expansionEnable: Boolean = true

    init {
        // Fires only while the layout is enabled; masked mode disables it.
        marketValueLayout.setOnClickListener {
            expansionEnable = !expansionEnable
            Logs.log("click stock market value layout and expansionEnable = $expansionEnable")
            if (expansionEnable) {
                arrowView.setImageResource(DrawableIds.arrowExpanded)
                detailLayout.visibility = View.VISIBLE
            } else {
                arrowView.setImageResource(DrawableIds.arrowCollapsed)
                detailLayout.visibility = View.GONE
            }
        }
    }

    override fun showPosition(
        hideEnable: Boolean,
        positionModel: AssetOverview?
    ) {
        if (positionModel == null) {
            containerView.isGone = true
        } else {
            containerView.isVisible = true
            titleView.text = containerView.context.getString(positionModel.marketValueName)
            titleView.setCompoundDrawablesWithIntrinsicBounds(
                positionModel.marketValueNameDrawableRes,
                0,
                0,
                0
            )
            // Masked mode hides the arrow and detail but leaves expansionEnable alone, so
            // unmasking restores the earlier expanded state.
            if (hideEnable) {
                marketValueLayout.isEnabled = false
                arrowView.isGone = true
                detailLayout.isGone = true
                valueView.text = "*****"
                subValueView.text = "*****"
                subValueView.setTextAppearance(context, ColorRes3.hiddenValueTextAppearance)
            } else {
                marketValueLayout.isEnabled = true
                arrowView.isVisible = true
                valueView.text = positionModel.marketValue
                subValueView.text = positionModel.totalProfitLossValue
                subValueView.setTextAppearance(
                    containerView.context,
                    positionModel.totalProfitLossValueColorRes
                )
                if (expansionEnable) {
                    // Only reopens the detail. When it is collapsed, the click handler has already
                    // left it gone.
                    detailLayout.isVisible = true
                }
                // The summary row comes first, so each stock position sits one adapter index after
                // its place in stockPositionList.
                val itemList = ArrayList<Any>().apply {
                    add(OrderLayoutFactory.instance.buildSummaryLayout())
                    addAll(positionModel.stockPositionList)
                }
                // Replaces the items wholesale without resetting selectedIndex, so clearPosition
                // later checks whatever item is now at that index.
                adapter.items = itemList
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun bindModel(model: LabelValue?) {
        if (model == null) {
            titleContainer.isGone = true
        } else {
            titleContainer.isVisible = true
            // Label text, a space, then the value, as in "Total 1,000".
            summaryView.text = String.format("%s %s", containerView.context.getString(model.labelRes), model.value)
        }
    }

    override fun clearPosition() {
        // getOrNull yields null for -1 or a stale index past the end, and the type check skips the
        // summary row, so in those cases nothing changes.
        val data = adapter.items.getOrNull(selectedIndex)
        if (data is AssetOverview.StockPosition) {
            if (data.showFuncEntryEnable) {
                data.showFuncEntryEnable = false
                adapter.notifyItemChanged(selectedIndex)
            }
        }
    }

    /**
     * Each registration ties an item class to the binder that renders it.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(
            HeaderTitles::class.java,
            TradeCommonListTitleViewBinder()
        )
        register(
            AssetOverview.StockPosition::class.java,
            TradeStockPositionItemViewBinder {
                // The binder passes the tapped row's adapter index, which is compared with each
                // item's index below.
                selectedIndex = it
                // The callback runs before any row is toggled.
                showFuncEntryEnableCallback()
                // Toggle the clicked position and collapse any other expanded one
                adapter.items.forEachIndexed { index, item ->
                    if (item is AssetOverview.StockPosition) {
                        if (it == index) {
                            item.showFuncEntryEnable = !item.showFuncEntryEnable
                            adapter.notifyItemChanged(it)
                        }
                        // With rows 1 and 3 and row 3 open, tapping 1 opens 1 and closes 3;
                        // tapping 1 again just closes it.
                        if (it != index && item.showFuncEntryEnable) {
                            item.showFuncEntryEnable = !item.showFuncEntryEnable
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        )
    }

    init {
        with(recyclerView) {
            // Uses the context taken from containerView.
            layoutManager = LinearLayoutManager(this@MarketValueViewHolder.context)
            // Keeps the list out of nested scrolling with its scrolling parent.
            isNestedScrollingEnabled = false
            adapter = this@MarketValueViewHolder.adapter
        }
    }
}
