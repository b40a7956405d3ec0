/*
 * Binds a TitleList to a header row of up to four column titles. The ViewHolder keeps its four
 * TextViews in order in titleViews, and onBindViewHolder writes each title into the view at the
 * same index, then shows or hides the fourth column.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.res2.LayoutIds2
import app.res2.ViewIds

import com.drakeet.multitype.ItemViewBinder

import market.model.TitleList

/**
 * 外汇列表-头部表头
 */
internal class ForeignCurrencyTitleViewBinder : ItemViewBinder<TitleList, ForeignCurrencyTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(LayoutIds2.itemForeignCurrencyTitle, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TitleList) {
        val count = item.titles.size
        // Titles map by position, so the list must hold at most four entries; a fifth title has no
        // TextView, and titleViews[4] throws IndexOutOfBoundsException.
        item.titles.forEachIndexed { index, s ->
            holder.titleViews[index].text = s
        }
        // Only a count of exactly three hides the fourth view; any other count, four for example,
        // shows it.
        if (3 == count) {
            holder.fourthTitle.visibility = View.GONE
        } else {
            holder.fourthTitle.visibility = View.VISIBLE
        }
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstTitle: TextView = itemView.findViewById(ViewIds.firstTitle)
        val secondTitle: TextView = itemView.findViewById(ViewIds.secondTitle)
        val thirdTitle: TextView = itemView.findViewById(ViewIds.thirdTitle)
        val fourthTitle: TextView = itemView.findViewById(ViewIds.fourthTitle)
        val titleViews: List<TextView> = listOf(firstTitle, secondTitle, thirdTitle, fourthTitle)
    }
}
