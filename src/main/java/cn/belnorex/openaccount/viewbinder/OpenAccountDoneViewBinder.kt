/*
 * Binds a single StatusAction to a fixed row with a title, a subtitle and one action button.
 * onCreateViewHolder inflates the layout, and the ViewHolder finds the three text views once.
 * After that, onBindViewHolder only sets text, a top icon and the click listener. No visibility is
 * changed here, so which views show depends on the layout.
 */
package cn.belnorex.openaccount.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.review.StatusAction
import app.resources3.IntResources
import app.resources3.ViewIds
import com.drakeet.multitype.ItemViewBinder

class OpenAccountDoneViewBinder :
    ItemViewBinder<StatusAction, OpenAccountDoneViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: StatusAction) {
        holder.titleView.apply {
            text = item.statusName
            // The drawable goes in the top slot, above the title text. A statusNameDrawableRes of
            // 0 leaves that slot empty.
            setCompoundDrawablesWithIntrinsicBounds(0, item.statusNameDrawableRes, 0, 0)
        }
        holder.subtitleView.text = item.statusDesc
        holder.actionView.apply {
            text = item.operateBtnName
            // The listener is replaced on every bind so a reused holder does not keep the previous
            // item's action.
            setOnClickListener(item.operateClickListener)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(IntResources.openAccountDone, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val context: Context = itemView.context
        val titleView: TextView = itemView.findViewById(ViewIds.doneTitle)
        val subtitleView: TextView = itemView.findViewById(ViewIds.doneSubtitle)
        val actionView: TextView = itemView.findViewById(ViewIds.doneAction)
    }

}
