package cn.belnorex.market.business

import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 11: the HK heat map shows the market's industries with their change and number of stocks, best first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class HeatMapJobTest {
    @Test
    fun hkIndustries() {
        JobRig.start()
        val model = HeatMapViewModel()
        model.loadHeatMap("1", 38, 30, "0")
        val data = JobRig.await { model.getHeatMapData().value }
        assertEquals(listOf("Software 0.75 1", "Retail -1.02 1"), data.list!!.map { "${it.induName} ${it.induChgPct} ${it.induTotal}" })
        assertEquals("2", data.total)
    }
}
