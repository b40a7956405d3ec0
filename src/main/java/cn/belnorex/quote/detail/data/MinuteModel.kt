/*
 * Stores one point of the minute chart with the same raw fields as a candle, plus the previous
 * close and an average, and exposes them through AverageCandleItem. The getters map a null field
 * to zero. The previous close and the open can also be written through the interface setters, so
 * code that holds only an AverageCandleItem can fill them. Indicator fields stay null until
 * assigned.
 */
package cn.belnorex.quote.detail.data

import androidx.annotation.Keep
import com.jalravex.chart.model.AverageCandleItem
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
class MinuteModel: AverageCandleItem {
    // Bias is not kept: reads always give null and writes are ignored
    override var iBias: Indicator?
        get() = null
        set(value) {}

    var time: Long? = null// 时间
    var last: Float? = null // 最新价
    /**
     * Previous close is filled either directly or through setLastClose, and iLastClose reads it as
     * 0f while it is unset.
     */
    var lastClose: Float? = null // 昨收盘
    var low: Float? = null // 最低
    var high: Float? = null // 最高
    var open: Float? = null // 开盘
    var close: Float? = null // 收盘
    var volume: Double? = null // 成交量
    var turnover: Double? = null // 成交额

    /**
     * Backs iAverage; while it is null, the average reads as 0f.
     */
    var averge: Float? = null
    override var brar: TwoValue? = null

    /**
     * Indicator slots are only stored here, never derived from the raw fields.
     */
    override var ma: DoubleArrayHolder? = null
    override var ema: DoubleArrayHolder? = null
    override var dmi: DmiValue? = null
    override var dma: DmaValue? = null
    override var boll: BollValue? = null
    override var sar: SarEpValues? = null
    override var kdj: KdjValue? = null
    override var macd: MacdValue? = null
    override var obv: ObvValue? = null
    override var wr: WrValue? = null
    override var cci: CciData? = null
    override var cr: CrValue? = null
    override var vr: VrValue? = null
    override var rsi: RsiValue? = null
    override var volMa: DoubleArrayHolder? = null
    override var amoMa: DoubleArrayHolder? = null

    /**
     * Once this is called, iLastClose returns the passed value; for example, setLastClose(8.2f)
     * makes iLastClose() give 8.2f.
     */
    override fun setLastClose(iClose: Float) {
        lastClose = iClose
    }

    /**
     * Writes the same open field that callers can also set directly, so the last write wins.
     */
    override fun setOpen(open: Float) {
        this.open = open
    }

    /**
     * Missing values read as zero: a Long 0L, a Float 0f, or a Double 0.0.
     */
    override fun iTime() = if (time == null) 0L else time!!
    override fun iLast() = if (last == null) 0f else last!!
    override fun iLastClose() = if (lastClose == null) 0f else lastClose!!
    override fun iLow() = if (low == null) 0f else low!!
    override fun iHigh() = if (high == null) 0f else high!!
    override fun iOpen() = if (open == null) 0f else open!!
    override fun iClose() = if (close == null) 0f else close!!
    override fun iVolume() = if (volume == null) 0.0 else volume!!
    override fun iTurnover() = if (turnover == null) 0.0 else turnover!!
    override fun iAverage() = if (averge == null) 0f else averge!!

    /**
     * Leaves out lastClose, the average and the indicators, so two points that differ only in
     * those fields print alike.
     */
    override fun toString(): String {
        return "IMinute(time=$time, last=$last, high=$high, low=$low, open=$open, close=$close, volume=$volume, turnover=$turnover)"
    }
}
