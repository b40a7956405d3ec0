/*
 * Shows a divider line for String items. The inflated layout carries its whole look, so the item's
 * content is never read.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import com.drakeet.multitype.ItemViewBinder

internal class TradeCommonLineViewBinder : ItemViewBinder<String, TradeCommonLineViewBinder.ViewHolder>() {

    class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Nothing needs binding because the line has no per-item data.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        // 分割线
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.trade_common_line, parent, false))
    }
}
