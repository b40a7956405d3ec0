/*
 * Renders the volume panel of a K-line chart: one bar per candle, coloured by whether it closed
 * above, below or at its open, plus optional moving-average lines of volume. The init block runs
 * initConfig, which fills the inherited items map with bar and line entries and builds the legend
 * colour spans. buildLegend then writes the current candle's volume and each average into the
 * shared legend builder, with every number passed through formatPrice's unit scaling.
 */
package com.jalravex.chart.render.kline

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.BarDrawer
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import params.MaParams
import render.BaseRender
import render.DrawItem
import render.LineConfig
import res.ChartRes
import span.ColorSpan
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/** VOL 量能渲染器（支持均量线） */
class VOLRender(private val context: Context,private val isShowMa:Boolean=true) : BaseRender<KLine>() {

    private val formatter = DecimalFormatter("0.000", 3)

    /** 为 VOL 自身图例准备的 ColorSpan（颜色与均量线/M 参数一致） */
    private var spans: Array<ColorSpan> = emptyArray()

    init {
        initConfig()
    }

    override fun formatValue(value: Double): String = formatPrice(value)

    private fun formatPrice(price: Double): String {
        if (price.isNaN() || price.isInfinite()) {
            return "--"
        }

        // exponent is the value's power of ten: 123456789 gives log10 ≈ 8.09, so exponent 8. Zero
        // gives negative infinity, which toInt turns into Int.MIN_VALUE, so it takes the unscaled
        // branch.
        val exponent = floor(log10(price)).toInt()

        // 按数量级换算单位
        val (divisor, unit) = when {
            // Branches are checked from largest down, so 123456789 is divided by 10^8 to
            // 1.23456789 and gets the billions unit string. Values below 10^4 keep divisor 1 and
            // no unit.
            exponent >= 12 -> 10.0.pow(12) to context.getString(ChartRes.millionsBillions)
            exponent >= 8 -> 10.0.pow(8) to context.resources.getString(ChartRes.billions)
            exponent >= 4 -> 10.0.pow(4) to context.resources.getString(ChartRes.millions)
            else -> 1.0 to ""
        }
        val nomrlizedPrice = price / divisor

        // A value that scales to exactly zero, such as a zero volume, shows the placeholder
        // instead of a formatted zero.
        val amountText = if (nomrlizedPrice == 0.0) {
            "--"
        } else {
            formatter.format(nomrlizedPrice) + unit
        }
        return amountText.ifEmpty { "--" }
    }

    override fun initConfig() {
        val configs = IndicatorCalculator.Instance.config()
        // buildLegend picks these spans by position in MaParams.periods(), so volPeriods must be
        // at least as long as that array.
        spans = configs.volPeriods.map { ColorSpan(it, 10) }.toTypedArray()

        // All three bar entries read iVolume, but each draws only when its own close-versus-open
        // test holds, so a candle's bar is drawn in at most one colour.
        items["VOL_UP"] = DrawItem(
            { it.iVolume().toFloat() },
            {
               rectF,radis,iKLine->
                if (iKLine.iClose() > iKLine.iOpen())
                    BarDrawer.draw(rectF,radis,(iKLine.iVolume()/2).toFloat(),8f,iKLine.iVolume().toFloat())
            },
            {
                PaintFactory.stroke(IndicatorCalculator.Instance.config().upColor).apply {
                    strokeWidth = SpanUtils.dpToPx(1.2f)
                }
            })

        items["VOL_DOWN"] = DrawItem(
            { it.iVolume().toFloat() },
            {
                rectF,radis,iKLine->
                if (iKLine.iClose() < iKLine.iOpen())
                    BarDrawer.draw(rectF,radis,(iKLine.iVolume()/2).toFloat(),8f,iKLine.iVolume().toFloat())
            },
            {
                PaintFactory.stroke(IndicatorCalculator.Instance.config().downColor).apply {
                    strokeWidth = SpanUtils.dpToPx(1.2f)
                }
            })

        items["VOL_EQUAL"] = DrawItem(
            { it.iVolume().toFloat() },
            {
                rectF,radis,iKLine->
                if (iKLine.iClose() == iKLine.iOpen())
                    BarDrawer.draw(rectF,radis,(iKLine.iVolume()/2).toFloat(),8f,iKLine.iVolume().toFloat())
            },
            {
                PaintFactory.stroke(IndicatorCalculator.Instance.config().equalColor).apply {
                    strokeWidth = SpanUtils.dpToPx(1.2f)
                }
            })

        if (isShowMa){
            // 跳过值为 -1 的周期
            val maParams = MaParams.periods().withIndex().filter { it.value!=-1 }
            // index comes from withIndex before the filter, so it stays the position in periods()
            // even when -1 entries are skipped. This keeps the key, the volMa value and the
            // volPeriods colour aligned. The value is NaN when volMa is null (the size falls back
            // to index) or has no entry at index.
            maParams.forEach { (index, maPeriod) ->
                items["MA_LINE_$index"]= LineConfig(
                    { kline -> if ((kline.volMa?.values()?.size ?: index) > index) kline.volMa?.values()?.get(index)?.toFloat() ?: Float.NaN else Float.NaN },
                    { PaintFactory.solid(IndicatorCalculator.Instance.config().volPeriods[index]) })
            }
        }
    }

    override fun buildLegend(kline: KLine): SpannableStringBuilder {
        // legend is an inherited builder that is reused, so it is cleared before each build.
        legend.clear()
        val volma = kline.volMa
        legend.append("VOL:")
        legend.append(formatValue(kline.iVolume().toDouble()))
        if (isShowMa){
            val pArray = MaParams.periods()
            // Without averages, each kept period is shown as its number followed by "--" in its
            // colour. start advances by each segment's length, so every span covers only its own
            // text.
            if (volma==null){
                var start = legend.length
                pArray.forEachIndexed { i, it ->
                    if (it!=-1){
                        val seg = "$it--"
                        val end = start + seg.length
                        legend.append(seg).setSpan(spans[i], start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        start = end
                    }
                }
            }else{
                var start = legend.length
                pArray.forEachIndexed { i, ma ->
                    if (ma!=-1){
                        // values() is indexed directly, so volMa must hold a value for every
                        // period position that is not skipped.
                        val maText = formatValue(volma.values()[i])
                        val text = "$ma:$maText"
                        val end = start + text.length
                        legend.append(text).setSpan(spans[i],start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        start = end
                    }
                }
            }
        }

        return legend
    }

    override fun getRowCount(): Int {
        return 1
    }
}
