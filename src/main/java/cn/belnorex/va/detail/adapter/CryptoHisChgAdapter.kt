/*
 * Binds history change rows: a period name, plus a signed, formatted change ratio colored by its
 * value.
 */
package cn.belnorex.va.detail.adapter

import cn.belnorex.data.network.entity.va.CryptoHisItemInfo
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.StockColorHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cryptores.LayoutIds
import cryptores.ViewIds
import app.util.NumberParser

/**历史涨跌*/
class CryptoHisChgAdapter : BaseQuickAdapter<CryptoHisItemInfo, BaseViewHolder>(
    LayoutIds.cell_history_chg
) {
    override fun convert(holder: BaseViewHolder, item: CryptoHisItemInfo) {
        holder.setText(ViewIds.pctNameTv, item.pctName)

        // The formatted text from the second setText replaces the raw chPct. The color comes from
        // chPct parsed as a double; text that cannot be parsed counts as 0.0 and gets whatever
        // color StockColorHelper gives for 0.0.
        holder.setText(ViewIds.chPctTv, item.chPct)
            .setText(ViewIds.chPctTv, NumberFormatUtils.formatChangeRatioStringSigned(item.chPct, true))
            .setTextColor(
                ViewIds.chPctTv, StockColorHelper.getDoubleChangeColor(
                    holder.itemView.context,
                    NumberParser.parseDoubleOrDefault(
                        item.chPct,
                        0.0
                    )
                )
            )

    }

}
