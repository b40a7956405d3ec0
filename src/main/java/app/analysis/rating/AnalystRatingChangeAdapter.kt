/*
 * Binds a list of analyst rating-change records into list rows. setItems swaps the backing list
 * and tells the list view. getView then inflates a row or reuses one, keeps the row's views in a
 * ViewHolder stored as its tag, resets every field through showPlaceholders and fills the fields
 * from the item. Numeric fields arrive as strings and are parsed with defaults before they pick
 * rating labels and text styles.
 */
package app.analysis.rating

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import app.res.LayoutIds
import app.res.StringIds
import app.res.StyleIds
import app.res.ViewIds
import util.toDoubleOrDefault
import util.toIntOrDefault
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.stock.helper.RatingHelper

class AnalystRatingChangeAdapter : BaseAdapter() {
    /**
     * Starts empty, so getCount is 0 until setItems runs.
     */
    private var items: List<AnalysisInfoResponse.AgencyRatingItem> = arrayListOf()

    fun setItems(items: List<AnalysisInfoResponse.AgencyRatingItem>) {
        // Keeps the caller's list by reference rather than copying it.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): AnalysisInfoResponse.AgencyRatingItem = items[position]

    /**
     * The position is the id, so ids follow list order rather than the record.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    // Resets every row field to its placeholder before the item is bound.
    fun showPlaceholders(viewHolder: ViewHolder, context: Context) {
        viewHolder.date.text = "--"
        viewHolder.organizationName.text = "--"
        viewHolder.lastRating.text = "--"
        viewHolder.lastPrice.text = "--"
        viewHolder.currentRating.text = "--"
        viewHolder.currentPrice.text = "--"
        viewHolder.priceDiff.text = ""
        viewHolder.priceDiff.setTextAppearance(context, StyleIds.placeholderStyle)

        viewHolder.ratingChange.text = context.resources.getString(StringIds.rating_change_format).format("--")
        viewHolder.ratingChange.setTextAppearance(context, StyleIds.ratingChangeStyle)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView: View
        val viewHolder: ViewHolder
        // A null convertView means there is no row to reuse. Views are looked up once here and
        // kept in the tag, so later binds skip findViewById.
        if (convertView == null) {
            itemView = View.inflate(parent.context, LayoutIds.item_agency_rating_change, null)
            viewHolder = ViewHolder()
            viewHolder.ratingChange = itemView.findViewById<TextView>(ViewIds.ratingChange)
            viewHolder.organizationName = itemView.findViewById<TextView>(ViewIds.organizationName)
            viewHolder.date = itemView.findViewById<TextView>(ViewIds.date)
            viewHolder.lastRating = itemView.findViewById<TextView>(ViewIds.lastRating)
            viewHolder.currentRating = itemView.findViewById<TextView>(ViewIds.currentRating)
            viewHolder.lastPrice = itemView.findViewById<TextView>(ViewIds.lastPrice)
            viewHolder.currentPrice = itemView.findViewById<TextView>(ViewIds.currentPrice)
            viewHolder.priceDiff = itemView.findViewById<TextView>(ViewIds.priceDiff)
            viewHolder.priceDiffGroup = itemView.findViewById<Group>(ViewIds.priceDiffGroup)
            itemView.tag = viewHolder
        } else {
            itemView = convertView
            // The cast holds only because every row this adapter returns carries a ViewHolder tag.
            viewHolder = convertView.tag as ViewHolder
        }

        val model = getItem(position)

        // Placeholders run first so a recycled row starts from a known state. For example,
        // priceDiff keeps placeholderStyle when the branch below hides its group, instead of
        // keeping the previous row's style.
        parent.context.also { context ->
            showPlaceholders(viewHolder, context)

            viewHolder.organizationName.text = model.organizationName
            viewHolder.date.text = model.date

            val last = model.last
            val current = model.current

            if (last != null) {
                // The rating string is parsed to an Int, or 0 if it can't be parsed, and
                // RatingHelper maps that Int to a text resource. A missing record shows res_unknow
                // in both fields.
                viewHolder.lastRating.setText(RatingHelper.getRatingTextRes(last.rating.toIntOrDefault(0)))
                viewHolder.lastPrice.text = last.price
            } else {
                viewHolder.lastRating.setText(StringIds.res_unknow)
                viewHolder.lastPrice.setText(StringIds.res_unknow)
            }

            if (current != null) {
                viewHolder.currentRating.setText(RatingHelper.getRatingTextRes(current.rating.toIntOrDefault(0)))
                viewHolder.currentPrice.text = current.price
            } else {
                viewHolder.currentRating.setText(StringIds.res_unknow)
                viewHolder.currentPrice.setText(StringIds.res_unknow)
            }

            val colorType = model.colorType
            // The sign of the parsed change picks the style: "1.5" compares as 1 and "-0.8" as -1.
            // An unparsable or empty value becomes 0.0 and compares as 0.
            val priceChangeStyle = StockColorHelper.getChangeStyleRes(model.priceChange.toDoubleOrDefault(0.0).compareTo(0))

            // Only positive values gain a plus sign: "1.5" becomes "+1.5", while "-0.8" and "0"
            // are shown as given.
            val priceDiff = model.priceChange.toDoubleOrDefault(0.0).run {
                "${if (this > 0.0) "+${model.priceChange}" else model.priceChange}"
            }

            // The text and style built above are applied only for a non-empty priceChange. Null or
            // empty hides the whole group and blanks the text.
            if (model.priceChange?.isNotEmpty() == true) {
                viewHolder.priceDiff.text = priceDiff
                viewHolder.priceDiff.setTextAppearance(parent.context, priceChangeStyle)

                viewHolder.priceDiffGroup.isVisible = true
            } else {
                viewHolder.priceDiff.text = ""
                viewHolder.priceDiffGroup.isVisible = false
            }

            // An unparsable colorType falls back to 2 before RatingHelper chooses the style.
            val ratingChangeStyle = RatingHelper.getStyleRes(colorType.toIntOrDefault(2))

            viewHolder.ratingChange.text = context.resources.getString(StringIds.rating_change_format).format(model.ratingChange)
            viewHolder.ratingChange.setTextAppearance(parent.context, ratingChangeStyle)
        }

        return itemView
    }

    /**
     * Holds one row's views. Every lateinit field is assigned right after inflation, and reading
     * one before that throws.
     */
    class ViewHolder {
        lateinit var ratingChange: TextView
        lateinit var organizationName: TextView
        lateinit var date: TextView
        lateinit var lastRating: TextView
        lateinit var currentRating: TextView
        lateinit var lastPrice: TextView
        lateinit var currentPrice: TextView
        lateinit var priceDiff: TextView
        lateinit var priceDiffGroup: Group
    }
}
