/*
 * Renders the list's last row, which only shows a delay tip; the code margin view is hidden once
 * when the holder is built.
 */
package cn.belnorex.middleware.argument.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.belnorex.middleware.model.DelayModel
import cn.belnorex.middleware.widget.recyclerview.RecyclerViewHolder
import middlewareres.LayoutResources
import app.resources.ResourceIds

/**
 * 权证列表尾部 item
 *
 */

class WarrantsTailHolder internal constructor(parent: ViewGroup) : RecyclerViewHolder<DelayModel>(
        LayoutInflater.from(parent.context)
                .inflate(LayoutResources.fet_item_warrants_statistics_tail, parent, false)) {
    private val delayView: TextView = itemView.findViewById(ResourceIds.tailDelayTip)

    init {
        itemView.findViewById<View>(ResourceIds.mTvCodeMargin).visibility = View.GONE
    }

    override fun onBindItem(data: DelayModel, position: Int) {
        // INVISIBLE keeps the tip's space in the layout, so the row height does not change with
        // isDelay.
        delayView.visibility = if (data.isDelay) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
