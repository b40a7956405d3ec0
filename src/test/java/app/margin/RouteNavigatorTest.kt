/*
 * TestApp, a bare BaseApp subclass, is set as the Robolectric application so the base init runs
 * first. Each test checks an outcome that starts no activity: a missing route, a refused provider
 * path and a deep link turned into page cards.
 */
package app.margin

import android.app.Activity
import app.router.PageRouter
import cn.belnorex.base.component.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Route dispatch through RouteNavigator on the router that the base init starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RouteNavigatorTest.TestApp::class)
class RouteNavigatorTest {

    class TestApp : BaseApp()

    @Test
    fun aPathWithNoRouteEndsInCancelAndStartsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var canceled = 0
        var succeeded = 0
        /**
         * With no route for the path, the navigation ends in exactly one onCanceled and no
         * onSuccess, even though extras were supplied.
         */
        RouteNavigator.navigateForActivity(
            "/belnorex_nowhere/NoSuchActivity", activity,
            block = { withString("title", "x") },
            onSuccess = { succeeded++ },
            onCanceled = { canceled++ }
        )
        assertEquals(1, canceled)
        assertEquals(0, succeeded)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aProviderLookupRefusesAPathOutsideTheProviderFolder() {
        // A path outside the provider folder fails with an IllegalArgumentException whose message
        // names the path.
        val error = runCatching { RouteNavigator.getProvider("/belnorex_app/MainActivity") }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
        assertTrue(error!!.message!!.contains("/belnorex_app/MainActivity"))
    }

    @Test
    fun theAnalystRatingLinkBuildsItsPageCardAndStartsNothingItself() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Resolving only builds the cards: the stockCode query value arrives in the extras under
        // stock_code.
        val cards = PageRouter().resolvePostcards(
            activity, "yystock://analystRateDetail?marketCode=HK&stockCode=00700&stockName=Tencent"
        )
        assertEquals(listOf("/belnorex_stock/AnalystRatingChangeActivity"), cards.map { it.path })
        assertEquals("00700", cards[0].extras.getString("stock_code"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
