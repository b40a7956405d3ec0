/*
 * Contains just a RecyclerView holder wrapping the given item view.
 */
package cn.belnorex.news.viewbinder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FeaturedCalendarViewBinder {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
