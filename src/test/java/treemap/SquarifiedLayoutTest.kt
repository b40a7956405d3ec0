package treemap

import android.graphics.RectF
import cn.belnorex.data.network.entity.market.HeatMapResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The heat map's squarified tree: tile areas follow the weights and the tiles fill the view. */
@RunWith(RobolectricTestRunner::class)
class SquarifiedLayoutTest {
    @Test
    fun tilesFillTheBoundsInProportionToTheirWeight() {
        val nodes = doubleArrayOf(6.0, 6.0, 4.0, 3.0, 2.0, 2.0, 1.0).map { MapNode(it) }.toTypedArray()
        SquarifiedLayout().arrange(nodes, Bounds(0.0, 0.0, 6.0, 4.0))
        // The two heaviest share the first column along the short side.
        assertEquals(RectF(0f, 0f, 3f, 2f), nodes[0].bounds)
        assertEquals(RectF(0f, 2f, 3f, 4f), nodes[1].bounds)
        nodes.forEach {
            assertEquals(it.weight, (it.bounds.width() * it.bounds.height()).toDouble(), 1e-4)
            assertTrue(it.bounds.left >= -1e-4 && it.bounds.right <= 6.0001 && it.bounds.bottom <= 4.0001)
        }
        for (a in nodes.indices) for (b in a + 1 until nodes.size) {
            val i = RectF(nodes[a].bounds)
            assertFalse(i.intersect(nodes[b].bounds) && i.width() > 1e-3 && i.height() > 1e-3)
        }
    }

    @Test
    fun industriesBecomeTilesHeaviestFirstWithTheirChange() {
        val data = HeatMapResponse.Data(listOf(
            HeatMapResponse.HeatMapItemData("A", "Banks", "-1.25", "10"),
            HeatMapResponse.HeatMapItemData("B", "Energy", "2.5", "30"),
            HeatMapResponse.HeatMapItemData("C", "Empty", null, null)), "3")
        val model = HeatMapTreeBuilder.buildTree(data).apply { build() }
        val first = model.nodes[0] as HeatMapClickItem
        assertEquals("Energy", first.label); assertEquals(2.5, first.change, 0.0)
        SquarifiedLayout().arrange(model.nodes, Bounds(0.0, 0.0, 40.0, 10.0))
        assertEquals(300f, first.bounds.width() * first.bounds.height(), 1e-3f)
        assertEquals(0f, model.nodes[2].bounds.width(), 0f)   // no total, no area
    }
}
