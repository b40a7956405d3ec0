/*
 * Drives Stock Connect northbound opening as the logged-in user alice. The stock assets page
 * opened on market "0" must show a resumed OpenNorthAFragment, OpenNorthViewModel.openNorth must
 * succeed, and TradeStandIn must then report the north opened for account 1000001. The HKIDR check
 * through TradeRepository is read before and after HKIDRSingHelper.switchAccount, so signing is
 * shown to turn needGrantHkidr from true to false.
 */
package cn.belnorex.trade.business

import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.middleware.model.Status
import android.content.Intent
import android.widget.TextView
import app.resources2.ViewIds
import cn.belnorex.stock.helper.HKIDRSingHelper
import cn.belnorex.trade.view.activity.UserAssetsDetailActivity
import cn.belnorex.trade.view.fragment.OpenNorthAFragment
import jobs.JobRig
import jobs.loginAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // The stock assets page opened on the A-share market ("0") shows the opening page.
        val page = Robolectric.buildActivity(UserAssetsDetailActivity::class.java,
            Intent().putExtra("USER_ASSETS_MARKET_TYPE", "0")).setup().get()
        // The fragment must be resumed and not only added, so that its view exists by the time the
        // page is checked.
        assertTrue(JobRig.await { page.supportFragmentManager.fragments.find { it is OpenNorthAFragment && it.isResumed } } != null)
        val model = OpenNorthViewModel()
        model.openNorth()
        assertEquals(Status.Success, JobRig.await { model.status.value })
        assertTrue(TradeStandIn.isNorthOpened("1000001"))

        // needGrantHKIDR is a suspend call, hence runBlocking. It must be true before signing, or
        // the false read after signing would prove nothing.
        assertEquals(true, runBlocking { TradeRepository.needGrantHKIDR() }.needGrantHkidr)
        var signed: Boolean? = null
        // The first callback runs on success and the second on failure. Either one sets signed, so
        // the wait below ends, and assertTrue fails on false.
        HKIDRSingHelper.switchAccount({ signed = true }, { signed = false })
        assertTrue(JobRig.await { signed })
        assertEquals(false, runBlocking { TradeRepository.needGrantHKIDR() }.needGrantHkidr)
    }

    /** The opening page's protocol line is the protocol sentence; the link sentence is the confirm dialog's. */
    @Test
    fun openingPageShowsTheProtocolSentence() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        val page = Robolectric.buildActivity(UserAssetsDetailActivity::class.java,
            Intent().putExtra("USER_ASSETS_MARKET_TYPE", "0")).setup().get()
        val fragment = JobRig.await { page.supportFragmentManager.fragments.find { it is OpenNorthAFragment && it.isResumed } }
        // The expected text is the two strings joined by one space.
        assertEquals("protocolText protocolTitle", fragment.requireView().findViewById<TextView>(ViewIds.tvProtocol).text.toString())
    }
}
