/*
 * Renders the market mood card: a titled row of radio buttons, one per dashboard item, a dashboard
 * view with the selected item's performance, and a horizontal pager of spotlight funds.
 * onBindViewHolder rebuilds the radio row on every bind and checks the button whose key matches
 * currentKey. That check runs onDashBoardKeyChanged, which writes the key back to the MarketMood,
 * updates the dashboard and refreshes the pager through updateSpotlightFunds. Since currentKey
 * lives on the item, the selection is restored on rebind. Without dashboard items only the
 * spotlight part shows.
 */
package cn.belnorex.trade.viewbinder

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.data.network.entity.fund.SpotlightFundItem
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.DashBoardView
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.trade.widget.HorizontalPageView
import com.drakeet.multitype.ItemViewBinder
import common.FundViewUtils
import common.RoutePaths
import kotlin.math.max
import model.DashBoardItem
import model.MarketMood
import res.R
import router.Router

class MarketMoodViewBinder :
    ItemViewBinder<MarketMood, MarketMoodViewBinder.InternalViewHolder>() {

    override fun onBindViewHolder(holder: InternalViewHolder, item: MarketMood) {
        val context = holder.itemView.context

        val dashBoardItems = item.dashBoardItems
        // With no dashboard items, the title, radio row and dashboard are hidden. Spotlight funds
        // are still refreshed, because they come from fundMap and not from the dashboard list.
        if (dashBoardItems.isEmpty()) {
            Logs.info("market mood dash board is empty")
            holder.titleContainer.visibility = View.GONE
            holder.radioGroup.visibility = View.GONE
            holder.dashBoardContainer.visibility = View.GONE
            updateSpotlightFunds(holder, item)
            return
        }

        Logs.info("market mood dash board is not empty")
        holder.titleContainer.visibility = View.VISIBLE
        holder.titleView.text = item.title
        holder.titleContainer.setOnClickListener { openHighScoreFunds(context, it) }
        holder.radioGroup.visibility = View.VISIBLE
        holder.dashBoardContainer.visibility = View.VISIBLE
        // Buttons left by an earlier bind of this recycled holder are removed before the new set
        // is inflated.
        holder.radioGroup.removeAllViews()

        // A size-0 UNSPECIFIED spec lets each button measure at the natural width of its label.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var maxWidth = 0
        var currentSelectedRb: RadioButton? = null
        val radioButtons = arrayOfNulls<View>(dashBoardItems.size)
        dashBoardItems.forEachIndexed { index, dashBoardItem ->
            LayoutInflater.from(context)
                .inflate(R.layout.item_market_mood_radio, holder.radioGroup, false)
                .apply {
                    this as RadioButton
                    text = dashBoardItem.label
                    measure(measureSpec, measureSpec)
                    // Keeps the largest measured width; for example, buttons measuring 80, 120 and
                    // 96 px leave maxWidth at 120.
                    maxWidth = max(measuredWidth, maxWidth)
                    // The listener is attached before any button is checked, so the isChecked call
                    // at the end of binding goes through onDashBoardKeyChanged.
                    setOnCheckedChangeListener { button, isChecked ->
                        onDashBoardKeyChanged(dashBoardItem, item, holder, this@MarketMoodViewBinder, button, isChecked) }
                    radioButtons[index] = this

                    if (dashBoardItem.key == item.currentKey) {
                        currentSelectedRb = this
                    }
                }
        }

        // all buttons get the width of the widest one
        radioButtons.forEach {
            // Buttons are added only after all of them have been measured, because maxWidth is
            // final only once every label has been seen.
            it?.minimumWidth = maxWidth
            holder.radioGroup.addView(it)
        }

        // Checking the matching button fires its listener when this changes its state, which
        // updates the dashboard and the pager. When no key matches, nothing is checked and the
        // pager is refreshed directly so it does not keep an earlier item's funds.
        currentSelectedRb?.isChecked = true
        if (currentSelectedRb == null) updateSpotlightFunds(holder, item)
    }

    private fun onDashBoardKeyChanged(
        dashBoardItem: DashBoardItem,
        item: MarketMood,
        holder: InternalViewHolder,
        binder: MarketMoodViewBinder,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // The RadioGroup also fires this listener for the button it unchecks. Only the newly
        // checked button goes on to update state.
        if (!isChecked) return

        Logs.info("dash board key is changed, currentKey = ${dashBoardItem.key}")
        // Writing the key back to the shared item makes a later bind of the same MarketMood
        // re-select this button.
        item.currentKey = dashBoardItem.key
        holder.dashBoard.setPerformance(dashBoardItem.performance)
        binder.updateSpotlightFunds(holder, item)
    }

    /**
     * Shows or hides the spotlight title and pager, and hands the fund list to the pager's
     * adapter, creating the adapter on first use and reusing it after that. The list is chosen by
     * the order of MarketMood.spotlightKeys, not by currentKey. For example, with keys A then B
     * and fundMap holding only B, B's funds are shown. A present but empty list still counts and
     * shows the pager with no cards.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSpotlightFunds(holder: InternalViewHolder, marketMood: MarketMood) {
        // the first key that has a fund list wins
        val fundItems: List<SpotlightFundItem>? =
            MarketMood.spotlightKeys.firstNotNullOfOrNull { marketMood.fundMap[it] }
        holder.spotlightPager.setGravity(Gravity.START)
        if (fundItems == null) {
            Logs.info("update spotlight funds and fund list is empty")
            holder.spotlightTitleView.visibility = View.GONE
            holder.spotlightPager.visibility = View.GONE
        } else {
            Logs.info("update spotlight funds and fund list is not empty, size = ${fundItems.size}")
            holder.spotlightTitleView.visibility = View.VISIBLE
            holder.spotlightPager.visibility = View.VISIBLE
            // The pager's recyclerView may be null, in which case only the visibility changes
            // above take effect.
            holder.spotlightPager.recyclerView?.run {
                if (adapter == null) {
                    adapter = SpotlightFundViewAdapter(fundItems)
                } else {
                    // With as?, an adapter of another type yields null, and its data is left as it
                    // was.
                    val spotlightAdapter = adapter as? SpotlightFundViewAdapter
                    spotlightAdapter?.fundItems = fundItems
                    spotlightAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InternalViewHolder {
        return InternalViewHolder(
            inflater.inflate(R.layout.market_mood_binder, parent, false)
        )
    }

    class InternalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleContainer = itemView.findViewById<View>(R.id.titleContainer)
        val titleView = itemView.findViewById<TextView>(R.id.titleView)
        val radioGroup = itemView.findViewById<RadioGroup>(R.id.radioGroup)
        val dashBoardContainer = itemView.findViewById<ConstraintLayout>(R.id.dashBoardContainer)
        val dashBoard = itemView.findViewById<DashBoardView>(R.id.dashBoard)
        val spotlightTitleView = itemView.findViewById<TextView>(R.id.spotlightTitleView)
        val spotlightPager = itemView.findViewById<HorizontalPageView>(R.id.spotlightPager)
    }

    class SpotlightFundViewAdapter(
        fundItemList: List<SpotlightFundItem>
    ) : RecyclerView.Adapter<SpotlightFundViewAdapter.ItemViewHolder>() {

        /**
         * Mutable so that updateSpotlightFunds can replace the list in place before calling
         * notifyDataSetChanged.
         */
        var fundItems = fundItemList

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = fundItems[position]
            (holder.itemView as? CardView)?.run {
                setCardBackgroundColor(
                    SkinCompatResources.getColor(this.context, R.color.card_background)
                )
            }
            holder.assetClassView.text = item.assetClass
            // Null or empty fund tags show "--".
            holder.fundTagView.text = item.fundTag.takeIf { !it.isNullOrEmpty() } ?: "--"
            FundViewUtils.setReturn(holder.oneYearReturnView, item.oneYearReturn)
            holder.oneYearReturnDescView.text = item.oneYearReturnDesc
            holder.itemView.setOnClickListener { openSpotlightFund(item, it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_spotlight_fund, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return fundItems.size
        }

        class ItemViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val assetClassView = itemView.findViewById<TextView>(R.id.assetClassView)
            val fundTagView = itemView.findViewById<TextView>(R.id.fundTagView)
            val oneYearReturnView = itemView.findViewById<TextView>(R.id.oneYearReturnView)
            val oneYearReturnDescView = itemView.findViewById<TextView>(R.id.oneYearReturnDescView)
        }

        /**
         * The productId is turned into a string by the template and used as the code for the fund
         * info route.
         */
        private fun openSpotlightFund(item: SpotlightFundItem, view: View?) {
            Logs.info("click spotlight fund item, route to fund info")
            Router.open(RoutePaths.fundInfo("${item.productId}"), view?.context)
        }
    }

    /**
     * Opens the high score funds route with the context captured at bind time; the clicked view is
     * not used.
     */
    private fun openHighScoreFunds(context: Context, view: View?) {
        Logs.info("click market mood title, route to high score fund")
        Router.open(RoutePaths.highScoreFunds(), context)
    }
}
