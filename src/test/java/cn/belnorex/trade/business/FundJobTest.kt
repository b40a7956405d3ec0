package cn.belnorex.trade.business

import app.asset.model.FundCategoryState
import cn.belnorex.middleware.model.Status
import jobs.JobRig
import jobs.loginAs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.FundStandIn
import server.HttpStandIn

/** Job 26: the fund tab lists the asset classes by rank with the funds of the first; choosing a class lists its funds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class FundJobTest {
    @Test
    fun fundsByAssetClass() {
        JobRig.start()
        val model = FundViewModel()
        model.getNewChoiceFunds()
        val state = JobRig.await { model.itemsLiveData.value?.filterIsInstance<FundCategoryState>()?.firstOrNull() }
        assertEquals(listOf("Money market", "Equity", "Bond"), state.assetClasses!!.map { it.name })
        assertEquals(listOf("Fund Cash HKD", "Fund Cash USD"), state.fundList!!.map { it.name })
        model.getSecuritiesByAssetClass(7)
        JobRig.await { state.takeIf { it.selectedAssetClassId == 7 } }
        assertEquals(listOf("1003", "1004"), state.fundList!!.map { it.productId })
    }

    /** The holding page of one fund: the holding asked for (productids) through the encrypted fund provider. */
    @Test
    fun holdingOfOneFund() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        val model = FundHoldingDetailViewModel(RuntimeEnvironment.getApplication())
        model.request("1000001", "1005")
        assertEquals(Status.Success, JobRig.await { model.status.value?.takeIf { it != Status.Loading } })
        assertEquals("Fund Bond Income", model.holdingRecord?.name)
    }

    /** The count of the fund's open orders fails (the repository gives null): the holding is shown all the same. */
    @Test
    fun holdingShownWhenTheOpenOrderCountFails() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        HttpStandIn.route("GET", "/v1/wm/trade/orders/count") { HttpStandIn.fail("5000", "busy") }
        try {
            val model = FundHoldingDetailViewModel(RuntimeEnvironment.getApplication())
            model.request("1000001", "1005")
            assertEquals(Status.Success, JobRig.await { model.status.value?.takeIf { it != Status.Loading } })
            assertEquals("Fund Bond Income", model.holdingRecord?.name)
        } finally {
            FundStandIn.install()
        }
    }
}
