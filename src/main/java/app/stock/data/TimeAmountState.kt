/*
 * Holds a current time string and an entry list, both reassignable, with a fixed Channel2 amount
 * status.
 */
package app.stock.data

import app.trade.Channel2
import cn.belnorex.middleware.widget.TimeProgressView

class TimeAmountState(
    var currentTime: String,
    var timeList: List<TimeProgressView.Entry2>,
    val amountStatus: Channel2
)
