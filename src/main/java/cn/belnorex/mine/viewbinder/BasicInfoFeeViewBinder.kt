/*
 * Binds one MarketFeeItem into a fee row: a resource title, a fee value and an extra platform fee
 * line whose whole group is shown or removed by the item's flag.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import app.res3.ViewIds
import cn.belnorex.mine.model.MarketFeeItem
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易费用项
 *
 * 市场标题 + 费率值 + 平台费率（由 isShowPlatformFee 控制显隐）。
 */
class BasicInfoFeeViewBinder : ItemViewBinder<MarketFeeItem, BasicInfoFeeViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.basicInfoFeeItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MarketFeeItem) {
        val context = holder.itemView.context
        holder.titleView.text = context.getText(item.marketTitleRes)
        holder.valueView.text = item.feeValueGetter.invoke(context)
        // GONE removes the platform fee group from layout, so the row collapses instead of leaving
        // empty space.
        holder.detailGroup.visibility = if (item.isShowPlatformFee) View.VISIBLE else View.GONE
        // The extra text is computed and set even when the group is hidden, so
        // platformFeeValueGetter is invoked on every bind.
        holder.extraView.text = item.platformFeeValueGetter.invoke(context)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.feeTitle)
        val valueView: TextView = itemView.findViewById(ViewIds.feeValue)
        val extraView: TextView = itemView.findViewById(ViewIds.feeExtra)
        val detailGroup: Group = itemView.findViewById(ViewIds.feeExtraGroup)
    }
}
