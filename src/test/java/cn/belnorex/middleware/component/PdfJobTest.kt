/*
 * Both tests reach the PDF page the way the app does. Navigator.openClientConsent starts an
 * activity from a plain host, the test takes that intent from the host's shadow, and it builds
 * SuperPdfActivity from the intent. The first test waits for the view model's status to settle and
 * then reads the downloaded file through its uri. The second test adds a "download" extra to the
 * same intent before the page is built and taps the toolbar's open-externally text.
 */
package cn.belnorex.middleware.component

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ResourceIds
import app.resources.StringIds
import cn.belnorex.middleware.model.Status
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 36: the client consent agreement (the English one here) opens in the PDF page, which downloads it from the resources address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class PdfJobTest {
    @Test
    fun clientConsentPdfIsDownloadedAndShown() {
        JobRig.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.openClientConsent(host, "Client consent")
        val intent = JobRig.await { shadowOf(host).nextStartedActivity }
        val page = Robolectric.buildActivity(SuperPdfActivity::class.java, intent).setup().get()
        // This wait ends on any status other than Loading or Init, which includes a failure, so
        // the next line is what requires Success.
        JobRig.await { page.viewModel.statusLiveData().value?.takeIf { it !is Status.Loading && it !is Status.Init } }
        assertTrue(page.viewModel.statusLiveData().value is Status.Success)
        val pdf = page.viewModel.uriLiveData().value!!.path!!.let { java.io.File(it).readText() }
        assertTrue(pdf.startsWith("%PDF-"))
        assertTrue(pdf.contains("(Client Consent EN TC)"))
        assertEquals("Client consent", page.intent.getStringExtra("title"))
    }

    /** With download on, the toolbar's open-externally text opens the PDF in a viewer; the rest of the toolbar takes no tap. */
    @Test
    fun openExternallyOpensTheViewer() {
        JobRig.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.openClientConsent(host, "Client consent")
        val intent = JobRig.await { shadowOf(host).nextStartedActivity }.putExtra("download", true)
        val page = Robolectric.buildActivity(SuperPdfActivity::class.java, intent).setup().get()
        val toolbar = page.findViewById<ViewGroup>(ResourceIds.ct_pdf_page)
        assertFalse(toolbar.hasOnClickListeners())
        // The search covers only the toolbar's direct children, and first() throws if no TextView
        // carries the open-externally string.
        val open = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is TextView && it.text.toString() == page.getString(StringIds.openExternally) }
        open.performClick()
        val viewer = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The viewer gets the intent's "pdf_url" extra as its data, not the downloaded local file.
        assertEquals(intent.getStringExtra("pdf_url"), viewer.dataString)
    }
}
