/*
 * Pins OrderFormatter's rule functions under Robolectric, one assertion per input combination: the
 * type and status pairs canModifyOrder accepts, the market, type and status triples canEditOrder
 * accepts, the market and type pairs isOrderPropAllowed accepts, and getDecimalPlaces for four
 * markets.
 */
package app.trade.order

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which orders may be modified or cancelled, and the price precision of each market. */
@RunWith(RobolectricTestRunner::class)
class OrderFormatterRulesTest {

    @Test
    fun marketOrdersAreModifiableOnlyWhileWaitingOrPartlyFilled() {
        // "e" passes even with status "8", which the fourth assertion refuses for "u", so the
        // result depends on both arguments together.
        assertTrue(OrderFormatter.canModifyOrder("e", "8"))
        assertTrue(OrderFormatter.canModifyOrder("u", "0"))
        assertTrue(OrderFormatter.canModifyOrder("u", "2"))
        assertFalse(OrderFormatter.canModifyOrder("u", "8"))
    }

    @Test
    fun onlyHongKongOrdersOutsideTheAuctionAndNotWithdrawnCanBeEdited() {
        assertTrue(OrderFormatter.canEditOrder("HK", "e", "1"))
        assertFalse(OrderFormatter.canEditOrder("HK", "w", "1"))
        assertFalse(OrderFormatter.canEditOrder("HK", "e", "2"))
        // The other arguments match the first, accepted case, so the market code alone makes this
        // one false.
        assertFalse(OrderFormatter.canEditOrder("US", "e", "1"))
    }

    @Test
    fun orderPropsAreRefusedForUsWithdrawalsAndLimitOnly() {
        assertTrue(OrderFormatter.isOrderPropAllowed("HK", "e"))
        assertFalse(OrderFormatter.isOrderPropAllowed("US", "e"))
        assertFalse(OrderFormatter.isOrderPropAllowed("HK", "w"))
        assertFalse(OrderFormatter.isOrderPropAllowed("HK", "LO"))
    }

    @Test
    fun pricePrecisionFollowsTheMarket() {
        assertEquals(3, OrderFormatter.getDecimalPlaces("HK", "1"))
        assertEquals(2, OrderFormatter.getDecimalPlaces("SH", "1"))
        assertEquals(4, OrderFormatter.getDecimalPlaces("US", "1"))
        assertEquals(2, OrderFormatter.getDecimalPlaces("SG", "1"))
    }
}
