/*
 * Binds a hot-ranking card from a RankItemModel: a sector title with its signed change, and the
 * lead company's localized name with its signed rate. Colors and text styles come from the item's
 * color getter, its colorType and the sign of companyRate. Each bind installs a fresh
 * HotItemClickListener for the row.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutIds2
import app.res2.StringIds2
import app.res2.ViewIds
import app.util.DecimalUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.middleware.manager.StockColorHelper
import com.drakeet.multitype.ItemViewBinder
import market.model.RankItemModel

class MarketHotItemViewBinder : ItemViewBinder<RankItemModel, MarketHotItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.tv_title)
        val changeView: TextView = itemView.findViewById(ViewIds.tv_change)
        val nameView: AppCompatTextView = itemView.findViewById(ViewIds.tv_company_name)
        val percentView: TextView = itemView.findViewById(ViewIds.tv_company_rate)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds2.market_recycler_view_item_hot, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RankItemModel) {
        holder.titleView.text = item.title
        holder.changeView.setTextColor(item.rateColorResGetter.invoke(holder.itemView.context))
        // A null rate leaves the text null. Only strictly positive values get a '+' prefix, so 0.0
        // is shown without a sign.
        holder.changeView.text = item.rate?.toDouble()?.run {
            (if (this > 0) "+" else "") + DecimalUtils.formatDoubleSimple(this, 2)
        }

        // colorType 2 takes the fixed StringIds2.titleId style, and other values are mapped by
        // StockColorHelper. Because the style is applied after setTextColor above, it replaces
        // that color whenever the style defines one.
        if (item.colorType == 2) {
            holder.changeView.setTextAppearance(
                holder.changeView.context,
                StringIds2.titleId
            )
        } else {
            holder.changeView.setTextAppearance(
                holder.changeView.context,
                StockColorHelper.getChangeStyleRes(item.colorType)
            )
        }
        holder.nameView.text = if (LocaleUtils.isEnglish()) {
            item.companyEnName
        } else {
            item.companyCnName
        }

        // The '%' is stripped before parsing, so '3.50%' becomes 3.5 and gets '+'. Text that is
        // still not a number after stripping throws NumberFormatException.
        val flag = if (item.companyRate.replace("%", "").toDouble() > 0L) "+" else ""
        holder.percentView.text = flag + DecimalUtils.formatStringSimple(
            item.companyRate,
            2
        )
        // signum of the stripped rate gives -1, 0 or 1, and that value picks the style. For
        // example, '-2.10%' gives -1.
        holder.percentView.setTextAppearance(
            StockColorHelper.getChangeStyleRes(
                item.companyRate.replace(
                    "%",
                    ""
                ).toBigDecimal().signum()
            )
        )

        holder.itemView.setOnClickListener(
            HotItemClickListener(
                holder.itemView,
                item
            )
        )
    }
}
