package cn.belnorex.trade.business

import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.helper.HKIDRSingHelper
import jobs.JobRig
import jobs.loginAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.TradeStandIn

/** Job 27: Stock Connect northbound is opened, then the HKIDR agreements are signed and no longer asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class OpenNorthJobTest {
    @Test
    fun openNorthAndSignAgreements() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        val model = OpenNorthViewModel()
        model.openNorth()
        assertEquals(Status.Success, JobRig.await { model.status.value })
        assertTrue(TradeStandIn.isNorthOpened("10001"))

        assertEquals(true, runBlocking { TradeRepository.needGrantHKIDR() }.needGrantHkidr)
        var signed: Boolean? = null
        HKIDRSingHelper.switchAccount({ signed = true }, { signed = false })
        assertTrue(JobRig.await { signed })
        assertEquals(false, runBlocking { TradeRepository.needGrantHKIDR() }.needGrantHkidr)
    }
}
