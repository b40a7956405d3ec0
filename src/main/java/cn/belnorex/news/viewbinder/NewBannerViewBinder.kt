/*
 * Binds a BannerItemModel to a looping pager with a dot indicator and a caption. Binding converts
 * the models into pager banners in the same order and hands them to the pager. The indicator
 * callbacks, attached once per holder, keep the dots and caption in step with the current page by
 * looking up whichever item is bound to that holder at the moment of the callback.
 */
package cn.belnorex.news.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.widget.CircleIndicator
import cn.belnorex.middleware.widget.LoopViewPager
import cn.belnorex.ui.core.roundview.RoundConstraintLayout
import com.drakeet.multitype.ItemViewBinder
import res.strings.IdRes2
import res.strings.LayoutIdConstants

class NewBannerViewBinder : ItemViewBinder<BannerItemModel, NewBannerViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: BannerItemModel) {
        holder.container.visibility = View.VISIBLE
        holder.container.clipToOutline = true

        val bannerList = item.models.map { model ->
            LoopViewPager.BannerItem(
                model.imageUrl, model.jumpUrl, model.checkLogin, model.adId
            )
        }

        // The caption starts with the first model's description, before any page change is
        // reported.
        if (item.models.isNotEmpty()) {
            holder.title.text = item.models[0].description
        }
        holder.bannerContainer.setDataList(bannerList)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(
            inflater.inflate(LayoutIdConstants.item_new_banner, parent, false)
        )
        // Clears any dots from the inflated layout before the pager reports a page count.
        holder.indicator.removeAllViews()
        holder.bannerContainer.indicator = object : LoopViewPager.Indicator {
            override fun onPageChanged(position: Int) {
                holder.indicator.selectPage(position)
                // This reads the item bound to this holder and indexes its models by page
                // position. Pages must therefore map one-to-one onto that item's models.
                val model = adapter.items.getOrNull(holder.adapterPosition) as? BannerItemModel
                model?.let {
                    val description = it.models[position].description
                    // A null description clears the caption rather than keeping the previous
                    // page's text.
                    holder.title.text = description ?: ""
                }
            }

            override fun onCountChanged(count: Int) {
                // A single page or none shows no dots; two or more are drawn through
                // createIndicators with the page count.
                if (count > 1) {
                    holder.indicator.createIndicators(count, 0)
                } else {
                    holder.indicator.removeAllViews()
                }
            }
        }
        return holder
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RoundConstraintLayout = itemView.findViewById(IdRes2.round_container)
        val bannerContainer: LoopViewPager = itemView.findViewById(IdRes2.loop_view_pager)
        val title: TextView = itemView.findViewById(IdRes2.tv_banner_description)
        val indicator: CircleIndicator = itemView.findViewById(IdRes2.circle_indicator)
    }
}
