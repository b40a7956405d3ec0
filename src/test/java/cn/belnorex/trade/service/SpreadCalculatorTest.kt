/*
 * Checks SpreadCalculator.getSpread(market, type, price, flag) across price bands. The tests pass
 * true for the last argument when they step down across a band start.
 */
package cn.belnorex.trade.service

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The price step of an order: Hong Kong bands (the built-in table before any table is loaded), US and others. */
@RunWith(RobolectricTestRunner::class)
class SpreadCalculatorTest {

    @Test
    fun hongKongStepFollowsThePriceBandAndStepsDownAcrossABandStart() {
        assertEquals("0.010", SpreadCalculator.getSpread("HK", "01", "9.50", false))
        // 10.00 opens a band whose step is 0.020. Stepping down from 10.00 uses the lower band's
        // 0.010 instead.
        assertEquals("0.020", SpreadCalculator.getSpread("HK", "01", "10.00", false))
        assertEquals("0.010", SpreadCalculator.getSpread("HK", "01", "10.00", true))
        assertEquals("5.000", SpreadCalculator.getSpread("HK", "01", "6000", false))
    }

    @Test
    fun bondBelowItsFirstBandUsesTheBondDefault() {
        // 0.30 lies under the first band for type "03", so the bond default of 0.05 applies.
        assertEquals("0.05", SpreadCalculator.getSpread("HK", "03", "0.30", false))
    }

    @Test
    fun usStepIsACentFromOneDollarAndFinerBelow() {
        assertEquals("0.0001", SpreadCalculator.getSpread("US", "05", "0.50", false))
        assertEquals("0.01", SpreadCalculator.getSpread("US", "05", "1.00", false))
        // At 1.00 the step is 0.01, but stepping down from 1.00 uses the finer 0.0001.
        assertEquals("0.0001", SpreadCalculator.getSpread("US", "05", "1.00", true))
        assertEquals("0.01", SpreadCalculator.getSpread("SH", "01", "12.3", false))
    }
}
