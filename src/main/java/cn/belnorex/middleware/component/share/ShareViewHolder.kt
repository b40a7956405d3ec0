/*
 * Holds the icon and title views of one share grid cell. They are looked up by id once, so each
 * bind reuses them.
 */
package cn.belnorex.middleware.component.share

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.ViewIds

/**
 * 分享 ViewHolder
 */
class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(ViewIds.shareItemIcon)
    val title: TextView = itemView.findViewById(ViewIds.shareItemTitle)
}
