/*
 * Feeds TradeOrderHandicapViewModel one five-level book and checks the order-book model derived
 * from it: the bid and ask shares and the interleaved price queue.
 */
package cn.belnorex.trade.business

import android.os.Looper
import com.elmeto.nettylib.business.proto.AskbidContents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order form's order book: the bid/ask shares from the level-1 volumes, levels interleaved bid then ask. */
@RunWith(RobolectricTestRunner::class)
class TradeOrderHandicapViewModelTest {

    @Test
    fun fiveLevelsGiveLevelOneSharesAndInterleavedQueue() {
        val viewModel = TradeOrderHandicapViewModel()
        viewModel.postFiveLevel(
            AskbidContents.FiveContent.newBuilder()
                .setB1(300).setB1Price("10.1").setS1(100).setS1Price("10.2").setPrevClose("10.15").build()
        )
        // Idles the main looper so that whatever postFiveLevel posted has run before
        // handicapLiveData is read.
        shadowOf(Looper.getMainLooper()).idle()
        val model = viewModel.handicapLiveData.value!!
        // 300 bid against 100 ask gives 300 / 400 = 75% and 100 / 400 = 25%.
        assertEquals(75f, model.bidRatio, 0.001f)
        assertEquals(25f, model.askRatio, 0.001f)
        assertEquals(10, model.queue.size)
        assertEquals(listOf("10.1", "10.2"), model.queue.take(2).map { it.price })
        // Bid 10.1 lies below the previous close of 10.15 and ask 10.2 lies above it; their colour
        // types are -1 and 1.
        assertEquals(listOf(-1, 1), model.queue.take(2).map { it.colorType })
    }
}
