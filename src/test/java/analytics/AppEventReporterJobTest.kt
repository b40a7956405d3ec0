package analytics

import app.bootstrap.AppInitializer
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ShellStandIn
import java.util.concurrent.Executors

/** Job 37: a logged event is kept in the Room cache, and the forced upload sends it to the log endpoint and empties the cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class AppEventReporterJobTest {
    @Test
    fun cachedEventReachesLogEndpoint() {
        JobRig.start()
        JobRig.online(RuntimeEnvironment.getApplication())
        AppInitializer.initEvents()
        AppEventReporter.logInfo("order", "placed %s", "00700.HK")
        val cached = { Executors.newSingleThreadExecutor().submit<Long> { AppEventReporter.getConfig().size() }.get() }
        // Other tests of this JVM may have left events in the reporter's cache: this one is among them.
        JobRig.await { cached().takeIf { it >= 1L } }
        AppEventReporter.triggerForceUpload()
        val sent = JobRig.await { ShellStandIn.logs.firstOrNull { it["type"]?.asString == "order" } }
        assertEquals("placed 00700.HK", sent["desc"].asString)
        JobRig.await { cached().takeIf { it == 0L } }
    }

    /** A long event logged before init (no uploader yet, so only queued) is dropped, not stored ahead of later events. */
    @Test
    fun aLongEventLoggedBeforeInitLeavesUploadsGoing() {
        JobRig.start()
        JobRig.online(RuntimeEnvironment.getApplication())
        AppEventReporter.enabled = false
        AppEventReporter.uploader = null
        AppEventReporter.logInfo("boot", "x".repeat(4096))
        AppInitializer.initEvents()
        AppEventReporter.logInfo("order", "placed %s", "09988.HK")
        val cached = { Executors.newSingleThreadExecutor().submit<Long> { AppEventReporter.getConfig().size() }.get() }
        JobRig.await { cached().takeIf { it >= 1L } }
        AppEventReporter.triggerForceUpload()
        val sent = JobRig.await { ShellStandIn.logs.firstOrNull { it["type"]?.asString == "order" } }
        assertEquals("placed 09988.HK", sent["desc"].asString)
    }
}
