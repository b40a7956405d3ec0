/*
 * Turns a banner model into a looping pager of images with a row of page dots. onCreateViewHolder
 * inflates the layout once per holder and wires the pager's Indicator callbacks to the
 * CircleIndicator. After that, onBindViewHolder only hands the pager a new list. The pager then
 * reports page and count changes through those callbacks.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.belnorex.middleware.widget.CircleIndicator
import cn.belnorex.middleware.widget.LoopViewPager
import cn.belnorex.middleware.model.BannerItemModel

import com.drakeet.multitype.ItemViewBinder

import mineres.MineLayoutIds
import mineres.MineViewIds

/**
 * Binds a BannerItemModel into a LoopViewPager, with a CircleIndicator that follows the selected
 * page.
 */
class BannerViewBinder : ItemViewBinder<BannerItemModel, BannerViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: BannerItemModel) {
        holder.container.visibility = View.VISIBLE
        // Each model entry maps one-to-one to a LoopViewPager.BannerItem carrying its image, jump
        // target, login flag and ad id, so the page count equals the list size.
        holder.viewPager.setDataList(item.models.map {
            LoopViewPager.BannerItem(it.imageUrl, it.jumpUrl, it.checkLogin, it.adId)
        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(MineLayoutIds.banner_view, parent, false)
        return ViewHolder(itemView).apply {
            // Clears any dots already in the inflated layout before the pager starts reporting
            // counts.
            indicator.removeAllViews()
            viewPager.indicator = object : LoopViewPager.Indicator {
                override fun onPageChanged(index: Int) {
                    indicator.selectPage(index)
                }

                override fun onCountChanged(count: Int) {
                    // 只有一页时不显示指示器
                    if (count > 1) {
                        // Rebuilds all dots with the first one selected, e.g. a count of 3 gives
                        // three dots with index 0 selected.
                        indicator.createIndicators(count, 0)
                    } else {
                        indicator.removeAllViews()
                    }
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val container: View = itemView.findViewById(MineViewIds.selection_view)
        val viewPager: LoopViewPager = itemView.findViewById(MineViewIds.vp_banner)
        val indicator: CircleIndicator = itemView.findViewById(MineViewIds.indicator)
    }
}
