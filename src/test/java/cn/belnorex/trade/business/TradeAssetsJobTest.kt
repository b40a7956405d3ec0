package cn.belnorex.trade.business

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.asset.model.AssetOverviewModel
import cn.belnorex.trade.view.fragment.TradeHoldOrdersFragment
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import jobs.JobRig
import jobs.loginAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInState

/** Job 23: a user with an opened account has the trade tab; its overview counts the cash, the filled buy at the instrument's last price and the funds held (the fund card's total). */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class TradeAssetsJobTest {
    @Test
    fun overviewAndPositions() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        assertTrue(MiddlewareManager.userProtocol.hasTradeAccount())
        runBlocking { TradeRepository.placeOrder("00700.HK", "", "100", "1", "320.40", "LO", "0", "2", 0L, 0, "0", "") }
        StandInState.instruments.getValue("00700.HK").price = "330.40"
        val model = TradeAggregateViewModel(RuntimeEnvironment.getApplication())
        model.assetLiveData.observeForever { }
        model.allMarketPosionLiveData.observeForever { }
        model.aggregateFundLiveData.observeForever { }
        model.singleMarketLiveData.observeForever { }
        model.singleFundMarketLiveData.observeForever { }
        model.requestAggregate(Action.InitLoading())
        val overview = (JobRig.await { model.assetLiveData.value } as Result.Success<AssetOverviewModel>).data
        assertEquals("1009425.00" to 1, overview.totalAsset.replace(",", "") to overview.holdingCountMap["stock"])
        assertEquals("8,425.00", JobRig.await { model.aggregateFundLiveData.value }.totalAssetsValue)
        // The fund tab's USD rows show their returns in percent, as each fund's holding page does.
        assertEquals(listOf("+8.00%", "+0.83%"), JobRig.await { model.singleFundMarketLiveData.value?.get(1)?.stockPositionList }.map { it.fundReturn })
        val position = JobRig.await { model.allMarketPosionLiveData.value?.takeIf { it.isNotEmpty() } }.single()
        assertEquals("Instrument 700", position.stockName)
        // The stock card's HK group ("2") holds it.
        assertEquals("Instrument 700", JobRig.await { model.singleMarketLiveData.value?.get(2)?.stockPositionList?.singleOrNull() }.stockName)
    }

    /** Alice's capital account is a cash account: the stock assets page names it and the cash services are a holder's. */
    @Test
    fun cashAccountFound() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        assertEquals("F1000001" to true, MiddlewareManager.userProtocol.stockOverview() to MiddlewareManager.userProtocol.isCashAccountOpened())
    }

    /** The held stock is sold: the position list of the stock assets page drops its row once the refreshed feed is empty. */
    @Test
    fun soldPositionLeavesTheList() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        runBlocking { TradeRepository.placeOrder("00700.HK", "", "100", "1", "320.40", "LO", "0", "2", 0L, 0, "0", "") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[TradeAggregateViewModel::class.java]
        val fragment = TradeHoldOrdersFragment().apply {
            arguments = Bundle().apply { putInt("USER_ASSETS_MARKET_TYPE", 3); putString("USER_ASSETS_TYPE", "stock") }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        model.requestAggregate(Action.InitLoading())
        JobRig.await { fragment.adapter.items.takeIf { it.size == 2 } }
        runBlocking { TradeRepository.placeOrder("00700.HK", "", "100", "2", "320.40", "LO", "0", "2", 0L, 0, "0", "") }
        model.requestAggregate(Action.Refresh())
        JobRig.await { true.takeIf { model.allMarketPosionLiveData.value.isNullOrEmpty() } }
        assertEquals(1, fragment.adapter.items.size)
    }
}
