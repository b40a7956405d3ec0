/*
 * Binds a fund search result to a row showing name and ISIN, with search keywords highlighted when
 * a highlight model is present. The row also shows the one-year performance in its own color,
 * tags, and a watch control that depends on watchType. The bound item is stored in itemView.tag,
 * so the row click listener set once in onCreateViewHolder reads the item bound now through
 * ViewHolder.item, not the one present at creation. Taps on the checkbox or the status text both
 * go to changeWatchAction along with both views and the item.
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
import app.chart.res.ResStyle
import app.chart.res.StringRes2
import app.chart.res.ViewIds
import cn.belnorex.base.extension.setTextColorRes
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.widget.HighlightTextView
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import cn.belnorex.ui.core.taglayout.TabFlowLayout
import com.drakeet.multitype.ItemViewBinder
import search.FundSearchWatchTypeItemModel

internal class FundSearchCustomItemViewBinder(
    private val clickAction: (FundSearchWatchTypeItemModel) -> Unit,
    private val changeWatchAction: (CompoundButton, TextView, FundSearchWatchTypeItemModel) -> Unit
) : ItemViewBinder<FundSearchWatchTypeItemModel, FundSearchCustomItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root = itemView.findViewById<ConstraintLayout>(ViewIds.k)
        val nameText = itemView.findViewById<HighlightTextView>(ViewIds.X0)
        val isinText = itemView.findViewById<HighlightTextView>(ViewIds.V0)
        val perfText = itemView.findViewById<TextView>(ViewIds.O1)
        val statusText = itemView.findViewById<TextView>(ViewIds.N0)
        val checkBox = itemView.findViewById<CheckBox>(ViewIds.g)
        val tagFlowLayout = itemView.findViewById<TabFlowLayout>(ViewIds.D0)
        val tagLayoutManager =
            TagLayoutManager.TagLayoutManagerBuilder(
                itemView.context,
                itemView.findViewById<TagLayout>(ViewIds.K0)
            ).build()

        /**
         * Null when nothing is bound yet or when the tag holds another type.
         */
        val item: FundSearchWatchTypeItemModel?
            get() = itemView.tag as? FundSearchWatchTypeItemModel
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FundSearchWatchTypeItemModel) {
        holder.apply {
            itemView.tag = item
            tagLayoutManager.setTagResources(*MarketIconHelper.getFundIconIds())
            item.highlightModel?.let {
                // The name highlights every matched keyword in ResColor.a, while the ISIN
                // highlights only the model's isin value.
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
                // Without a highlight model, both texts are set plainly and then passed through
                // setHighlightedText with an empty keyword, in ResColor.f and ResColor.g.
                nameText.text = item.fundInfo.name
                isinText.text = item.fundInfo.isin
                nameText.setHighlightedText(item.fundInfo.name, ResColor.f, "")
                isinText.setHighlightedText(item.fundInfo.isin, ResColor.g, "")
            }
            perfText.text = item.fundInfo.perfOneYearFormatted
            perfText.setTextColorRes(item.fundInfo.perfOneYearColorRes)
            // 1 shows the checkbox, 2 and 3 show a status text instead
            when (item.watchType) {
                1 -> {
                    statusText.visibility = View.GONE
                    checkBox.visibility = View.VISIBLE
                    checkBox.setButtonDrawable(DrawableRes2.c)
                }
                2 -> {
                    statusText.visibility = View.VISIBLE
                    checkBox.visibility = View.GONE
                    statusText.setText(StringRes2.J)
                    statusText.setTextAppearance(ResStyle.c)
                }
                3 -> {
                    statusText.visibility = View.VISIBLE
                    checkBox.visibility = View.GONE
                    statusText.setText(StringRes2.K)
                    statusText.setTextAppearance(ResStyle.e)
                }
            }
            // Both listeners pass both views, so the callback gets the checkbox and the status
            // text whichever one is shown.
            statusText.setOnClickListener {
                changeWatchAction(checkBox, statusText, item)
            }
            checkBox.setOnClickListener {
                changeWatchAction(checkBox, statusText, item)
            }
            // An empty tag list hides the flow layout; setTags is given an empty callback.
            tagFlowLayout.setTags(item.tags) { }
            tagFlowLayout.visibility = if (item.tags.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.B, parent, false)
        val holder = ViewHolder(view)
        // Set once per holder. The item is read from the tag at click time, and nothing is
        // forwarded if no item is bound.
        holder.root.setOnClickListener {
            holder.item?.let {
                clickAction(it)
            }
        }
        return holder
    }
}
