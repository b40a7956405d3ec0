/*
 * Applies the same Settings2 debounce as MultiRankClickListener to a single-rank title. Both
 * accepting branches only record the click state and then fall through to one openRankActivity
 * call, while the else branch leaves early.
 */
package cn.belnorex.market.widget

import android.view.View
import cn.belnorex.base.extension.Settings2
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.data.RankType

/**
 * 描述：排名跳转Listener
 */
class RankClickListener(
    private val clickTarget: View,
    private val titleRankView: TitleMarketRankView,
    private val title: String,
    private val ranType: RankType,
    private val rankModule: RankModule
) : View.OnClickListener {

    // Repeated clicks on the same view within the debounce interval are ignored
    override fun onClick(view: View) {
        when {
            clickTarget.hashCode() != Settings2.count -> {
                Settings2.count = clickTarget.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
            }
            System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis -> {
                Settings2.timeMillis = System.currentTimeMillis()
            }
            else -> {
                // The same target was clicked again within durationMillis, so navigation is
                // skipped and the timer is not refreshed.
                return
            }
        }
        titleRankView.openRankActivity(title, ranType, rankModule)
    }
}
