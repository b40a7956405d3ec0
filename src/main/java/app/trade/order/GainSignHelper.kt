/*
 * Maps a gain string to a StockColorHelper change-style resource: zero gives style 0, a positive
 * value style 1, and anything else style -1, with parsing defaulting to 0.0. The Alt variant
 * differs only in using getChangeStyleResAlt for zero.
 */
package app.trade.order

import app.util.NumberParser
import cn.belnorex.middleware.manager.StockColorHelper

object GainSignHelper {

    // 按涨跌值返回对应的涨跌样式
    fun getGainSign(gain: String?): Int {
        val doubleGain = NumberParser.parseDoubleOrDefault(gain, 0.0)
        // Double.compareTo treats -0.0 as different from 0.0, so the second check is what keeps
        // negative zero neutral.
        if (doubleGain.compareTo(0.0) == 0 || doubleGain.compareTo(-0.0) == 0 || doubleGain.compareTo(
                0.0
            ) == 0
        ) {
            return StockColorHelper.getChangeStyleRes(0)
        } else if (doubleGain > 0) {
            return StockColorHelper.getChangeStyleRes(1)
        } else {
            return StockColorHelper.getChangeStyleRes(-1)
        }
    }

    fun getGainSignAlt(gain: String?): Int {
        val doubleGain = NumberParser.parseDoubleOrDefault(gain, 0.0)
        if (doubleGain.compareTo(0.0) == 0 || doubleGain.compareTo(-0.0) == 0 || doubleGain.compareTo(
                0.0
            ) == 0
        ) {
            return StockColorHelper.getChangeStyleResAlt(0)
        } else if (doubleGain > 0) {
            return StockColorHelper.getChangeStyleRes(1)
        } else {
            return StockColorHelper.getChangeStyleRes(-1)
        }
    }
}
