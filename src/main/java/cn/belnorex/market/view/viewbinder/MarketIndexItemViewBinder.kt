/*
 * Binds a market index card: the localized index name, its value, a signed change line with ratio,
 * and a mini K-line chart of item.miniK. Text styles come from the item's valueTextColor and the
 * chart theme from colorType. The card background switches between the down color and the layout's
 * original fill depending on the parsed stock type. The resolved name is also handed to
 * IndexItemClickListener for the stock page.
 */
package cn.belnorex.market.view.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutIds2
import app.res2.ViewIds
import cn.belnorex.base.extension.setTextAppearanceCompat
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.widget.kline.MiniKLineView
import cn.belnorex.ui.core.roundview.RoundConstraintLayout
import com.drakeet.multitype.ItemViewBinder
import market.model.IndexWithMiniKModel

class MarketIndexItemViewBinder : ItemViewBinder<IndexWithMiniKModel, MarketIndexItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * priceView holds tv_index_name and receives the name, while nameView holds tv_index_value
         * and receives the value.
         */
        val priceView: AppCompatTextView = itemView.findViewById(ViewIds.tv_index_name)
        val nameView: AppCompatTextView = itemView.findViewById(ViewIds.tv_index_value)
        val changeView: AppCompatTextView = itemView.findViewById(ViewIds.tv_index_change)
        val chartView: MiniKLineView = itemView.findViewById(ViewIds.kline_view)
        /**
         * Read once when the holder is created, before any bind changes it, so it keeps the
         * layout's own fill. It is null when the root is not a RoundConstraintLayout.
         */
        val defaultFillColor = (itemView as? RoundConstraintLayout)?.delegate?.fillColor
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds2.market_recycler_view_item_index, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: IndexWithMiniKModel) {
        with(holder.chartView) {
            setDashLineEnabled(false)
            setSolidLineEnabled(false)
            // The chart draws at most 50 points, with its dashed and solid lines disabled.
            setMaxPointNumber(50)
            setTimesThemeModel(
                ChartStyleHelper.getVolumeStyle(
                    holder.itemView.context,
                    item.colorType
                )
            )
            val dataList: List<TimesEntity>? = item.miniK
            dataList?.run { setGraphDataList(dataList) }
        }

        // Picks the Chinese or English name through LocaleNameResolver and falls back to '--' when
        // the chosen name is empty.
        val name = LocaleNameResolver.pickChineseOrEnglishName(
            item.stockItemData.stockCnName,
            item.stockItemData.stockEnName
        ).ifEmpty { "--" }

        holder.priceView.text = name
        holder.nameView.text = item.stockItemData.stockValue
        holder.changeView.text =
            (if (item.stockItemData.changeValue.toDouble() > 0L) "+" else "") +
                    item.stockItemData.changeValue + "    " +
                    NumberFormatUtils.formatChangeRatioStringSigned(
                        item.stockItemData.changeRate, true
                    )

        // The value and the change line share one text appearance, taken from valueTextColor.
        holder.nameView.setTextAppearanceCompat(item.stockItemData.valueTextColor)
        holder.changeView.setTextAppearanceCompat(item.stockItemData.valueTextColor)
        item.miniK?.run {
            holder.chartView.setGraphDataList(this)
            holder.chartView.setTimesThemeModel(
                ChartStyleHelper.getVolumeStyle(
                    holder.itemView.context,
                    item.colorType
                )
            )
        }

        val parseStockType = StockUtils.parseStockType(item.stockType)
        // Types passing isType201 get the down fill color; others get the layout's original fill.
        // The is-check guards the cast, so other root layouts are left alone.
        if (StockUtils.isType201(parseStockType)) {
            if (holder.itemView is RoundConstraintLayout) {
                val roundTextHelper = (holder.itemView as RoundConstraintLayout).delegate
                roundTextHelper.fillColor = SkinColorHelper.getDownColor(holder.itemView.context)
            }
        } else if (holder.itemView is RoundConstraintLayout) {
            // Holders are recycled, so this restore stops a card that once showed a type-201 item
            // from carrying the down color into the next item.
            holder.defaultFillColor?.let { (holder.itemView as RoundConstraintLayout).delegate.fillColor = it }
        }
        holder.itemView.setOnClickListener(
            IndexItemClickListener(
                holder.itemView,
                holder, item, name
            )
        )
    }
}
