/*
 * Runs the order flow as alice for account 1000001. It unlocks with the trade password, then
 * places, modifies and cancels one HK limit buy through the confirm dialog's view model, checking
 * today's order and the held cash after each step. The other tests build pieces of the order page
 * on their own: the HK price field stepping by the quote's spread table, the A-share tip with an
 * empty ask side, OrderFundView's can-buy counts with a fee, and the handicap adapter's volume
 * colour.
 */
package cn.belnorex.trade.widget.stocktradekeyboard

import android.os.Looper
import android.view.View
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.asset.model.StockQuote
import app.asset.model.TipsConditionModel
import app.asset.model.TradeCountModel
import app.asset.model.ToggleState
import app.resources.ResourceIds
import app.resources2.ViewIds
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bidask.BidAskQueue
import app.stock.callback.OrderFundView
import app.trade.model.ConditionParams
import app.trade.model.LoadState
import app.trade.model.OrderInputState
import app.trade.order.InputConfigFactory
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.entity.trade.TradeOrderFeeListResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.middleware.component.handicap.BidAskHandicapAdapter
import cn.belnorex.middleware.component.tradedialog.VerifyTradePwdViewModel
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.trade.OrderParams
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.business.TradeOrderHandicapViewModel
import cn.belnorex.trade.business.TradeOrderQuotesViewModel
import cn.belnorex.trade.business.TradeOrderViewModel
import cn.belnorex.trade.databinding.TradeLayoutTransactionOrderFundBinding
import cn.belnorex.trade.service.TradeStockService
import cn.belnorex.trade.widget.StockOrderValueEditLayout
import com.elmeto.nettylib.business.proto.AskbidContents
import jobs.JobRig
import jobs.loginAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.OpenAccountStandIn
import server.TradeStandIn
import trade.dialog.TradeDialogFactory

