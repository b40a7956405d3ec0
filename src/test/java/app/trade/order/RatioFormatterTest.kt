/*
 * Tests RatioFormatter's helpers as plain JUnit. 999.9 becomes 999%, which shows truncation rather
 * than rounding; NaN becomes 0%; and a null operand multiplies to 0.
 */
package app.trade.order

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** The margin ratio shown on the trade tab: whole percent, infinity from 1000 up. */
class RatioFormatterTest {

    @Test
    fun percentTruncatesAndCapsAtInfinity() {
        // Fixes the default locale so the formatted digits do not depend on the machine running
        // the test.
        Locale.setDefault(Locale.US)
        assertEquals("999%", RatioFormatter.formatPercent(999.9f))
        assertEquals("∞", RatioFormatter.formatPercent(1000f))
        assertEquals("0%", RatioFormatter.formatPercent(Float.NaN))
    }

    @Test
    fun multiplyTreatsUnparsableAsZero() {
        assertEquals(25f, RatioFormatter.multiplyDecimal("0.25", "100"), 0f)
        assertEquals(0f, RatioFormatter.multiplyDecimal(null, "100"), 0f)
    }
}
