/*
 * Binds each PopupEntry into an item view whose TextView shows the entry's icon above its name.
 * Clicks are debounced through state shared in Settings2, then passed first to the entry's own
 * click listener and then to the listener set on this binder.
 */
package cn.belnorex.trade.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import com.drakeet.multitype.ItemViewBinder
import app.resources2.LayoutIds
import app.resources2.ViewIds

class PositionFuncEntryItemViewBinder : ItemViewBinder<PopupEntry, PositionFuncEntryItemViewBinder.ViewHolder>() {

    private var itemClickListener: ((PopupEntry, View) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.funcEntryItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PopupEntry) {
        holder.textView.run {
            // Only the top drawable is set, and zero clears the other three sides.
            setCompoundDrawablesWithIntrinsicBounds(0, item.entryIconRes, 0, 0)
            text = holder.context.getString(item.entryName)
        }
        holder.itemView.run {
            isEnabled = item.isEnable
            // A disabled entry stays visible but drawn at half opacity.
            holder.textView.alpha = if (item.isEnable) 1f else 0.5f
            setOnClickListener {
                // Ignore repeated clicks on the same view within the debounce interval
                if (this.hashCode() != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = this.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else if (System.currentTimeMillis() - Settings2.lastClickTime > Settings2.clickInterval) {
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    return@setOnClickListener
                }
                // The entry's own listener runs before the binder's listener.
                item.clickListener?.onClick(this)
                itemClickListener?.invoke(item, this)
            }
        }
    }

    fun setOnItemClickListener(listener: (PopupEntry, View) -> Unit) {
        itemClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val textView: TextView = itemView.findViewById(ViewIds.funcEntryText)
    }
}