/**
 * Job 24: the trade password is checked before the confirm; a buy below the last price stays open, is modified
 * (price and quantity) and cancelled, which gives the held cash back; an HK price steps by its band.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class StockOrderJobTest {
    /**
     * Builds an order state in which everything is fixed except the type, price, count and order
     * id. The count fills two slots, and the order id names the order to modify; it is empty for a
     * new order.
     */
    private fun order(type: String, price: String, count: String, orderId: String = "") = OrderInputState(
        type, "1", "2", "HK", "00700.HK", "Instrument 700", "", price, count, count, "LO", "100", "", false, false, "0",
        false, orderId, "", "", "", ConditionParams.createDefault(), "", false, "", "", "", 1L, null,
        isAssestRequestSucess = true, isQuotesRequestSucess = true, isTopTrade = false
    )

    /** What the confirm dialog's button does. */
    private fun confirm(state: OrderInputState): Status {
        // A fresh view model is made on each call, so the await sees only this order's status and
        // never one left from an earlier call.
        val model = TradeOrderConfirmDialogViewModel()
        model.stockOrder(state)
        return JobRig.await { model.status.value }
    }

    /**
     * single() fails unless exactly one order is listed today. A modify keeps the same order, so
     * this holds through the whole test.
     */
    private fun todayOrder() = runBlocking { TradeStockService.queryTodayOrder("", "2", 0) }.single()

    @Test
    fun unlockPlaceModifyCancel() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        // Sets the trade password that is accepted for account 1000001.
        OpenAccountStandIn.tradePasswords["1000001"] = "135790"
        // tradePageParams must be set before verifyPassword is called.
        val verify = VerifyTradePwdViewModel().apply {
            tradePageParams = VerifyTradeModel(TradeDialogFactory.createVerifyDisplayInfoBare(BaseApp.getContext()), true)
        }
        verify.verifyPassword(false, "000000", 0)
        // Refused as a wrong password (7003), which the dialog takes again in place; 2401 would replace the dialog.
        assertEquals("7003", ((JobRig.await { verify.resultState.value } as LoadState.Exception).error as NetRequestFailedException).code)
        verify.verifyPassword(false, "135790", 0)
        // resultState still holds the earlier Exception, which as? turns into null. The wait
        // therefore lasts until the right password gives Empty.
        JobRig.await { verify.resultState.value as? LoadState.Empty }

        // Type "0" places the buy: 300.00 × 100 = 30000.00 is held, leaving 1000000.00 − 30000.00
        // = 970000.00.
        assertEquals(Status.Success, confirm(order("0", "300.00", "100")))
        val placed = todayOrder()
        assertEquals("2" to "970000.00", placed.entrustStatus to TradeStandIn.cashOf("1000001").toPlainString())

        // Type "B" with the placed entrustNo changes the same order to 200 at 310.00, and the
        // listed status stays "2".
        assertEquals(Status.Success, confirm(order("B", "310.00", "200", placed.entrustNo)))
        assertEquals(listOf("2", "310.00", "200"), todayOrder().let { listOf(it.entrustStatus, it.entrustPrice, it.entrustAmount) })

        // The cancel is built with OrderInputState.create, using the same entrustNo and the
        // modified price and quantity.
        val cancel = OrderInputState.create("1", "2", "HK", "00700.HK", "Instrument 700", "310.00", "200", "LO", "0", false, placed.entrustNo)
        assertEquals(Status.Success, confirm(cancel))
        // After the cancel, the status is "6" and the held cash is released, so the balance
        // returns to 1000000.00.
        assertEquals("6" to "1000000.00", todayOrder().entrustStatus to TradeStandIn.cashOf("1000001").toPlainString())
    }

    /** The order page's price field of 09988.HK (82.15) steps by the quote's spread table: the HK band 0.050. */
    @Test
    fun hkPriceStepsByBand() {
        JobRig.start()
        val quotes = TradeOrderQuotesViewModel()
        quotes.queryQuotes(BaseApp.getContext(), TransactionStockBasicInfoModel("HK", "09988.HK", "60"))
        val quote = JobRig.await { quotes.getQuoteInfoLiveData().value }
        val field = StockOrderValueEditLayout(BaseApp.getContext())
        // The step comes from the quote's spreadtablecode. At 82.15, the HK band steps by 0.050.
        field.updateEditConfig(InputConfigFactory.createPriceInput(field.context, "HK", quote.spreadtablecode, false) {})
        field.setValue(quote.price)
        // 82.15 − 0.050 = 82.100, shown with three decimals.
        field.decreaseValue(field.getValue())
        assertEquals("82.100", field.getValue())
        // The field is reset to 82.15 so the increase starts from the quote price: 82.15 + 0.050 =
        // 82.200.
        field.setValue(quote.price)
        field.increaseValue(field.getValue())
        assertEquals("82.200", field.getValue())
    }

    /** An A-share book at its limit up has no ask (a blank s1 price): the order page's price tip is still computed. */
    @Test
    fun aShareTipWithoutAsk() {
        val handicap = TradeOrderHandicapViewModel()
        // Only the bid side is set, so the s1 price stays blank.
        handicap.postFiveLevel(AskbidContents.FiveContent.newBuilder().setB1(300).setB1Price("11.00").setPrevClose("10.00").build())
        shadowOf(Looper.getMainLooper()).idle()
        val order = TradeOrderViewModel()
        order.setOrderBook(handicap.handicapLiveData.value)
        // No assertion follows; the test passes if computeTips returns without throwing on the
        // blank ask.
        order.computeTips(TipsConditionModel("SH", false, false, "e"), "", "11.00")
    }

    /** The order page's can-buy counts take the order's fee off the balance once: 10,050 less a fee of 50 buys 40 lots of 100 at 2.50. */
    @Test
    fun canBuyCountsTakeTheFeeOnce() {
        JobRig.start()
        val context = ContextThemeWrapper(BaseApp.getContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val block = TradeLayoutTransactionOrderFundBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val quote = StockQuote(
            "Instrument 700", "2.50", "0", "0", 0, StockQuote.StockBaseInfo("HK", "00700.HK", "3", "", ""), null, null, null,
            false, usStockInfo = StockQuote.UsStockInfo("", "", false, null), currency = "HKD", lotSize = "100",
            spreadtablecode = "", tradeUnit = "100"
        )
        val asset = NewTradeAggregateAssetResp.MarketAsset("10050", "", "10050", "", "", "", "HK", "", "", "HKD", "", "", "", "")
        val fee = TradeOrderFeeListResponse.FeeData(listOf(TradeOrderFeeListResponse.Fee("0", "0", "50", "1", "0", "0")), "1")
        var counts: TradeCountModel? = null
        // counts is read right after this call, so the test relies on the last lambda running
        // before updateOrderFund returns.
        OrderFundView(block.orderFundView, {}, {}).updateOrderFund(
            null, quote, asset, fee, "2.50", "100", "0", false, false, false, false, ToggleState(), null
        ) { counts = it }
        // 10050 − 50 = 10000, and 10000 / 2.50 = 4000 shares, which is 40 lots of 100.
        assertEquals("4000" to "4000", counts!!.cashBuyCount to counts!!.biggestBuyCount)
    }

    /** Modifying an HK buy of 1,000 at 2.50 gives its unfilled 2,500 back: the can-buy row shows the 5,000 the count gets, not 4,000. */
    @Test
    fun modifiedHkBuyRowCountsTheUnfilledAmount() {
        JobRig.start()
        val context = ContextThemeWrapper(BaseApp.getContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val block = TradeLayoutTransactionOrderFundBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val quote = StockQuote(
            "Instrument 700", "2.50", "0", "0", 0, StockQuote.StockBaseInfo("HK", "00700.HK", "3", "", ""), null, null, null,
            false, usStockInfo = StockQuote.UsStockInfo("", "", false, null), currency = "HKD", lotSize = "100",
            spreadtablecode = "", tradeUnit = "100"
        )
        val asset = NewTradeAggregateAssetResp.MarketAsset("10050", "", "10050", "", "", "", "HK", "", "", "HKD", "", "", "", "")
        val fee = TradeOrderFeeListResponse.FeeData(listOf(TradeOrderFeeListResponse.Fee("0", "0", "50", "1", "0", "0")), "1")
        // This is a modify ("B") of an order for 1000 at 2.50. Its unfilled 1000 × 2.50 = 2500
        // counts back toward the balance.
        val order = TransactionStockBasicInfoModel("HK", "00700.HK", "3", "B", OrderParams("1", "0", "2.50", "1000", "0", "O1"))
        var counts: TradeCountModel? = null
        OrderFundView(block.orderFundView, {}, {}).updateOrderFund(
            order, quote, asset, fee, "2.50", "100", "0", false, false, true, false, ToggleState(), null
        ) { counts = it }
        val row = block.orderFundView.findViewById<TextView>(ViewIds.hkCanBuyText).text.toString()
        // (10050 + 2500 − 50) / 2.50 = 5000. The row's last word, with commas dropped, must show
        // that same count.
        assertEquals("5000" to "5000", counts!!.biggestBuyCount to row.substringAfterLast(' ').replace(",", ""))
    }

    /** The order page's handicap shows a level's volume in the skin's text colour, not in its background colour. */
    @Test
    fun handicapVolumeTakesTheTextColour() {
        val context = ContextThemeWrapper(BaseApp.getContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        // The RecyclerView is measured and laid out at 720 × 200 so that it creates its child
        // rows; without a layout, getChildAt(0) would be null.
        val rows = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = BidAskHandicapAdapter().apply { updateData(listOf(BidAskQueue("320.20", "18200", 0), BidAskQueue("320.60", "18200", 1))) }
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 200)
        }
        // The expected colour is read from the skin helper with the same themed context that the
        // rows use.
        assertEquals(SkinColorHelper.getTextColor(context), rows.getChildAt(0).findViewById<TextView>(ResourceIds.tvVolume).currentTextColor)
    }
}
