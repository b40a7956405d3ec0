package cn.belnorex.ui.core.wheel.base

import cn.belnorex.ui.core.wheel.NumberWheelAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The selected item of a wheel, after setting it and after scrolling by whole items. */
@RunWith(RobolectricTestRunner::class)
class WheelViewTest {

    private fun wheel(cyclic: Boolean) = WheelView(RuntimeEnvironment.getApplication()).apply {
        adapter = NumberWheelAdapter(1, 12)
        isCyclic = cyclic
        // A fixed row height, whatever the test fonts measure.
        itemHeight = 40f
    }

    @Test
    fun currentItemFollowsSetAndScroll() {
        val wheel = wheel(cyclic = true)
        wheel.currentItem = 3
        assertEquals(3, wheel.currentItem)
        wheel.totalScrollY = wheel.itemHeight * 2
        assertEquals(5, wheel.currentItem)
    }

    @Test
    fun cyclicWheelWrapsAround() {
        val wheel = wheel(cyclic = true)
        wheel.currentItem = 11
        wheel.totalScrollY = wheel.itemHeight * 2
        assertEquals(1, wheel.currentItem)
    }

    @Test
    fun currentItemIsTheNearestItem() {
        val wheel = wheel(cyclic = false)
        wheel.currentItem = 4
        wheel.totalScrollY = wheel.itemHeight * 0.7f
        assertEquals(5, wheel.currentItem)
    }
}
