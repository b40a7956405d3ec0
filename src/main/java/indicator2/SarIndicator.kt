package indicator2

import app.indicator.SarIndicators
import app.indicator.sar.SarEpValues
import chart.indicator2.ThemeHolder
import chart.indicator2.rollingHighMax
import chart.indicator2.rollingLowMin
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

/**
 * Values are stored on each candle, and each bar reads the previous bar's stored SAR, so bars must
 * be calculated in ascending order.
 */
object SarIndicator : Indicator<SarEpValues> {
	@JvmField var period = 0
	@JvmField var maxAccelerationPercent = 0
	@JvmField var stepPercent = 0

	private var step = 0.0F	// upper limit of the acceleration factor
	private var maxAcceleration = 0.0F	// initial acceleration factor and its increment

	init {
	    period = ThemeHolder.theme.sarParams()[0]
	    maxAccelerationPercent = ThemeHolder.theme.sarParams()[1]
	    stepPercent = ThemeHolder.theme.sarParams()[2]
		// The percent settings become fractions, e.g. 20 becomes 0.2.
		step = stepPercent / 100.0f
		maxAcceleration = maxAccelerationPercent / 100.0f
	}

	fun init(): SarIndicator {
		refresh()
		return this
	}

    override fun getName(): String {
        return "SAR" + period + stepPercent + maxAccelerationPercent
    }

    override fun getMaxPeriod(): Int {
        return period
    }

    override fun refresh() {
        period = ThemeHolder.theme.sarParams()[0]
        maxAccelerationPercent = ThemeHolder.theme.sarParams()[1]
        stepPercent = ThemeHolder.theme.sarParams()[2]
        step = stepPercent / 100.0f
        maxAcceleration = maxAccelerationPercent / 100.0f
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): SarEpValues {
		val cur = SarEpValues()	// Current
		(datas[index] as SarIndicators).sar = cur
		// Bars before the first full window still get an empty value stored, so later reads find a
		// non-null sar.
		if (index < period - 1) return cur
		cur.epH = rollingHighMax(datas, index, period).toDouble() 	//极值
		cur.epL = rollingLowMin(datas, index, period).toDouble()
		val last = (datas[index - 1] as SarIndicators).sar 	// Previous indicator
		val close1 = datas[index].iLow().toDouble()
		// The first full-window bar, or a bar whose predecessor has no value, starts a fresh SAR.
		if(index != period - 1 && last != null){
			// The direction comes from which of the previous bar's fields matches its effective
			// SAR.
			if(last.effectiveSar == last.sarU) { updateLong(cur, last, datas[index]); return cur } // Long
			updateShort(cur, last, datas[index]) // Short
			return cur
		}
		initSar(cur, close1)
		return cur
    }

    /**
     *  Short side: moves the SAR toward the low extreme; reverses to long when the high reaches it.
     */
	fun updateShort(current: SarEpValues, last: SarEpValues, item : CandleItem) {
		val hPrice = current.epL; val dPrice = last.epL // The point before
		val lastSarPrice = last.effectiveSar	// The point before
		val outDay = last.scale	// The point before
		// Previous SAR 10, factor 0.02 and extreme 12 give 10 + 0.02 * (12 - 10) = 10.04.
		var newSarPrice = lastSarPrice + outDay * (dPrice - lastSarPrice)
		val compare = (newSarPrice < item.iHigh())	// Reverse condition
		if (compare) {	// Reverse to long
            current.sarU = hPrice; current.sarP = hPrice
            current.scale = maxAcceleration
		}else{ // Continue
			// A NaN SarP on the previous bar means it did not just start a trend, so the factor
			// grows by maxAcceleration, capped at step. Otherwise it resets.
			if(last.sarP.isNaN()){
				current.scale = min(step, last.scale + maxAcceleration)
			}else{
				current.scale = maxAcceleration
			}
			current.sarD = newSarPrice
		}
	}

	/**
	 *  Long side: moves the SAR toward the high extreme; reverses to short when the low reaches it.
	 */
	fun updateLong(current: SarEpValues, last: SarEpValues, item: CandleItem) {
		val hPrice = current.epH; val dPrice = last.epH // The point before
		val lastPrice = last.effectiveSar	// The point before
		val scalePercent = last.scale	// The point before
		var currentPrice = lastPrice + scalePercent * (dPrice - lastPrice)
		val compare = (currentPrice > item.iLow())	// Reverse condition

		if(compare){	// Reverse to short
			current.sarD = hPrice; current.sarP = hPrice
			current.scale = maxAcceleration
		}else{	// Continue
			if(last.sarP.isNaN()){
				current.scale = min(step, last.scale + maxAcceleration)
			}else{
				current.scale = maxAcceleration
			}
			current.sarU = currentPrice
		}
	}

	//首个值：最低价不高于区间最低价时从空头开始，否则从多头开始
	fun initSar(current: SarEpValues, low : Double) {
		// Every fresh start or reversal resets the factor to maxAcceleration.
		current.scale = maxAcceleration
		if(low <= current.epL){	// Short
			current.sarD = current.epH
			current.sarP = current.epH
		}else{	// Long
			current.sarU = current.epL
			current.sarP = current.epL
		}
	}

	/**
	 * Returns the setting as a percent, not a fraction.
	 */
	fun getStepPercent(): Int {
		return stepPercent
	}

	fun getMaxPercent(): Int {
		return maxAccelerationPercent
	}

	fun getPeriod(): Int {
		return period
	}
}
