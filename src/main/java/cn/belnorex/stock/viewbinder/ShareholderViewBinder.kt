/*
 * Binds one direct shareholder row: the name, the holding ratio and an optional line naming the
 * controlling holder. A ratio below 0.01 is shown as the fixed label "<0.01%" instead of being
 * formatted.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import stockres.ResourceIds
import stockres.StringIds
import app.res.ViewIds
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.data.network.zeropocket.response.stock.DirectShareholderModel
import cn.belnorex.middleware.helper.NumberFormatUtils
import com.drakeet.multitype.ItemViewBinder

class ShareholderViewBinder : ItemViewBinder<DirectShareholderModel, ShareholderViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder,
                           item: DirectShareholderModel) {
        holder.holderNameView.text = item.holderName ?: "--"

        // Narrowed to Float here, then widened back to Double for the comparison with 0.01 below.
        val holdingRatio = item.holdingRatio.toFloat()

        // Any ratio under 0.01, including zero and negative values, gets the fixed label. For
        // example, 0.005 shows "<0.01%", while 0.25 goes through formatChangeRatio.
        holder.holdingRatioView.text = when {
            holdingRatio >= 0.01 -> {
                NumberFormatUtils.formatChangeRatio(holdingRatio, false)
            }
            else -> {
                "<0.01%"
            }
        }

        // Text is always set, with "--" for null. The next statement hides the view unless
        // controlName is non-empty, so that placeholder never shows.
        holder.controlNameView.text = StringIds.controlNameFormat.getFormattedString(item.controlName ?: "--")
        holder.controlNameView.visibility = if ((item.controlName?.length
                        ?: 0) > 0) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(ResourceIds.shareholderItem, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val holderNameView = itemView.findViewById<TextView>(ViewIds.holderName)
        val holdingRatioView = itemView.findViewById<TextView>(ViewIds.holdingRatio)
        val controlNameView = itemView.findViewById<TextView>(ViewIds.controlName)
    }
}
