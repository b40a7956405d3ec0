/*
 * Shows company executives as an accordion list: each row gives a name and title, and rows with
 * background text show an arrow and can expand to show that text. A click flips the clicked item's
 * isExpansion flag, clears it on every other item, then redraws the whole list so arrows and text
 * follow the flags. After any click, at most one row with a distinct id is expanded.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import stockres.DrawableIds
import stockres.ResourceIds
import app.res.ViewIds
import cn.belnorex.data.network.zeropocket.response.stock.CorpLeaderModel
import com.drakeet.multitype.ItemViewBinder

class ExecutivesViewBinder : ItemViewBinder<CorpLeaderModel, ExecutivesViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder,
                           item: CorpLeaderModel) {
        // The listener is replaced on every bind, so it captures the item this holder currently
        // shows.
        holder.itemView.setOnClickListener {
            // 有简介时才可展开，同时收起其他条目
            if (item.background.isNullOrEmpty()) return@setOnClickListener

            // Every adapter item is cast to CorpLeaderModel, so the list must hold only this type.
            // Items are matched by id, not by identity.
            for (element in adapter.items) {
                val model = element as CorpLeaderModel
                if (model.id == item.id) {
                    // The new state is taken from the clicked item's current flag, so clicking an
                    // open row closes it and leaves none expanded.
                    model.isExpansion = !item.isExpansion
                } else {
                    model.isExpansion = false
                }
            }
            // The whole list is refreshed because rows other than the clicked one may have
            // collapsed.
            adapter.notifyDataSetChanged()
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so text lines up whether or not a
        // row can expand.
        holder.arrowView.visibility = if (item.background.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        holder.arrowView.setImageResource(if (item.isExpansion) DrawableIds.iconCollapse else DrawableIds.iconExpand)

        holder.leaderNameView.text = item.leaderName ?: "--"
        holder.leaderTitleView.text = item.leaderTitle ?: "--"
        holder.backgroundView.text = item.background ?: "--"
        holder.backgroundView.visibility = if (item.isExpansion) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(ResourceIds.executiveItem, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val arrowView = itemView.findViewById<ImageView>(ViewIds.expandArrow)
        val leaderNameView = itemView.findViewById<TextView>(ViewIds.leaderName)
        val leaderTitleView = itemView.findViewById<TextView>(ViewIds.leaderTitle)
        val backgroundView = itemView.findViewById<TextView>(ViewIds.leaderBackground)
    }
}
