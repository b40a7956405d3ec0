package app.stock.data

import app.trade.AmountStatus
import cn.belnorex.middleware.widget.TimeProgressView

/**
 * currentTime and timeList can be replaced after creation; amountStatus cannot.
 */
class TimeAmountState(
    var currentTime: String,
    var timeList: List<TimeProgressView.TimeItem>,
    val amountStatus: AmountStatus
)
