/*
 * Holds the selected begin and end dates, starting as (null, null), and posts a new pair only when
 * either end changes, so observers skip identical selections.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import java.util.Date

class TradeTimeFilterViewModel: ViewModel() {

    val timeRange = ExternalLiveData<Pair<Date?, Date?>>()

    init {
        timeRange.value = Pair(null, null)
    }

    fun setTimeRange(beginDate: Date?, endDate: Date?) {
        if (timeRange.value?.first != beginDate
            || timeRange.value?.second != endDate) {
            timeRange.value = Pair(beginDate, endDate)
        }
    }

}
