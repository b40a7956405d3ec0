/*
 * Handles a tap on a hot-ranking item by opening the rank screen through RouteNavigator, with a
 * RankRouteCallback that fills in the screen's parameters. Taps are gated by shared Settings2
 * fields: count holds the hashCode of the last tapped item view, and timeMillis holds the time of
 * the last navigation.
 */
package cn.belnorex.market.view.viewbinder

import android.view.View
import app.margin.RouteNavigator
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs
import market.model.RankItemModel

class HotItemClickListener(private val itemView: View, private val item: RankItemModel) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val hashCode = itemView.hashCode()
        val settings = Settings2
        // A tap on a different view from the last one navigates at once. Repeated taps on the same
        // view fall through to the time check below.
        if (hashCode != settings.count) {
            settings.count = hashCode
            settings.timeMillis = System.currentTimeMillis()
            Logs.wtf("on click market hot itemView with title = ${item.title}, sector = ${item.sector}, marketId = ${item.marketId}")
            RouteNavigator.navigateWithBlock(
                "/belnorex_quote/MarketRankActivity",
                block = RankRouteCallback(item)
            )
            return
        }

        // For the same view, it navigates only when more than durationMillis has passed since the
        // last navigation. For example, if durationMillis were 500, a second tap after 300 ms
        // would be dropped.
        if (System.currentTimeMillis() - settings.timeMillis > settings.durationMillis) {
            settings.timeMillis = System.currentTimeMillis()
            Logs.wtf("on click market hot itemView with title = ${item.title}, sector = ${item.sector}, marketId = ${item.marketId}")
            RouteNavigator.navigateWithBlock(
                "/belnorex_quote/MarketRankActivity",
                block = RankRouteCallback(item)
            )
        }
    }
}
