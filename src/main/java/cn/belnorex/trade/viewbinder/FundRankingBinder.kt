/*
 * Binds a two-tab fund ranking card in a multitype list from a FundTabState. Tab 0 shows
 * firstPanel and the more button, and any other index shows secondPanel. onBindViewHolder styles
 * the tabs, sets panel visibility, then rebuilds both inner RecyclerViews; tab clicks only write
 * selectedTabIndex back to the item and restyle, without rebuilding the lists. Picking a period
 * radio goes through selectPeriod, which stores the index on FundRankingTabs, reports it through
 * onRadioSelected, and puts that period's re-sorted funds into BestReturnFundItemAdapter. Every
 * click listener shares the debounce state held in Settings2, and both row adapters show at most
 * three rows.
 */
package cn.belnorex.trade.viewbinder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.ExternalFundItem
import app.asset.model.FundProduct
import app.asset.model.FundRankingTabs
import app.asset.model.FundTabState
import app.resources2.ColorRes2
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.trade.order.FundUrls
import app.trade.order.ReturnTextHelper
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.setBackgroundCompat
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.trade.model.FundPeriodType
import com.drakeet.multitype.ItemViewBinder

/**
 * 基金排行榜模块：热门基金 / 最佳收益基金排行列表。
 */
class FundRankingBinder(
    private val onRadioSelected: ((Int) -> Unit)?
) : ItemViewBinder<FundTabState, FundRankingBinder.ViewHolder>() {

    /**
     * Called on every bind and rebind. The listeners close over this item and holder, so the
     * chosen tab survives recycling only through item.selectedTabIndex, which the tab clicks write
     * back.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: FundTabState) {
        updateTabStyle(holder, item.selectedTabIndex)
        updateVisibility(holder, item.selectedTabIndex)
        bindBestReturnFunds(holder, item)
        bindHotFunds(holder, item)

        val firstTabView = holder.firstTabView
        firstTabView.setOnClickListener {
            // Ignore repeated clicks on the same view within the click interval
            if (firstTabView.hashCode() != Settings2.lastClickViewHash) {
                // A click on a different view than the last one always passes, whatever the
                // elapsed time; only a second click on the same view inside clickInterval is
                // dropped.
                Settings2.lastClickViewHash = firstTabView.hashCode()
            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                return@setOnClickListener
            }
            Settings2.lastClickTime = System.currentTimeMillis()
            // Re-clicking the active tab still refreshes lastClickTime but changes nothing else.
            if (item.selectedTabIndex == 0) return@setOnClickListener
            item.selectedTabIndex = 0
            // Only style and visibility change here; both lists were already bound, so switching
            // tabs does not rebuild them.
            updateTabStyle(holder, 0)
            updateVisibility(holder, 0)
        }
        val secondTabView = holder.secondTabView
        secondTabView.setOnClickListener {
            // Same debounce as the first tab; because the hash differs, tapping this tab right
            // after the first one is never dropped.
            if (secondTabView.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = secondTabView.hashCode()
            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                return@setOnClickListener
            }
            Settings2.lastClickTime = System.currentTimeMillis()
            if (item.selectedTabIndex == 1) return@setOnClickListener
            item.selectedTabIndex = 1
            updateTabStyle(holder, 1)
            updateVisibility(holder, 1)
        }
        val moreButton = holder.moreButton
        moreButton.setOnClickListener {
            // The more button is only visible while tab 0 is shown (see updateVisibility), so this
            // route can only be reached from that tab.
            if (moreButton.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = moreButton.hashCode()
            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                return@setOnClickListener
            }
            Settings2.lastClickTime = System.currentTimeMillis()
            Logs.wtf("click best return fund, route to fund rank list")
            Navigator.openWebPage(
                moreButton.context,
                FundUrls.buildFundRankUrl(), "",
            )
        }
    }

    /**
     * Rebuilds the period radios and the ranked list from scratch on each bind. A fresh layout
     * manager and adapter are attached, so the adapter holds only this item's data.
     */
    private fun bindBestReturnFunds(holder: ViewHolder, item: FundTabState) {
        val context = holder.itemView.context
        val inflater = LayoutInflater.from(context)
        val layoutManager = LinearLayoutManager(context)
        holder.bestReturnList.layoutManager = layoutManager
        val itemAdapter = BestReturnFundItemAdapter(context)
        holder.bestReturnList.adapter = itemAdapter
        // A new adapter is attached and old radios are cleared before this check, so a missing
        // bestReturnFund leaves an empty list rather than stale rows.
        holder.periodGroup.removeAllViews()
        val bestReturnFund = item.bestReturnFund ?: return
        // One radio per entry in bestReturnFund.items, each already wired to selectPeriod with its
        // own index. They come back unattached and are added in order below, so child position
        // equals period index.
        val radioButtons = createPeriodRadios(inflater, holder.periodGroup, bestReturnFund, itemAdapter)
        // With no periods, the group stays empty and the new adapter stays empty.
        if (radioButtons.isEmpty()) return
        for (button in radioButtons) {
            holder.periodGroup.addView(button)
        }
        // selectedIndex must be a valid position in items, because getChildAt is dereferenced
        // directly; with three periods, only 0 to 2 are valid.
        val selectedIndex = bestReturnFund.selectedIndex
        holder.periodGroup.check(holder.periodGroup.getChildAt(selectedIndex).id)
        // Checking the radio may already have run selectPeriod through its listener. This explicit
        // update fills the adapter for the stored index either way, so the list never depends on
        // whether that listener fired.
        val selectedPeriodType = FundPeriodType.findByIndex(selectedIndex)
        val selectedPeriodText = bestReturnFund.items[selectedIndex]?.period.orEmpty()
        itemAdapter.updateItems(itemsForPeriod(bestReturnFund, selectedIndex), selectedPeriodType, selectedPeriodText)
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * The hot adapter is attached only after its data is set. A null hotFundModel returns before
     * any adapter is created, and a null hotFundList becomes an empty list, which shows no rows.
     */
    private fun bindHotFunds(holder: ViewHolder, item: FundTabState) {
        val context = holder.itemView.context
        holder.hotFundList.layoutManager = LinearLayoutManager(context)
        val hotFund = item.hotFundModel ?: return
        val hotAdapter = HotFundItemAdapter(context)
        hotAdapter.updateItems(hotFund.hotFundList ?: emptyList())
        holder.hotFundList.adapter = hotAdapter
    }

    /**
     * Returns the selected period's fund list sorted by that period's return, highest first. The
     * sort is in place, so the list stored in the model is reordered too, and the same reference
     * goes to the adapter. Null or non-numeric returns sort as 0f: for "12.5", null and "-2", the
     * order is 12.5, null, -2.
     */
    private fun itemsForPeriod(bestReturnFund: FundRankingTabs, selectedIndex: Int): MutableList<ExternalFundItem> {
        val period = FundPeriodType.findByIndex(selectedIndex)
        // An empty items list short-circuits to a new list, so an out-of-range index is never
        // read; a null entry at selectedIndex also yields an empty list.
        val items: MutableList<ExternalFundItem> = if (bestReturnFund.items.isEmpty()) {
            mutableListOf()
        } else {
            bestReturnFund.items[selectedIndex]?.fundList ?: mutableListOf()
        }
        items.sortByDescending {
            // This when has no else branch, so it must name every FundPeriodType value; a new
            // value would have to be added here.
            when (period) {
                FundPeriodType.ONE_MONTH -> it.product1mReturn?.toFloatOrNull() ?: 0f
                FundPeriodType.THREE_MONTHS -> it.product3mReturn?.toFloatOrNull() ?: 0f
                FundPeriodType.SIX_MONTHS -> it.product6mReturn?.toFloatOrNull() ?: 0f
                FundPeriodType.ONE_YEAR -> it.product1yReturn?.toFloatOrNull() ?: 0f
            }
        }
        return items
    }

    /**
     * Runs from a radio's checked listener, and the order matters. The index is stored on the
     * model first so a later rebind restores it, then the callback is told, then the adapter gets
     * the re-sorted list and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectPeriod(
        index: Int,
        bestReturnFund: FundRankingTabs,
        itemAdapter: BestReturnFundItemAdapter
    ) {
        Logs.wtf("best return fund time filter checked index is changed, refresh fund item list, index = $index")
        bestReturnFund.selectedIndex = index
        onRadioSelected?.invoke(index)
        val periodType = FundPeriodType.findByIndex(index)
        val periodText = bestReturnFund.items[index]?.period.orEmpty()
        itemAdapter.updateItems(itemsForPeriod(bestReturnFund, index), periodType, periodText)
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * Treats 0 as the first tab and any other value as the second. The selected tab gets the
     * skin-resolved text color and background, and the other tab loses its background entirely.
     */
    private fun updateTabStyle(holder: ViewHolder, tabIndex: Int) {
        if (tabIndex == 0) {
            holder.firstTabView.setTextAppearance(ColorRes3.selectedText)
            holder.firstTabView.setTextColor(SkinCompatResources.getColor(holder.itemView.context, ColorRes2.selectedTabText))
            holder.firstTabView.setBackgroundCompat(SkinCompatResources.getDrawable(holder.firstTabView.context, DrawableIds.selectedTabBackground))
            holder.secondTabView.setTextAppearance(ColorRes3.unselectedText)
            holder.secondTabView.setTextColor(SkinCompatResources.getColor(holder.itemView.context, ColorRes2.unselectedTabText))
            holder.secondTabView.background = null
        } else {
            holder.secondTabView.setTextAppearance(ColorRes3.selectedText)
            holder.secondTabView.setTextColor(SkinCompatResources.getColor(holder.itemView.context, ColorRes2.selectedTabText))
            holder.secondTabView.setBackgroundCompat(SkinCompatResources.getDrawable(holder.secondTabView.context, DrawableIds.selectedTabBackground))
            holder.firstTabView.setTextAppearance(ColorRes3.unselectedText)
            holder.firstTabView.setTextColor(SkinCompatResources.getColor(holder.itemView.context, ColorRes2.unselectedTabText))
            holder.firstTabView.background = null
        }
    }

    /**
     * Uses the same index rule as updateTabStyle: only 0 shows firstPanel and the more button, and
     * any other value hides both and shows secondPanel.
     */
    private fun updateVisibility(holder: ViewHolder, tabIndex: Int) {
        if (tabIndex == 0) {
            holder.firstPanel.visibility = View.VISIBLE
            holder.secondPanel.visibility = View.GONE
            holder.moreButton.visibility = View.VISIBLE
        } else {
            holder.firstPanel.visibility = View.GONE
            holder.secondPanel.visibility = View.VISIBLE
            holder.moreButton.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.fundRankingItem, parent, false))
    }

    /**
     * Inflates with the group as parent only for layout params (attachToRoot false), leaving
     * attachment to the caller. A null entry still gets a radio, with null text.
     */
    private fun createPeriodRadios(
        inflater: LayoutInflater,
        radioGroup: RadioGroup,
        bestReturnFund: FundRankingTabs,
        itemAdapter: BestReturnFundItemAdapter,
    ): List<RadioButton> {
        val list = mutableListOf<RadioButton>()
        bestReturnFund.items.forEachIndexed { index, speedItem ->
            val radioButton = inflater.inflate(LayoutIds.periodRadioButton, radioGroup, false) as RadioButton
            radioButton.text = speedItem?.period
            // Styling is applied inside the listener, so any change to checked, whether from a tap
            // or from RadioGroup.check, restyles the radio and refreshes the list for its captured
            // index.
            radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    buttonView?.setTextAppearance(ColorRes3.selectedText)
                    buttonView?.setBackgroundResource(DrawableIds.selectedPeriodBackground)
                    selectPeriod(index, bestReturnFund, itemAdapter)
                } else {
                    buttonView?.setBackgroundCompat(SkinCompatResources.getDrawable(buttonView.context, DrawableIds.unselectedPeriodBackground))
                    buttonView?.setTextAppearance(ColorRes3.unselectedText)
                }
            }
            list.add(radioButton)
        }
        return list
    }

    /**
     * Looks up every child view once per inflated card, so binds reuse the references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstTabView: TextView = itemView.findViewById(ViewIds.firstTab)
        val secondTabView: TextView = itemView.findViewById(ViewIds.secondTab)

        val firstPanel: LinearLayout = itemView.findViewById(ViewIds.firstPanel)
        val secondPanel: LinearLayout = itemView.findViewById(ViewIds.secondPanel)
        val moreButton: TextView = itemView.findViewById(ViewIds.moreButton)

        val periodGroup: RadioGroup = itemView.findViewById(ViewIds.periodGroup)
        val bestReturnList: RecyclerView = itemView.findViewById(ViewIds.bestReturnList)

        val hotFundList: RecyclerView = itemView.findViewById(ViewIds.hotFundList)
    }

    /**
     * Shows the hot funds. updateItems only swaps the list reference and does not notify, so it
     * must be called before the adapter is attached or be followed by a notify call.
     */
    class HotFundItemAdapter(context: Context) :
        RecyclerView.Adapter<HotFundItemAdapter.HotFundItemViewHolder>() {
        private val inflater = LayoutInflater.from(context)
        var items: List<FundProduct> = mutableListOf()

        fun updateItems(itemList: List<FundProduct>) {
            items = itemList
        }

        override fun onBindViewHolder(holder: HotFundItemViewHolder, position: Int) {
            val item = items[position]
            // A null fundName and an empty one both show "--".
            holder.nameView.text = item.fundName.orEmpty().ifEmpty { "--" }
            holder.valueView.text = item.displayIsin
            ReturnTextHelper.bindOneYearReturn(holder.rateView, item.oneYearReturn)
            val itemView = holder.itemView
            itemView.setOnClickListener {
                // Ignore repeated clicks on the same view within the click interval
                if (itemView.hashCode() != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = itemView.hashCode()
                } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
                Logs.wtf("click fund item, route to fund info")
                // A null productId is passed to buildProductUrl as an empty string.
                Navigator.openWebPage(
                    holder.itemView.context,
                    FundUrls.buildProductUrl(item.productId.orEmpty()), "",
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotFundItemViewHolder {
            return HotFundItemViewHolder(inflater.inflate(LayoutIds.fundListItem, parent, false))
        }

        /**
         * Caps the card at three rows: five funds show the first three, and two funds show two.
         */
        override fun getItemCount(): Int = minOf(items.size, 3)

        class HotFundItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView: TextView = itemView.findViewById(ViewIds.fundName)
            val valueView: TextView = itemView.findViewById(ViewIds.fundValue)
            val rateView: TextView = itemView.findViewById(ViewIds.fundRate)
        }
    }

    /**
     * Holds the ranked funds for one period. periodType and periodText default to ONE_YEAR and
     * empty until updateItems is called, and, like the hot adapter, it does not notify on its own.
     */
    class BestReturnFundItemAdapter(context: Context) :
        RecyclerView.Adapter<BestReturnFundItemAdapter.BestReturnFundItemViewHolder>() {
        private val inflater = LayoutInflater.from(context)
        var items: List<ExternalFundItem> = mutableListOf()
        var periodType: FundPeriodType = FundPeriodType.ONE_YEAR
        var periodText: String = ""

        fun updateItems(itemList: List<ExternalFundItem>, periodType: FundPeriodType, periodText: String) {
            items = itemList
            this.periodType = periodType
            this.periodText = periodText
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BestReturnFundItemViewHolder, position: Int) {
            val item = items[position]
            holder.nameView.text = item.productName.ifEmpty { "--" }
            holder.valueView.text = item.getAssetClassLabel().ifEmpty { "--" }
            // The rate column shows the return for the current periodType, picked by
            // getReturnForPeriod and formatted by ReturnTextHelper.
            ReturnTextHelper.bindOneYearReturn(holder.rateView, item.getReturnForPeriod(periodType))
            val returnLabel = holder.itemView.resources.getString(StringIds.periodReturn)
            // A space separates period and label only in English. For a periodText of "3M", the
            // English text is "3M " followed by the periodReturn string; other locales join the
            // two directly.
            holder.periodView.text = periodText + (if (LocaleUtils.isEnglish()) " " else "") + returnLabel
            val itemView = holder.itemView
            itemView.setOnClickListener {
                // Ignore repeated clicks on the same view within the click interval
                if (itemView.hashCode() != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = itemView.hashCode()
                } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
                Logs.wtf("click best return fund item, route to fund info with product id, productId = ${item.productId}")
                Navigator.openWebPage(
                    holder.itemView.context,
                    FundUrls.buildProductUrl(item.productId), "",
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestReturnFundItemViewHolder {
            return BestReturnFundItemViewHolder(inflater.inflate(LayoutIds.fundListItem, parent, false))
        }

        /**
         * Same three-row cap as the hot list, applied after itemsForPeriod has sorted, so these
         * are the three highest returns.
         */
        override fun getItemCount(): Int = minOf(items.size, 3)

        class BestReturnFundItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView: TextView = itemView.findViewById(ViewIds.fundName)
            val valueView: TextView = itemView.findViewById(ViewIds.fundValue)
            val rateView: TextView = itemView.findViewById(ViewIds.fundRate)
            val periodView: TextView = itemView.findViewById(ViewIds.fundPeriod)
        }
    }
}
