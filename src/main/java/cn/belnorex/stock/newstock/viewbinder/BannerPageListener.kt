/*
 * Mirrors a banner pager's state on its holder's CircleIndicator: it marks the current page's dot,
 * and shows dots only when there are two or more pages.
 */
package cn.belnorex.stock.newstock.viewbinder

import cn.belnorex.middleware.widget.LoopViewPager

class BannerPageListener(private val holder: BannerBinder.ViewHolder): LoopViewPager.Indicator {

    override fun onPageChanged(position: Int) {
        holder.indicator.selectPage(position)
    }

    override fun onCountChanged(count: Int) {
        if (count > 1) {
            holder.indicator.createIndicators(count, 0)
        } else {
            holder.indicator.removeAllViews()
        }
    }

}
