/*
 * Opens the multi-rank list screen when a title is clicked, with debounce state held in Settings2.
 * A click on a view other than the last recorded one always goes through. A repeat click on the
 * same view goes through only after durationMillis has passed. Each accepted click turns the rank
 * types into their type strings and passes them to TitleMarketMultiRankView.openRankActivity.
 */
package cn.belnorex.market.widget

import android.view.View
import cn.belnorex.base.extension.Settings2
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.data.RankType

/**
 * 描述：带多种排名的跳转
 */
class MultiRankClickListener(
    private val clickTarget: View,
    private val multiRankView: TitleMarketMultiRankView,
    private val tabs: Array<String>,
    private val title: String,
    private val rankTypes: ArrayList<RankType>,
    private val rankModule: RankModule
) : View.OnClickListener {

    // Repeated clicks on the same view within the debounce interval are ignored
    override fun onClick(view: View) {
        when {
            // Settings2.count holds the hash of the last clicked target and is shared with
            // RankClickListener, so clicking a different title opens at once and restarts the
            // timer.
            clickTarget.hashCode() != Settings2.count -> {
                Settings2.count = clickTarget.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                val rankTypeStrings = arrayListOf<String>().apply {
                    rankTypes.forEach { add(it.type) }
                }
                multiRankView.openRankActivity(tabs, title, rankTypeStrings, rankModule)
            }
            // Same target: the click is accepted only once more than durationMillis has elapsed;
            // e.g. with 500 ms, a click 300 ms after the last accepted one falls to the empty else
            // and is dropped.
            System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis -> {
                Settings2.timeMillis = System.currentTimeMillis()
                val rankTypeStrings = arrayListOf<String>().apply {
                    rankTypes.forEach { add(it.type) }
                }
                multiRankView.openRankActivity(tabs, title, rankTypeStrings, rankModule)
            }
            else -> {
            }
        }
    }
}
