/*
 * Switches between two views of a stock's analyst ratings, the last 30 days and the monthly trend,
 * using a radio group. setData fills both child layouts from one response every time, whichever is
 * visible, so switching needs no reload. The listener is attached before the initial check, so
 * that check can update the visibility at start.
 */
package cn.belnorex.stock.information.analysis

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.logger.Logs
import cn.belnorex.utils.android.TextViewUtils
import app.res.ResourceIds
import app.res.ViewIds
import app.skin.view.SkinLinearLayout

class ReportComprehensiveRatingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinLinearLayout(context, attrs, defStyleAttr) {

    private lateinit var ratingTypeGroup: RadioGroup
    private lateinit var lastThirtyDaysLayout: LastThirtyDaysLayout
    private lateinit var historyRatingLayout: HistoryRatingLayout

    init {
        orientation = VERTICAL
        val root = View.inflate(context, ResourceIds.stock_layout_report_comprehensive_rating, this)
        ratingTypeGroup = root.findViewById(ViewIds.rating_type_group)
        lastThirtyDaysLayout = root.findViewById(ViewIds.last_thirty_days_layout)
        historyRatingLayout = root.findViewById(ViewIds.history_rating_layout)

        bindTypeListener()
        // Must come after bindTypeListener so the listener sees this check and hides the history
        // layout.
        ratingTypeGroup.check(ViewIds.rb_last_thirty_days)
        TextViewUtils.setBoldTypeface(findViewById<TextView>(ViewIds.tv_prediction_history_change_title))
    }

    private fun bindTypeListener() {
        // Any other checked id leaves both layouts' visibility unchanged.
        ratingTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == ViewIds.rb_last_thirty_days) {
                Logs.wtf("last 30 days is checked, show last thirty days layout")
                lastThirtyDaysLayout.visibility = View.VISIBLE
                historyRatingLayout.visibility = View.GONE
            } else if (checkedId == ViewIds.rb_monthly_trend) {
                Logs.wtf("monthly trend is checked, show history rating layout")
                lastThirtyDaysLayout.visibility = View.GONE
                historyRatingLayout.visibility = View.VISIBLE
            }
        }
    }

    fun setData(resp: AnalysisInfoResponse.Data) {
        lastThirtyDaysLayout.setData(resp.ratingStats)
        // A null or empty history list makes that layout show its own empty state.
        historyRatingLayout.setHistoryRatingData(resp.historyRatingList)
    }
}
