/*
 * Holds one candle's raw time, price, volume and turnover readings along with per-indicator
 * results, and exposes them to the chart through CandleItem. The raw fields are nullable, and the
 * i-prefixed getters turn a missing value into zero, so the chart never receives null but cannot
 * tell a missing price from a real zero. The indicator fields start as null until they are
 * assigned.
 */
package cn.belnorex.quote.detail.data

import androidx.annotation.Keep
import com.jalravex.chart.model.CandleItem
import app.indicator.sar.Indicator
import app.indicator.sar.BollValue
import app.indicator.sar.TwoValue
import app.indicator.sar.CciData
import app.indicator.sar.CrValue
import app.indicator.sar.DmaValue
import app.indicator.sar.DmiValue
import app.indicator.sar.DoubleArrayHolder
import app.indicator.sar.KdjValue
import app.indicator.sar.MacdValue
import app.indicator.sar.ObvValue
import app.indicator.sar.RsiValue
import app.indicator.sar.SarEpValues
import app.indicator.sar.VrValue
import app.indicator.sar.WrValue

@Keep
class KlineModel: CandleItem {
    // Bias is not kept: reads always give null and writes are ignored
    override var iBias: Indicator?
        get() = null
        set(value) {}

    /**
     * Time, last, low, high, open and close are raw readings; any of them may stay null, and only
     * the getters below supply defaults.
     */
    var time: Long? = null// 时间
    var last: Float? = null // 最新价
    var low: Float? = null // 最低
    var high: Float? = null // 最高
    var open: Float? = null // 开盘
    var close: Float? = null // 收盘
    var volume: Double? = null // 成交量
    var turnover: Double? = null // 成交额

    /**
     * The indicator slots are plain storage, and nothing in this class computes or clears them.
     */
    override var ma: DoubleArrayHolder? = null
    override var ema: DoubleArrayHolder? = null

    override var dmi: DmiValue? = null
    override var dma: DmaValue? = null
    override var boll: BollValue? = null
    override var sar: SarEpValues? = null
    override var vr: VrValue? = null
    override var rsi: RsiValue? = null
    override var volMa: DoubleArrayHolder? = null
    override var amoMa: DoubleArrayHolder? = null

    override var kdj: KdjValue? = null
    override var macd: MacdValue? = null
    override var obv: ObvValue? = null
    override var wr: WrValue? = null
    override var cci: CciData? = null
    override var cr: CrValue? = null
    override var brar: TwoValue? = null

    /**
     * Each getter reads its field twice. For example, time null gives 0L, and close 12.5f gives
     * 12.5f.
     */
    override fun iTime() = if (time == null) 0L else time!!
    override fun iLast() = if (last == null) 0f else last!!
    override fun iLow() = if (low == null) 0f else low!!
    override fun iHigh() = if (high == null) 0f else high!!
    override fun iOpen() = if (open == null) 0f else open!!
    override fun iClose() = if (close == null) 0f else close!!
    override fun iVolume() = if (volume == null) 0.0 else volume!!
    override fun iTurnover() = if (turnover == null) 0.0 else turnover!!

    /**
     * Prints the raw fields, so a missing value shows as "null" rather than the zero the getters
     * return. Indicator values are left out.
     */
    override fun toString(): String {
        return "IKline(time=$time, last=$last, high=$high, low=$low, open=$open, close=$close, volume=$volume, turnover=$turnover)"
    }
}
