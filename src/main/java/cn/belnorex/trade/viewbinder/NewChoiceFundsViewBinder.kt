/*
 * Binds a card that shows a horizontal strip of asset-class tabs above a vertical list of funds,
 * with an empty view in place of the list when there are no funds. onCreateViewHolder builds both
 * inner adapters once per holder and wires the title view to open a web page. onBindViewHolder
 * then registers the tab binder with the card's current selection, refreshes both lists and
 * restores the tab strip's scroll position. A tab tap writes the new id into the bound
 * FundCategoryState and passes it to onAssetClassSelected. All three click handlers share
 * Settings2's last-click hash and time, so a repeat tap on the same view within
 * Settings2.clickInterval is dropped.
 */
package cn.belnorex.trade.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.setBackgroundCompat
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.ui.core.FailedOrEmptyFrameLayout
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import common.CommonColorIds
import app.trade.order.FundUrls
import app.trade.order.ReturnTextHelper
import app.asset.model.FundCategoryState
import resources.ColorRes2
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

/**
 * onAssetClassSelected gets the tapped tab's id after the card's state has been updated. Nothing
 * in this binder reloads the fund list, so new funds only appear on a later bind.
 */
class NewChoiceFundsViewBinder(
    private val onAssetClassSelected: (assetClassId: Int) -> Unit,
) : ItemViewBinder<FundCategoryState, NewChoiceFundsViewBinder.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, item: FundCategoryState) {
        // Both adapters are set in onCreateViewHolder, so these early returns only matter for a
        // holder built elsewhere. The tab strip is refreshed before the fund check at the next
        // return, so it still updates if that check bails out.
        val assetClassAdapter = holder.assetClassAdapter ?: return
        // The tab strip's layout state is saved before the full refresh below, so the tab strip can
        // be put back where the user left it.
        val preScrollState = holder.assetClassRecycler.layoutManager?.onSaveInstanceState()
        // A binder is registered on every bind because its highlight depends on this item's
        // selectedAssetClassId. Registering it once at creation would freeze the first selection.
        assetClassAdapter.register(FundCategoryState.AssetClassItem::class.java, AssetClassItemViewBinder(item.selectedAssetClassId) { assetClassId ->
            item.selectedAssetClassId = assetClassId
            onAssetClassSelected(assetClassId)
        })
        // A null assetClasses gives an empty tab strip rather than keeping the previous tabs.
        assetClassAdapter.items = item.assetClasses ?: emptyList()
        assetClassAdapter.notifyDataSetChanged()
        // Posted so the restore runs after the relayout that notifyDataSetChanged requests, not
        // before it.
        holder.assetClassRecycler.post({ holder.assetClassRecycler.layoutManager?.onRestoreInstanceState(preScrollState) })
        val fundAdapter = holder.fundAdapter ?: return
        // A null fundList is treated the same as an empty one, so the empty view is shown.
        val list = item.fundList.orEmpty()
        if (list.isEmpty()) {
            holder.emptyLayout.showEmpty()
        } else {
            holder.emptyLayout.hideEmptyView()
            fundAdapter.items = list
            fundAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each holder creates its own adapters and layout managers here, so a bind only swaps items
     * and never rebuilds the RecyclerViews.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(LayoutIds.item_new_choice_funds, parent, false)
        val holder = ViewHolder(itemView)
        // No binder is registered on the tab adapter yet, because it needs the selected id, which
        // is only known in onBindViewHolder.
        holder.assetClassAdapter = MultiTypeAdapter().also { assetClassAdapter ->
            holder.assetClassRecycler.adapter = assetClassAdapter
            holder.assetClassRecycler.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        holder.fundAdapter = MultiTypeAdapter().also { fundAdapter ->
            fundAdapter.register(FundCategoryState.FundItem::class.java, FundItemViewBinder())
            holder.fundRecycler.adapter = fundAdapter
            holder.fundRecycler.layoutManager = LinearLayoutManager(holder.itemView.context)
        }
        holder.emptyLayout.setEmptyView(StatusViewBuilder.buildFullView(parent.context, ColorRes2.empty_view_background))
        val moreView = holder.moreView
        // Worked case for the debounce: a tap on a different view always passes and records that
        // view's hash. A second tap on the same view exactly clickInterval ms after the last
        // recorded tap is dropped, because the check uses <=. A tap one millisecond later passes
        // and resets the time.
        moreView.setOnClickListener {
            // Ignore repeated clicks on the same view within the click interval
            if (moreView.hashCode() != Settings2.lastClickHash) {
                Settings2.lastClickHash = moreView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
                Logs.info("click new choice funds title, route to h5 page")
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
                Logs.info("click new choice funds title, route to h5 page")
            }
            Navigator.openWebPage(holder.itemView.context, FundUrls.buildConcentrationUrl(), "")
        }
        return holder
    }

    /**
     * selectedAssetClassId is only set through the constructor in this file, so each registered
     * instance highlights one fixed id.
     */
    class AssetClassItemViewBinder(
        var selectedAssetClassId: Int,
        private val onAssetClassSelected: (Int) -> Unit,
    ) : ItemViewBinder<FundCategoryState.AssetClassItem, AssetClassItemViewBinder.ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, item: FundCategoryState.AssetClassItem) {
            holder.titleView.text = item.name
            // Both branches set the text appearance, the background and the colour. This matters
            // because holders are recycled, and a reused tab would otherwise keep the styling of
            // its previous row.
            val isSelected = item.id == selectedAssetClassId
            if (isSelected) {
                // setTextAppearance can set its own text colour, so the setTextColor call after it
                // is what decides the final colour.
                holder.titleView.setTextAppearance(ColorRes3.AssetClassSelectedText)
                holder.titleView.setBackgroundResource(DrawableIds.bg_asset_class_selected)
                holder.titleView.setTextColor(holder.itemView.resources.getColor(ColorRes2.asset_class_selected_text))
            } else {
                holder.titleView.setTextAppearance(ColorRes3.AssetClassNormalText)
                holder.titleView.setBackgroundCompat(SkinCompatResources.getDrawable(holder.itemView.context, DrawableIds.bg_asset_class_normal))
                holder.titleView.setTextColor(SkinCompatResources.getColor(holder.itemView.context, ColorRes2.asset_class_normal_text))
            }
            val itemView = holder.itemView
            // A new listener is attached on every bind so that it captures the item now shown in
            // this recycled view.
            itemView.setOnClickListener {
                // Ignore repeated clicks on the same view within the click interval
                if (itemView.hashCode() != Settings2.lastClickHash) {
                    Settings2.lastClickHash = itemView.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                // This calls the lambda passed in at registration, which updates the card's state
                // and then calls the outer onAssetClassSelected.
                onAssetClassSelected(item.id)
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(inflater.inflate(LayoutIds.item_asset_class, parent, false))
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView = itemView.findViewById<TextView>(ViewIds.tv_asset_class_name)
        }
    }

    class FundItemViewBinder : ItemViewBinder<FundCategoryState.FundItem, FundItemViewBinder.ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, item: FundCategoryState.FundItem) {
            holder.nameView.text = item.name
            // Worked values: "0.0523" becomes 5.23 and shows as "+5.23%". "-0.01" shows as
            // "-1.00%". A null or non-numeric value falls back to 0.0 and shows as "0.00%".
            holder.rateView.text = formatPercent(item.oneYearReturn).ifEmpty { "--" }
            ReturnTextHelper.bindOneYearReturn(holder.rateView, item.oneYearReturn)
            // An empty asset-class name is shown as "--".
            holder.descView.text = item.assetClassName.ifEmpty { "--" }
            bindRiskLevel(holder.riskView, item.riskDesc)
            val itemView = holder.itemView
            itemView.setOnClickListener {
                // Ignore repeated clicks on the same view within the click interval
                if (itemView.hashCode() != Settings2.lastClickHash) {
                    Settings2.lastClickHash = itemView.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                    Logs.info("click fund item, route to fund info")
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                    Logs.info("click fund item, route to fund info")
                }
                Navigator.openWebPage(holder.itemView.context, FundUrls.buildProductUrl(item.productId), "")
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder = ViewHolder(inflater.inflate(LayoutIds.item_new_choice_fund, parent, false))

        /**
         * The value is multiplied by 100, so the input is a fraction, not a percent. Only strictly
         * positive results get a "+" sign, so zero prints as "0.00%". String.format follows the
         * default locale, so the decimal separator can be a comma.
         */
        private fun formatPercent(returnValue: String?): String {
            return try {
                val percent = (returnValue?.toDoubleOrNull() ?: 0.0) * 100
                if (percent > 0) String.format("+%.2f%%", percent) else String.format("%.2f%%", percent)
            } catch (e: Exception) {
                "0.00%"
            }
        }

        /**
         * Levels 1 to 4 share one text colour and background and differ only in their string.
         * Level 5 has its own colour and background. A null or any other value is shown exactly
         * like level 1.
         */
        private fun bindRiskLevel(textView: TextView, riskLevel: Int?) {
            when (riskLevel) {
                1 -> {
                    textView.text = textView.context.resources.getString(StringIds.risk_level_1)
                    textView.setTextColor(SkinCompatResources.getColor(textView.context, CommonColorIds.risk_level_text))
                    textView.setBackgroundDrawable(SkinCompatResources.getDrawable(textView.context, DrawableIds.bg_risk_level))
                }
                2 -> {
                    textView.text = textView.context.resources.getString(StringIds.risk_level_2)
                    textView.setTextColor(SkinCompatResources.getColor(textView.context, CommonColorIds.risk_level_text))
                    textView.setBackgroundDrawable(SkinCompatResources.getDrawable(textView.context, DrawableIds.bg_risk_level))
                }
                3 -> {
                    textView.text = textView.context.resources.getString(StringIds.risk_level_3)
                    textView.setTextColor(SkinCompatResources.getColor(textView.context, CommonColorIds.risk_level_text))
                    textView.setBackgroundDrawable(SkinCompatResources.getDrawable(textView.context, DrawableIds.bg_risk_level))
                }
                4 -> {
                    textView.text = textView.context.resources.getString(StringIds.risk_level_4)
                    textView.setTextColor(SkinCompatResources.getColor(textView.context, CommonColorIds.risk_level_text))
                    textView.setBackgroundDrawable(SkinCompatResources.getDrawable(textView.context, DrawableIds.bg_risk_level))
                }
                5 -> {
                    textView.text = textView.context.resources.getString(StringIds.risk_level_5)
                    textView.setTextColor(textView.context.resources.getColor(ColorRes2.risk_level_5_text))
                    textView.setBackgroundDrawable(SkinCompatResources.getDrawable(textView.context, DrawableIds.bg_risk_level_5))
                }
                else -> {
                    textView.text = textView.context.resources.getString(StringIds.risk_level_1)
                    textView.setTextColor(SkinCompatResources.getColor(textView.context, CommonColorIds.risk_level_text))
                    textView.setBackgroundDrawable(SkinCompatResources.getDrawable(textView.context, DrawableIds.bg_risk_level))
                }
            }
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView = itemView.findViewById<TextView>(ViewIds.tv_fund_name)
            val rateView = itemView.findViewById<TextView>(ViewIds.tv_fund_return)
            val descView = itemView.findViewById<TextView>(ViewIds.tv_fund_asset_class)
            val riskView = itemView.findViewById<TextView>(ViewIds.tv_fund_risk_level)
        }
    }

    /**
     * The adapters are nullable vars because the holder is constructed before onCreateViewHolder
     * creates and assigns them. The views are looked up once, when the holder is made.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var assetClassAdapter: MultiTypeAdapter? = null
        var fundAdapter: MultiTypeAdapter? = null
        val assetClassRecycler: RecyclerView = itemView.findViewById(ViewIds.rv_asset_class)
        val fundRecycler: RecyclerView = itemView.findViewById(ViewIds.rv_fund)
        val emptyLayout: FailedOrEmptyFrameLayout = itemView.findViewById(ViewIds.fl_fund_status)
        val moreView: View = itemView.findViewById(ViewIds.view_title)
    }
}
