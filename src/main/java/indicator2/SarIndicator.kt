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
	private var period = 0
	private var maxAccelerationPercent = 0
	private var stepPercent = 0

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
		cur.setEpH(rollingHighMax(datas, index, period)) 	//极值
		cur.setEpL(rollingLowMin(datas, index, period))
		val last = (datas[index - 1] as SarIndicators).sar 	// Previous indicator
		val close1 = datas[index].iLow().toDouble()
		// The first full-window bar, or a bar whose predecessor has no value, starts a fresh SAR.
		if(index != period - 1 && last != null){
			// The direction comes from which of the previous bar's fields matches its effective
			// SAR.
			if(last.getEffectiveSar() == last.getSarU()) { updateLong(cur, last, datas[index]); return cur } // Long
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
		val hPrice = current.getEpL(); val dPrice = last.getEpL() // The point before
		val lastSarPrice = last.getEffectiveSar()	// The point before
		val outDay = last.getScale()	// The point before
		// Previous SAR 10, factor 0.02 and extreme 12 give 10 + 0.02 * (12 - 10) = 10.04.
		var newSarPrice = lastSarPrice + outDay * (dPrice - lastSarPrice)
		val compare = (newSarPrice < item.iHigh())	// Reverse condition
		if (compare) {	// Reverse to long
            current.setSarU(hPrice); current.setSarP(hPrice)
            current.setScale(maxAcceleration)
		}else{ // Continue
			// A NaN SarP on the previous bar means it did not just start a trend, so the factor
			// grows by maxAcceleration, capped at step. Otherwise it resets.
			if(last.getSarP().isNaN()){
				current.setScale(min(step, last.getScale() + maxAcceleration))
			}else{
				current.setScale(maxAcceleration)
			}
			current.setSarD(newSarPrice)
		}
	}

	/**
	 *  Long side: moves the SAR toward the high extreme; reverses to short when the low reaches it.
	 */
	fun updateLong(current: SarEpValues, last: SarEpValues, item: CandleItem) {
		val hPrice = current.getEpH(); val dPrice = last.getEpH() // The point before
		val lastPrice = last.getEffectiveSar()	// The point before
		val scalePercent = last.getScale()	// The point before
		var currentPrice = lastPrice + scalePercent * (dPrice - lastPrice)
		val compare = (currentPrice > item.iLow())	// Reverse condition

		if(compare){	// Reverse to short
			current.setSarD(hPrice); current.setSarP(hPrice)
			current.setScale(maxAcceleration)
		}else{	// Continue
			if(last.getSarP().isNaN()){
				current.setScale(min(step, last.getScale() + maxAcceleration))
			}else{
				current.setScale(maxAcceleration)
			}
			current.setSarU(currentPrice)
		}
	}

	//首个值：最低价不高于区间最低价时从空头开始，否则从多头开始
	fun initSar(current: SarEpValues, low : Double) {
		// Every fresh start or reversal resets the factor to maxAcceleration.
		current.setScale(maxAcceleration)
		if(low <= current.getEpL()){	// Short
			current.setSarD(current.getEpH())
			current.setSarP(current.getEpH())
		}else{	// Long
			current.setSarU(current.getEpL())
			current.setSarP(current.getEpL())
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
