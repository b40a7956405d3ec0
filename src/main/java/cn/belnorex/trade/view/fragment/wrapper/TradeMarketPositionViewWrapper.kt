/*
 * Binds one market's position summary and its collapsible list of stock positions into an already
 * inflated container, serving as that container's OrderToolbarHost. bindMarketValue fills the
 * header and rebuilds the adapter list as a title row followed by the model's stock items. Tapping
 * the header shows or hides the list, and tapping a stock row expands it while collapsing any
 * other open row. The tapped index is kept so clearSelectedItem can collapse that row later, and
 * expansionEnabled survives rebinds, so hiding and re-showing values restores the user's last
 * choice.
 */
package cn.belnorex.trade.view.fragment.wrapper

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.trade.helper.TitleMenuItem
import cn.belnorex.trade.model.NameValueModel
import cn.belnorex.trade.model.OrderDeliverListModel
import cn.belnorex.trade.model.PositionModel
import cn.belnorex.trade.viewbinder.TradeCommonListTitleViewBinder
import cn.belnorex.trade.viewbinder.TradeStockPositionItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import host.OrderToolbarHost
import res.Drawable2
import res.Id
import res.Style

internal class TradeMarketPositionViewWrapper(
    val containerView: View,
    showFuncEntryEnableCallback: () -> Unit
) : OrderToolbarHost {

    val context = containerView.context

    val marketValueLayout: View = containerView.findViewById(Id.stock_market_value_layout)

    val marketValueName: TextView = containerView.findViewById(Id.stock_market_value_name)

    val marketValue: TextView = containerView.findViewById(Id.tv_stock_market_value)

    val totalProfitLossValue: TextView = containerView.findViewById(Id.total_profit_loss_value)

    val expansionIcon: ImageView = containerView.findViewById(Id.stock_position_expansion)

    val expansionLayout: LinearLayout = containerView.findViewById(Id.position_expansion_layout)

    val positionRecycler: RecyclerView = containerView.findViewById(Id.rv_stock_position)

    val adapter = MultiTypeAdapter()

    /**
     * Adapter index of the last tapped stock row; -1 until the first tap and never reset on
     * rebind, which clearSelectedItem tolerates.
     */
    private var selectedIndex = -1

    /**
     * Starts true and changes only through header taps.
     */
    private var expansionEnabled = true

    val hkMortgagedIcon: View = containerView.findViewById(Id.ic_position_hk_mortgaged)

    val nameValue: TextView = containerView.findViewById(Id.tv_name_value)

    init {
        marketValueLayout.setOnClickListener { toggleExpansion(it) }

        adapter.register(OrderDeliverListModel::class.java, TradeCommonListTitleViewBinder())
        // Accordion behaviour: for items [title, A, B] with A expanded, tapping B (index 2)
        // expands B and collapses A at index 1, refreshing each changed row; tapping an already
        // expanded row collapses it and leaves none open.
        adapter.register(PositionModel.StockItem::class.java, TradeStockPositionItemViewBinder {
            selectedIndex = it
            showFuncEntryEnableCallback.invoke()
            adapter.items.forEachIndexed { index, value ->
                if (value is PositionModel.StockItem) {
                    if (it == index) {
                        value.isExpanded = !value.isExpanded
                        adapter.notifyItemChanged(it)
                    }

                    if (it != index && value.isExpanded) {
                        value.isExpanded = !value.isExpanded
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        })
        positionRecycler.layoutManager = LinearLayoutManager(context)
        positionRecycler.isNestedScrollingEnabled = false
        positionRecycler.adapter = adapter
    }

    private fun toggleExpansion(view: View) {
        // Reachable only while values are shown, since bindMarketValue disables the header when
        // hiding them.
        expansionEnabled = !expansionEnabled
        Logs.info("click stock market value layout and expansionEnable = $expansionEnabled")
        if (expansionEnabled) {
            expansionIcon.setImageResource(Drawable2.ic_position_expanded)
            expansionLayout.visibility = View.VISIBLE
        } else {
            expansionIcon.setImageResource(Drawable2.ic_position_collapsed)
            expansionLayout.visibility = View.GONE
        }
    }

    override fun bindMarketValue(hideValues: Boolean, model: PositionModel?) {
        if (model == null) {
            containerView.visibility = View.GONE
            return
        }

        containerView.visibility = View.VISIBLE
        marketValueName.text = context.getString(model.marketNameRes)
        marketValueName.setCompoundDrawablesWithIntrinsicBounds(model.marketIconRes, 0, 0, 0)
        // Masks both amounts and disables the header, but leaves expansionEnabled and the adapter
        // items untouched.
        if (hideValues) {
            marketValueLayout.isEnabled = false
            expansionIcon.visibility = View.GONE
            expansionLayout.visibility = View.GONE

            marketValue.text = "*****"
            totalProfitLossValue.text = "*****"
            totalProfitLossValue.setTextAppearance(context, Style.hidden_value_text)
        } else {
            marketValueLayout.isEnabled = true
            expansionIcon.visibility = View.VISIBLE

            marketValue.text = model.marketValue
            totalProfitLossValue.text = model.totalProfitLoss
            totalProfitLossValue.setTextAppearance(context, model.profitLossStyle)

            // Re-shown only if the user left the list expanded; otherwise it stays GONE from
            // toggleExpansion.
            if (expansionEnabled) expansionLayout.visibility = View.VISIBLE
            // isExpanded lives on the StockItem objects, so expansion carries over a rebind only
            // if the model hands back the same instances.
            adapter.items = mutableListOf<Any>().apply {
                add(TitleMenuItem.positionListTitle())
                addAll(model.stockItems)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun bindNameValue(model: NameValueModel?) {
        if (model == null) {
            hkMortgagedIcon.visibility = View.GONE
        } else {
            hkMortgagedIcon.visibility = View.VISIBLE
            // Builds "<name string> <value>" with one space; a null model only hides the icon.
            nameValue.text = String.format("%s %s", context.getString(model.nameRes), model.value)
        }
    }

    override fun clearSelectedItem() {
        // getOrNull gives null for the initial -1 or an index past a shorter rebound list, and the
        // safe cast skips the title row, so either case does nothing.
        val selectedItem = adapter.items.getOrNull(selectedIndex) as? PositionModel.StockItem
        if (selectedItem != null) {
            if (selectedItem.isExpanded) {
                selectedItem.isExpanded = false
                adapter.notifyItemChanged(selectedIndex)
            }
        }
    }

}
