/*
 * Binds a TwoTextItem as a label and value row, with the label read from a string resource and the
 * value produced by a function of the row's context.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import app.res3.ViewIds
import cn.belnorex.mine.model.TwoTextItem
import com.drakeet.multitype.ItemViewBinder

/**
 * 账户信息项
 *
 * 通用键值对：标签 + 值。
 */
class BasicAccountInfoViewBinder : ItemViewBinder<TwoTextItem, BasicAccountInfoViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.basicAccountInfoItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TwoTextItem) {
        val context = holder.itemView.context
        holder.titleView.text = context.getText(item.firstTextRes)
        // The getter runs on every bind with the holder's current context, so the value reflects
        // state at bind time rather than when the item was built.
        holder.valueView.text = item.secondTextGetter.invoke(context)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.accountInfoTitle)
        val valueView: TextView = itemView.findViewById(ViewIds.accountInfoValue)
    }
}
