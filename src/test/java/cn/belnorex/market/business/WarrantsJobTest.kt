package cn.belnorex.market.business

import cn.belnorex.data.network.entity.market.WarrantsFilterModel
import cn.belnorex.middleware.model.Action
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 12: the call warrants of an underlying are listed with their price, under the underlying's quote. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class WarrantsJobTest {
    @Test
    fun callWarrantsOfUnderlying() {
        JobRig.start()
        val model = WarrantsViewModel()
        model.getWarrants(Action.InitLoading(), "HK", "00700", 0, "", WarrantsFilterModel(optionTypes = listOf("call")), 1)
        val rows = JobRig.await { model.warrants.value }.data
        assertEquals(listOf("12345.HK"), rows.map { it.assetId })
        assertEquals("0.250", rows[0].values[0].text)
        assertEquals("320.40", model.stockQuote.value!!.stockPrice)
    }
}
