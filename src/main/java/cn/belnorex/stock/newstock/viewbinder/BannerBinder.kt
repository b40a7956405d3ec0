/*
 * Binds a BannerState row to a looping banner pager with a circle indicator. Each holder registers
 * one BannerPageListener as its pager's Indicator when it is created, so the pager's page and
 * count callbacks reach that holder's CircleIndicator. Binding only hands the banner item list to
 * the pager.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.apply.BannerState
import app.res.ResourceIds
import app.res.ViewIds
import cn.belnorex.middleware.widget.CircleIndicator
import cn.belnorex.middleware.widget.LoopViewPager
import com.drakeet.multitype.ItemViewBinder

class BannerBinder : ItemViewBinder<BannerState, BannerBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemBanner, parent, false)
        return ViewHolder(view).apply {
            // Starts with no dots; the listener builds them once it learns the page count.
            indicator.removeAllViews()
            viewPager.indicator = BannerPageListener(this)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BannerState) {
        holder.viewPager.setDataList(item.bannerItemList)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewPager: LoopViewPager = itemView.findViewById(ViewIds.bannerViewPager)
        val indicator: CircleIndicator = itemView.findViewById(ViewIds.bannerIndicator)
    }
}
