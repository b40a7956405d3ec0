/*
 * Binds each IPO item into its row layout, showing the stock name and the asset id, with "--" in
 * place of a missing asset id.
 */
package cn.belnorex.supery.widget

import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenbedex.finance.app.R

class IpoStockAdapter: BaseQuickAdapter<CanApplyItem, BaseViewHolder>(R.layout.app_item_ipo_stock) {
    override fun convert(holder: BaseViewHolder, item: CanApplyItem?) {
        holder.setText(R.id.tv_stock_name, item?.stkName)
        holder.setText(R.id.tv_stock_code, item?.assetId ?: "--")
    }
}
