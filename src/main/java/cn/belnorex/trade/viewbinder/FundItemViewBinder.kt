/*
 * Binds one fund row: the name, title, subtitle, risk level label and a tag layout. Tapping the
 * row routes to fund details by productId. The showDivider constructor flag decides whether the
 * row's divider views are shown.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.SingleLineTagLayout
import com.drakeet.multitype.ItemViewBinder
import model.FundItem
import resource.R
import router.Router
import util.FundTextUtils
import util.RouteUrls

class FundItemViewBinder(
    /**
     * 是否需要展示item下面的分割线
     */
    private val showDivider: Boolean
) : ItemViewBinder<FundItem, FundItemViewBinder.ViewHolder>() {

    companion object

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.fund_name)
        val titleView: TextView = itemView.findViewById(R.id.fund_title)
        val subtitleView: TextView = itemView.findViewById(R.id.fund_subtitle)
        val valueView: TextView = itemView.findViewById(R.id.risk_level)
        val tagLayout: SingleLineTagLayout = itemView.findViewById(R.id.tag_layout)
        val dividerView: View = itemView.findViewById(R.id.divider)
        val bottomDividerView: View = itemView.findViewById(R.id.bottom_divider)
    }

    /**
     * A null riskLevel is passed as -1, which getRiskLevelText turns into "--" inside the risk
     * level label.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: FundItem) {
        val ctx = holder.itemView.context

        //风险等级文案
        val riskLevelText = ctx.getString(R.string.risk_level_label, getRiskLevelText(ctx, item.riskLevel ?: -1))

        //标签
        val tag = item.tags
        if (tag.isNullOrEmpty()) {
            holder.tagLayout.visibility = View.GONE
        } else {
            holder.tagLayout.visibility = View.VISIBLE
            // The tags are non-null here because the isNullOrEmpty check above passed.
            holder.tagLayout.setTags(item.tags!!)
        }

        // An empty title or subtitle shows "--" instead of a blank line.
        holder.titleView.text = if (item.title.isEmpty()) "--" else item.title
        holder.subtitleView.text = if (item.subtitle.isEmpty()) "--" else item.subtitle
        holder.valueView.text = riskLevelText

        FundTextUtils.bindFundName(holder.nameView, item.name, 16, 20)

        // Compares with equals against the last entry of the adapter's item list.
        if (adapterItems.last() == item) {
            holder.dividerView.visibility = View.GONE
        } else {
            holder.dividerView.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            openFundInfo(item, it)
        }

        if (showDivider) {
            holder.bottomDividerView.visibility = View.VISIBLE
            holder.dividerView.visibility = View.VISIBLE
        } else {
            holder.bottomDividerView.visibility = View.GONE
            holder.dividerView.visibility = View.GONE
        }

    }

    /**
     * 根据风险等级获取对应的文本，未知等级返回 "--"
     */
    fun getRiskLevelText(context: Context, riskLevel: Int): String {
        // Only levels 1 to 5 map to string resources. For example, 3 gives risk_level_3, while 0,
        // -1 or 6 give "--".
        return when (riskLevel) {
            1 -> context.getString(R.string.risk_level_1)
            2 -> context.getString(R.string.risk_level_2)
            3 -> context.getString(R.string.risk_level_3)
            4 -> context.getString(R.string.risk_level_4)
            5 -> context.getString(R.string.risk_level_5)
            else -> "--"
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_fund, parent, false)
        return ViewHolder(itemView)
    }

    private fun openFundInfo(item: FundItem, view: View) {
        Logs.info("click fund item, route to fund info")
        // The route is built from the tapped item's productId.
        Router.route(RouteUrls.fundInfo(item.productId), view.context)
    }
}
