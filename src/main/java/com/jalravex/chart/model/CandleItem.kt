/*
 * Defines the candle record the chart uses: it combines ChartItem with the listed indicator
 * interfaces and WrapperHolder, so a single object supplies price values and also holds results
 * for each of those indicator families.
 */
package com.jalravex.chart.model

import app.indicator.BollIndicators
import app.indicator.BrarIndicators
import app.indicator.CciIndicators
import app.indicator.CrIndicators
import app.indicator.DmaIndicators
import app.indicator.DmiIndicators
import app.indicator.EmaIndicators
import app.indicator.KdjIndicators
import app.indicator.MacdIndicators
import app.indicator.MaIndicators
import app.indicator.ObvIndicators
import app.indicator.RsiIndicators
import app.indicator.SarIndicators
import app.indicator.VrIndicators
import app.indicator.sar.Indicator
import app.indicator.sar.WrapperHolder

interface CandleItem : ChartItem,
    MaIndicators,
    BollIndicators,
    BrarIndicators,
    CciIndicators,
    CrIndicators,
    DmaIndicators,
    DmiIndicators,
    KdjIndicators,
    MacdIndicators,
    ObvIndicators,
    RsiIndicators,
    VrIndicators,
    EmaIndicators,
    WrapperHolder,
    SarIndicators {
    /**
     * These price accessors come from a supertype and are re-declared here, all returning Float.
     */
    override fun iClose(): Float
    override fun iHigh(): Float
    override fun iLast(): Float
    override fun iLow(): Float
    override fun iOpen(): Float
    fun iTurnover(): Double
    fun iVolume(): Double
    /**
     * Mutable and nullable, so an item can exist with no bias indicator attached.
     */
    var iBias: Indicator?
}
