/*
 * Binds a fund search result row with a highlighted or plain name and ISIN, one-year performance,
 * tags and a watch checkbox, in one of two modes chosen at construction. In pick mode the checkbox
 * drawable is fixed once when the holder is created. Otherwise each bind picks the drawable from
 * the item's watched flag. The bound item is kept in itemView.tag, so the row click listener set
 * in onCreateViewHolder reads the current item.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.chart.res.DrawableRes2
import app.chart.res.LayoutIds
import app.chart.res.ResColor
import app.chart.res.ViewIds
import cn.belnorex.base.extension.setTextColorRes
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.widget.HighlightTextView
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import cn.belnorex.ui.core.taglayout.TabFlowLayout
import com.drakeet.multitype.ItemViewBinder
import search.FundSearchItemModel

internal class FundSearchItemViewBinder(
    private val isPickModel: Boolean,
    private val clickAction: (FundSearchItemModel) -> Unit,
    private val changeWatchAction: (CompoundButton, FundSearchItemModel) -> Unit
) : ItemViewBinder<FundSearchItemModel, FundSearchItemViewBinder.ViewHolder>() {

    /**
     * isPickModel is read only in init; the holder keeps no copy of it.
     */
    class ViewHolder(itemView: View, isPickModel: Boolean) : RecyclerView.ViewHolder(itemView) {
        val root = itemView.findViewById<ConstraintLayout>(ViewIds.l)
        val nameText = itemView.findViewById<HighlightTextView>(ViewIds.W0)
        val isinText = itemView.findViewById<HighlightTextView>(ViewIds.U0)
        val remarkText = itemView.findViewById<TextView>(ViewIds.L1)
        val perfText = itemView.findViewById<TextView>(ViewIds.N1)
        val checkBox = itemView.findViewById<CheckBox>(ViewIds.f)
        val tagFlowLayout = itemView.findViewById<TabFlowLayout>(ViewIds.C0)
        val divider = itemView.findViewById<View>(ViewIds.P1)
        val tagLayoutManager =
            TagLayoutManager.TagLayoutManagerBuilder(
                itemView.context,
                itemView.findViewById<TagLayout>(ViewIds.J0)
            ).build()
        val item: FundSearchItemModel?
            get() = itemView.tag as? FundSearchItemModel

        init {
            if (isPickModel) {
                // onBindViewHolder never changes the drawable in pick mode, so DrawableRes2.k
                // stays for the holder's lifetime.
                checkBox.setButtonDrawable(DrawableRes2.k)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FundSearchItemModel) {
        holder.apply {
            itemView.tag = item
            // Expanded items hide their divider; all others show it.
            divider.visibility = if (item.expanded) View.GONE else View.VISIBLE
            item.highlightModel?.let {
                //高亮显示名称和代码
                nameText.setHighlightedText(
                    item.fundInfo.name,
                    ResColor.a,
                    *it.matchedKeywords.toTypedArray()
                )
                isinText.setHighlightedText(
                    item.fundInfo.isin,
                    ResColor.a,
                    it.isin
                )
            } ?: let {
                // Without a highlight model, the texts are set plainly and then highlighted with
                // an empty keyword in ResColor.f and ResColor.g.
                nameText.text = item.fundInfo.name
                isinText.text = item.fundInfo.isin
                nameText.setHighlightedText(item.fundInfo.name, ResColor.f, "")
                isinText.setHighlightedText(item.fundInfo.isin, ResColor.g, "")
            }
            perfText.text = item.fundInfo.perfOneYearFormatted
            perfText.setTextColorRes(item.fundInfo.perfOneYearColorRes)
            if (!isPickModel) {
                // Watched items get DrawableRes2.e and others get DrawableRes2.c. This runs on
                // every bind, so a recycled holder takes the new item's state.
                if (item.watched) {
                    checkBox.setButtonDrawable(DrawableRes2.e)
                } else {
                    checkBox.setButtonDrawable(DrawableRes2.c)
                }
            }
            checkBox.setOnClickListener {
                // Only the checkbox and the item are passed; the item is the one captured at this
                // bind.
                changeWatchAction(checkBox, item)
            }
            tagLayoutManager.setTagResources(*MarketIconHelper.getFundIconIds())
            // Tags are set without changing the flow layout's visibility, even when the list is
            // empty.
            tagFlowLayout.setTags(item.tags) { }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.A, parent, false)
        val holder = ViewHolder(view, isPickModel)
        holder.root.setOnClickListener {
            // Logs the adapter position at wtf level before forwarding. The item comes from the
            // tag, so nothing is forwarded when none is bound.
            Logs.wtf("on fund search item click, position = ${holder.adapterPosition}")
            holder.item?.let {
                clickAction(it)
            }
        }
        return holder
    }
}
