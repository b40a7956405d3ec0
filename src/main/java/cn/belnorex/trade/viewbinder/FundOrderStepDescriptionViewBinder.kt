/*
 * Renders each description string of an order status step as one line of text.
 * FundOrderStatusItemViewBinder registers it for String items in its nested step list.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.resources2.LayoutIds
import app.resources2.ViewIds

import com.drakeet.multitype.ItemViewBinder

/**
 * 订单状态步骤中单条描述文本的 ViewBinder。
 */
class FundOrderStepDescriptionViewBinder :
    ItemViewBinder<String, FundOrderStepDescriptionViewBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descriptionView: TextView = itemView.findViewById(ViewIds.stepDescription)
    }

    /**
     * The string is shown verbatim, with no formatting or visibility handling, so an empty string
     * gives an empty row.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.descriptionView.text = item
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.fundOrderStepDescriptionItem, parent, false)
        return ViewHolder(view)
    }
}
