/*
 * Order validity periods, each pairing a Long type code from 1 to 6 with the string resource for
 * its label.
 */
package cn.belnorex.trade.model

import androidx.annotation.StringRes
import app.resources2.StringIds

/***
 * 委托时间
 */
enum class OrderValidPeriodModel(val type: Long, @StringRes val string: Int) {
    ONLY_TODAY(1L, StringIds.validPeriodToday),
    DEAD_WHEN_CANCLE(2L, StringIds.validPeriodUntilCancelled),
    TOW_DAY(3L, StringIds.validPeriodTwoDays),
    THREE_DAY(4L, StringIds.validPeriodThreeDays),
    TOW_WEEK(5L, StringIds.validPeriodTwoWeeks),
    THIRTY_DAY(6L, StringIds.validPeriodThirtyDays);
}
