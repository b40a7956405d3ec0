/*
 * Binds the market advance/decline statistics card from UpDownStats: title, update time, up and
 * down counts, and a three-part RatioView of down, unchanged and up counts. The icon is hidden on
 * every bind, and no click listener is set. Colors are paired so that each count shares its color
 * with its ratio segment.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutIds2
import app.res2.StringIds
import app.res2.ViewIds
import app.util.DateUtils
import cn.belnorex.market.widget.RatioView
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import com.drakeet.multitype.ItemViewBinder
import market.model.UpDownStats

class MarketMktHotCenterViewBinder : ItemViewBinder<UpDownStats, MarketMktHotCenterViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: ConstraintLayout = itemView.findViewById(ViewIds.cl_root)
        val titleView: TextView = itemView.findViewById(ViewIds.tv_title)
        val countView: TextView = itemView.findViewById(ViewIds.tv_up_count)
        val amountView: TextView = itemView.findViewById(ViewIds.tv_down_count)
        val timeView: TextView = itemView.findViewById(ViewIds.tv_update_time)
        val iconView: ImageView = itemView.findViewById(ViewIds.iv_icon)
        val ratioView: RatioView = itemView.findViewById(ViewIds.ratio_view)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds2.market_recycler_view_item_mkt_hot_center, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UpDownStats) {
        holder.titleView.text = item.title
        // updateTime is reformatted from 'yyyy-MM-dd HH:mm:ss' to 'MM/dd HH:mm' and inserted into
        // the statistics string resource.
        holder.timeView.text = holder.timeView.context.getString(
            StringIds.str_market_mkt_hot_statics_count, DateUtils.reformatDate(
                item.updateTime,
                "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm", ""
            )
        )
        // Counts go through toInt() before formatting, so the string resource receives
        // whole-number text.
        holder.countView.text = holder.countView.context.getString(
            StringIds.str_market_mkt_hot_raise_nums,
            item.upCount.toInt().toString()
        )
        holder.amountView.text = holder.amountView.context.getString(
            StringIds.str_market_mkt_hot_down_nums,
            item.downCount.toInt().toString()
        )

        // countView shows upCount in the fall color, and amountView shows downCount in the rise
        // color. The ratio segments below use the same pairing.
        holder.countView.setTextColor(StockColorHelper.getFallColor(holder.rootLayout.context))
        holder.amountView.setTextColor(StockColorHelper.getRiseColor(holder.rootLayout.context))
        holder.iconView.visibility = View.GONE

        // Segment order is down, neutral, up. The left segment (downCount) takes the rise color
        // like amountView, the middle takes the skin text color, and the right (upCount) takes the
        // fall color like countView.
        holder.ratioView.setRatios(item.downCount, item.noUpDownCount, item.upCount)
        holder.ratioView.setLeftColor(StockColorHelper.getRiseColor(holder.rootLayout.context))
        holder.ratioView.setMiddleColor(SkinColorHelper.getTextColor(holder.rootLayout.context))
        holder.ratioView.setRightColor(StockColorHelper.getFallColor(holder.rootLayout.context))
    }
}
