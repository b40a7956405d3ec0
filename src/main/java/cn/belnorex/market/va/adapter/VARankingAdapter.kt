/*
 * Binds each CryptoRankingModel row into the va_ranking_item layout: icon, name, code and price,
 * plus one rank value whose text and color depend on the rankField given at construction. A null
 * item or null field falls back to "--", an empty string or color type 0, so a row is always
 * filled. Price and CHANGE_PCT labels take their color from the item's colorType. CAP and TURNOVER
 * labels are formatted as unit amounts, in English when the locale is English.
 */
package cn.belnorex.market.va.adapter

import android.widget.ImageView
import res.DrawableIds
import app.res2.LayoutIds2
import app.res2.ViewIds
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.entity.va.CryptoRankingModel
import cn.belnorex.market.va.data.RankSortField
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * rankField is a val, so showing another ranked field needs a new adapter instance.
 */
class VARankingAdapter(
    val rankField: RankSortField
) : BaseQuickAdapter<CryptoRankingModel, BaseViewHolder>(
    LayoutIds2.va_ranking_item) {

    override fun convert(holder: BaseViewHolder, item: CryptoRankingModel?) {
        // The placeholder is also the error image, so a failed icon load shows the same drawable
        // as a pending one.
        Glide.with(holder.itemView.context).load(
            item?.icon ?: ""
        ).placeholder(DrawableIds.placeholder)
            .error(DrawableIds.placeholder).into(
                holder.getView<ImageView>(ViewIds.iv_icon)
            )
        holder.setText(ViewIds.tv_name, item?.stkName ?: "--")

        holder.setText(ViewIds.tv_code, item?.stockCode ?: "")

        holder.setText(ViewIds.tv_price, item?.price ?: "--")

        holder.setTextColor(
            ViewIds.tv_price, StockColorHelper.getChangeColorInt(
                holder.itemView.context, item?.colorType ?: 0
            )
        )

        // Only the CHANGE_PCT branch replaces this color; CAP, TURNOVER and PRICE labels keep the
        // skin background color.
        var labelColor = SkinColorHelper.getBackgroundColor(holder.itemView.context)
        // PRICE has no branch of its own and falls to else, so a price ranking shows an empty
        // label.
        val labelText = when (rankField) {
            RankSortField.CAP -> {
                NumberFormatUtils.formatUnits(
                    holder.itemView.context,
                    item?.rankValue ?: "",
                    LocaleUtils.isEnglish()
                )
            }

            RankSortField.CHANGE_PCT -> {
                // The also block runs after formatting and sets the label to the same colorType
                // color as the price, so both rise or fall in the same color.
                NumberFormatUtils.formatChangeRatioStringSigned(item?.rankValue ?: "", true).also {
                    labelColor = StockColorHelper.getChangeColorInt(
                        holder.itemView.context,
                        item?.colorType ?: 0
                    )
                }
            }

            RankSortField.TURNOVER -> {
                NumberFormatUtils.formatUnits(
                    holder.itemView.context,
                    item?.rankValue ?: "",
                    LocaleUtils.isEnglish()
                )
            }

            else -> ""
        }
        holder.setText(
            ViewIds.tv_rank_value,
            labelText
        )
        holder.setTextColor(
            ViewIds.tv_rank_value,
            labelColor
        )
    }
}
