/*
 * Pins StockUtils and NumberFormatUtils to worked examples. These cover splitting an asset id,
 * price scales per market, which codes may not be traded, and how ratios and signed numbers are
 * formatted.
 */
package cn.belnorex.stock

import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuoteFormatRulesTest {

    @Test
    fun assetIdSplitsIntoCodeAndMarket() {
        // In 00700/HKD.HK the market follows the dot and the code comes before the slash.
        assertEquals("HK", StockUtils.getAssetSuffix("00700/HKD.HK"))
        assertEquals("00700", StockUtils.getAssetCode("00700/HKD.HK"))
        assertEquals(3, StockUtils.getPriceScale("US"))
        assertEquals(2, StockUtils.getPriceScale("SH"))
    }

    @Test
    fun indicesAndHaltedStocksAreNotTradable() {
        // Type 3 is an index; an HK stock in status "4" or "5" and an A share outside Stock Connect may
        // not be traded.
        val context = RuntimeEnvironment.getApplication()
        // The arguments are code, type, market, status and a long; the two 00700 cases differ only
        // in status, 5 against 0.
        assertTrue(StockUtils.isTradeRestrictedWithContext(context, "HSI", "3", "HK", "0", 0L))
        assertTrue(StockUtils.isTradeRestrictedWithContext(context, "00700", "60", "HK", "5", 0L))
        assertFalse(StockUtils.isTradeRestrictedWithContext(context, "00700", "60", "HK", "0", 0L))
        assertTrue(StockUtils.isTradeRestrictedWithContext(context, "600000", "0", "SH", "0", 0L))
    }

    @Test
    fun changeRatiosFromTheServerAreFractions() {
        // With the first flag true, 0.0123 is scaled by 100 to +1.23%; with it false, -1.23 is
        // shown as given; a "--" placeholder passes through unchanged.
        assertEquals("+1.23%", NumberFormatUtils.formatChangeRatioString("0.0123", true, true))
        assertEquals("-1.23%", NumberFormatUtils.formatChangeRatioString("-1.23", false, true))
        assertEquals("--", NumberFormatUtils.formatChangeRatioString("--", true, true))
        assertEquals("1,234,567", NumberFormatUtils.formatLongNumber("1234567"))
    }

    @Test
    fun aHoldingsGainCarriesItsPlusSignWithOrWithoutDecimals() {
        // A positive value keeps its plus sign whether or not it has decimals, and a negative one
        // keeps its minus.
        assertEquals("+1,234", NumberFormatUtils.formatWithCommaSign("1234", true))
        assertEquals("+1,234.5", NumberFormatUtils.formatWithCommaSign("1234.5", true))
        assertEquals("-1,234", NumberFormatUtils.formatWithCommaSign("-1234", true))
    }
}
