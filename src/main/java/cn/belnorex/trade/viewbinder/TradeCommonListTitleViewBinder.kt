/*
 * Binds a HeaderTitles item to a column header row with up to four titles. The first title is
 * always shown. The second, third and fourth show only when they are present on the item, and each
 * present title brings its own string resource and gravity. After the titles are set, the root
 * layout's top margin is set from the item's dp value.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.HeaderTitles
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder

/**
 * 通用列表标题条目
 */
internal class TradeCommonListTitleViewBinder :
    ItemViewBinder<HeaderTitles, TradeCommonListTitleViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val titleText: TextView = itemView.findViewById(ViewIds.list_title_first)
        val subtitleText: TextView = itemView.findViewById(ViewIds.list_title_second)
        val rightText: TextView = itemView.findViewById(ViewIds.list_title_third)
        val trailingText: TextView = itemView.findViewById(ViewIds.list_title_fourth)
        val rootLayout: ConstraintLayout = itemView.findViewById(ViewIds.list_title_root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HeaderTitles) {
        with(holder) {
            titleText.setText(context.getString(item.firstTitle.titleName))
            titleText.gravity = item.firstTitle.gravity
            // A null optional title hides its view. A present one makes it visible again, which
            // matters when the holder last showed an item without that title.
            item.secondTitle?.let {
                subtitleText.visibility = View.VISIBLE
                subtitleText.setText(context.getString(it.titleName))
                subtitleText.gravity = it.gravity
            } ?: kotlin.run {
                subtitleText.visibility = View.GONE
            }

            item.thirdTitle?.let {
                rightText.visibility = View.VISIBLE
                rightText.setText(context.getString(it.titleName))
                rightText.gravity = it.gravity
            } ?: kotlin.run {
                rightText.visibility = View.GONE
            }

            item.fourthTitle?.let {
                trailingText.visibility = View.VISIBLE
                trailingText.setText(context.getString(it.titleName))
                trailingText.gravity = it.gravity
            } ?: kotlin.run {
                trailingText.visibility = View.GONE
            }

            // The cast requires the root's layout params to be ConstraintLayout.LayoutParams, and
            // any other parent type throws ClassCastException here.
            val paramsHeader = rootLayout.layoutParams as ConstraintLayout.LayoutParams
            // The value is converted from dp to pixels, so a topMarginDp of 12 becomes 36 px on a
            // 3.0-density screen. Only the top margin is set, and the other sides are forced to 0.
            paramsHeader.setMargins(0, ScreenUtils.dpToPx(item.topMarginDp), 0, 0)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.trade_common_list_title, parent, false))
    }

}
