/*
 * Binds one shareholder holding change: a two-line title with the holder name above the event
 * date, the signed change volume coloured by direction, and the holding and ratio after the
 * change. changeDirect drives both the sign of the volume text and its colour, but through
 * separate mappings.
 */
package cn.belnorex.stock.viewbinder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import stockres.ResourceIds
import app.res.ViewIds
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.data.network.zeropocket.response.stock.ShareChangeModel
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder

class ShareholderChangeViewBinder : ItemViewBinder<ShareChangeModel, ShareholderChangeViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder,
                           item: ShareChangeModel) {
        val holderName = item.holderName ?: "--"
        val eventDate = item.eventDate ?: "--"
        val text = holderName + "\n" + eventDate
        // This index is just past the newline, so date styling starts at the date's first
        // character. A null name gives "--", so dateStart is 3.
        val dateStart = holderName.length + 1
        val spannableString = SpannableString(text)
        val foregroundColorSpan = ForegroundColorSpan(ColorIds.secondaryText.getColorValue())

        // Gray and 10 dp styling runs from the start of the date line to the end. A missing name
        // or date shows "--".
        spannableString.setSpan(
                foregroundColorSpan,
                dateStart,
                text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // A second span object covering the same range as the colour span.
        spannableString.setSpan(
                AbsoluteSizeSpan(ScreenUtils.dpToPx(10f)),
                dateStart,
                text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        holder.titleView.text = spannableString

        // changeDirect 1 maps to 1 (rising colour) and 2 maps to -1 (falling colour). Any other
        // value, including null, maps to 0 (flat colour).
        val tradeDirection = item.changeDirect?.let {
            when (it) {
                1 -> 1
                2 -> -1
                else -> 0
            }
        } ?: 0

        // Only changeDirect 1 gets "+"; every other value, null included, gets "-". For example,
        // direction 3 with volume 500 shows "-500" in the flat colour.
        holder.changeVolView.text = item.changeVol?.let { vol ->
            return@let when (item.changeDirect) {
                1 -> "+"
                else -> "-"
            } + vol
        } ?: "--"
        holder.changeVolView.setTextColor(StockColorHelper.getChangeColorInt(holder.itemView.context, tradeDirection))
        holder.changeVolAfterView.text = item.changeVolAfter ?: "--"
        holder.ratioAfterView.text = item.ratioAfter ?: "--"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(ResourceIds.shareholderChangeItem, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(ViewIds.changeTitle)
        val changeVolView = itemView.findViewById<TextView>(ViewIds.changeVol)
        val changeVolAfterView = itemView.findViewById<TextView>(ViewIds.changeVolAfter)
        val ratioAfterView = itemView.findViewById<TextView>(ViewIds.ratioAfter)
    }
}
