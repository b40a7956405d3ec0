/*
 * Lists currency choices as text rows and runs each item's clickAction on tap, behind a
 * repeat-click guard kept in the shared Settings2 state.
 */
package cn.belnorex.trade.widget.adapter

import android.view.View
import app.asset.model.ButtonItemModel
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.base.extension.Settings2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TradeCurrencySelectAdapter:BaseQuickAdapter<ButtonItemModel,BaseViewHolder> (LayoutIds.itemTradeCurrency){
    override fun convert(holder: BaseViewHolder, item: ButtonItemModel?) {
        holder.setText(ViewIds.tvCurrency,item?.content)
        val itemView = holder.itemView
        itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Settings2 stores the hashCode of the last accepted view and the time of that
                // click, and the voucher dialog's guard uses the same fields. A tap on a different
                // view runs at once. A repeat on the same view runs only after durationMillis. For
                // example, with a durationMillis of 500, a second tap 300 ms later is dropped.
                if (itemView.hashCode() != Settings2.count) {
                    Settings2.count = itemView.hashCode()
                    Settings2.timeMillis = System.currentTimeMillis()
                    item?.clickAction?.invoke()
                }else if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                    item?.clickAction?.invoke()
                }

            }

        })
    }
}
