/*
 * Shows a StatementTips item as a single line of text. onCreateViewHolder inflates the tips layout
 * and caches its one TextView, and onBindViewHolder only copies statementDetailsTips into it.
 * Nothing here handles clicks and no other state is kept.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.asset.model.StatementTips
import app.resources2.LayoutIds
import app.resources2.ViewIds

import com.drakeet.multitype.ItemViewBinder

/**
 * 账户流水详情
 */
class TradeStatementDetailsTipsViewBinder : ItemViewBinder<StatementTips, TradeStatementDetailsTipsViewBinder.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StatementTips
    ) {
        holder.textView.text = item.statementDetailsTips
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.item_trade_statement_details_tips, parent, false))
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        /**
         * This is the only view the tips row uses. It is looked up once when the holder is
         * created.
         */
        val textView: TextView = root.findViewById(ViewIds.tv_statement_details_tips)
    }

}
