/*
 * Checks three small rules under Robolectric: which grey-market items come out selected for a
 * given type, the order TypeComparator puts reminders in when one type is null, and what a broker
 * holding row shows after a holding change.
 */
package cn.belnorex.stock

import android.widget.LinearLayout
import app.stock.brokers.BrokerHoldingAdapter
import app.stock.data.GreyMarketModel
import cn.belnorex.data.network.entity.stock.news.BrokerHoldingChangeItemData
import cn.belnorex.stock.databinding.StockBrokerHoldingChangeItemSellLayoutBinding
import cn.belnorex.data.network.entity.stock.StockInfoReminderResponse
import cn.belnorex.stock.fragment.TypeComparator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StockRulesTest {
    /**
     * Reminders differ only in type, so the sort below can depend on nothing else.
     */
    private fun reminder(type: String?) = StockInfoReminderResponse.Data("c", "n", "", "", type)

    @Test
    fun greyMarketItemsSelectTheGivenType() {
        val context = RuntimeEnvironment.getApplication()
        // The no-argument call gives two items of types 0 and 1. So type 1 selects only the second
        // item, and type 2 matches neither and selects none.
        assertEquals(listOf(false, true), GreyMarketModel.createItems(context, 1).map { it.selected })
        assertEquals(listOf(0, 1), GreyMarketModel.createItems(context).map { it.type })
        assertEquals(listOf(false, false), GreyMarketModel.createItems(context, 2).map { it.selected })
    }

    @Test
    fun stockRemindersSortByTypeWithNullFirst() {
        // The input order "3", null, "1" comes out as null, "1", "3": the null type goes first and
        // the rest ascend.
        val sorted = listOf(reminder("3"), reminder(null), reminder("1")).sortedWith(TypeComparator())
        assertEquals(listOf(null, "1", "3"), sorted.map { it.type })
    }

    @Test
    fun brokerHoldingRowShowsNameSharesAndWeight() {
        val row = BrokerHoldingAdapter(RuntimeEnvironment.getApplication())
        // The adapter is itself the row view and is bound as one below. The 1.5f passed here
        // should come back as the progress view's layout weight.
        row.onHoldingChanged(BrokerHoldingChangeItemData("-500", "-500", "1%", "2%", "B1", "Broker One"), 1.5f, false)
        val binding = StockBrokerHoldingChangeItemSellLayoutBinding.bind(row)
        assertEquals("Broker One", binding.actvBrokerName.text.toString())
        assertEquals("-500", binding.tvShares.text.toString())
        assertEquals(1.5f, (binding.vBrokerProgress.layoutParams as LinearLayout.LayoutParams).weight, 0f)
    }
}
