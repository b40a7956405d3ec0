/*
 * Holds banner items; the empty default allows construction with no arguments.
 */
package app.model.apply

import cn.belnorex.middleware.widget.LoopViewPager

class BannerState(
        val bannerItemList: List<LoopViewPager.BannerItem> = emptyList()
)
