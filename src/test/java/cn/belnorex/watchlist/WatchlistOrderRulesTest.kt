/*
 * Checks how WatchListOrder moves and pins items, each written as its id followed by its pin flag,
 * so "D1" is pinned and "C0" is not.
 */
package cn.belnorex.watchlist

import cn.belnorex.watchlist.helper.WatchListOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import watchlist.WatchlistItem

class WatchlistOrderRulesTest {
    private fun list(vararg items: Pair<String, String>) =
        items.map { WatchlistItem(topBox = it.second, unique = it.first) }.toMutableList()

    private fun MutableList<WatchlistItem>.order() = joinToString(",") { "${it.unique}${it.topBox}" }

    @Test
    fun pinMovesToFrontAndDragAcrossThePinnedEdgeFlipsThePin() {
        val items = list("A" to "1", "B" to "1", "C" to "0", "D" to "0")
        WatchListOrder.moveStockToTop(items, "D")
        assertEquals("D1,A1,B1,C0", items.order())

        // Dragging a pinned item below the last pinned one unpins it; dragging up pins it.
        assertTrue(WatchListOrder.moveStockBetween(items, "A", "C"))
        // moveStockBetween puts the first item at the index the second holds: A goes from index 1
        // to 3, below C, and loses its pin.
        assertEquals("D1,B1,C0,A0", items.order())
        assertTrue(WatchListOrder.moveStockBetween(items, "C", "D"))
        // C goes from index 2 to D's index 0, above the pinned block, and gains a pin.
        assertEquals("C1,D1,B1,A0", items.order())
        assertFalse(WatchListOrder.moveStockBetween(items, "C", "X"))
    }

    @Test
    fun unpinGoesToTheEndOfThePinnedBlockAndListsCompareByOrderAndPin() {
        val items = list("A" to "1", "B" to "1", "C" to "0")
        WatchListOrder.moveStockToPinnedEnd(items, "A")
        // Unpinned, A lands after B, the last still pinned, and ahead of C.
        assertEquals("B1,A0,C0", items.order())
        assertTrue(WatchListOrder.isSameList(items, list("B" to "1", "A" to "0", "C" to "0")))
        // Same ids in the same order but a different pin on A make the lists differ.
        assertFalse(WatchListOrder.isSameList(items, list("B" to "1", "A" to "1", "C" to "0")))
    }
}
