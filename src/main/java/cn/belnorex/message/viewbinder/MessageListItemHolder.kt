/*
 * Holds the five views of a message-list row, looked up once when the holder is built.
 */
package cn.belnorex.message.viewbinder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import messageres.IdRes

/**
 * 消息列表项
 */

class MessageListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes a missing id fail at construction rather than at bind time.
     */
    val titleView = itemView.findViewById<TextView>(IdRes.listTitle)!!
    val contentView = itemView.findViewById<TextView>(IdRes.listContent)!!
    val timeView = itemView.findViewById<TextView>(IdRes.listTime)!!
    val dividerView = itemView.findViewById<View>(IdRes.listDivider)!!
    val arrowView = itemView.findViewById<View>(IdRes.listArrow)!!
}
