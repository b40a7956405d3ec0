/*
 * Checks three parts of sharing. The first is the panel ShareHelper opens for a web link. The
 * second is the plain-text intent ShareIntentFactory builds from LinkShareContent. The third is
 * how SourceRawShareOperatorImpl handles TextShareContent, which reaches the listener as an error.
 */
package share2

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.component.share.ShareHelper
import cn.belnorex.supery.R
import app.share2.LinkShareContent
import app.share2.TextShareContent
import cn.belnorex.share.core.DefaultShareListener
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.IllegalShareParamsException
import cn.belnorex.share.sourceraw.SourceRawShareOperatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 35 (share): the share panel of a link shows its targets; the system share intent of a link, and the operator's
 *  refusal of text content. */
@RunWith(RobolectricTestRunner::class)
class ShareIntentFactoryTest {

    @Test
    fun sharePanelShowsItsTargets() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShareHelper.shareWebLink(host, "https://127.0.0.1/n", "N", "d", null, true)
        // The main looper is idled so anything shareWebLink posted has run before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val targets = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.shareChannelList)
        // Titles are read from each bound row of shareChannelList in order, and exactly these two
        // are expected.
        assertEquals(listOf("shareWechat", "shareWechatTimeline"),
            (0 until targets.childCount).map { targets.getChildAt(it).findViewById<TextView>(R.id.shareItemTitle).text.toString() })
    }

    @Test
    fun linkWithTitleGivesSubjectAndTitleThenUrl() {
        // Setting linkUrl to A is what supplies the heading here: A becomes the subject and the
        // first line of the text, above the URL.
        val titled = ShareIntentFactory.createIntent(LinkShareContent("https://127.0.0.1/a").apply { linkUrl = "A" })
        assertEquals("text/plain", titled.type)
        assertEquals("A", titled.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("A\nhttps://127.0.0.1/a", titled.getStringExtra(Intent.EXTRA_TEXT))

        // Without it there is no subject and the text is the URL alone.
        val bare = ShareIntentFactory.createIntent(LinkShareContent("https://127.0.0.1/b"))
        assertNull(bare.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("https://127.0.0.1/b", bare.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun textContentIsRefusedBeforeAnyPlatformRuns() {
        val errors = mutableListOf<Throwable>()
        val listener = object : DefaultShareListener() {
            override fun onSuccess(platform: SharePlatform) {}
            override fun onError(platform: SharePlatform?, throwable: Throwable) { errors.add(throwable) }
            override fun onResult(platform: SharePlatform, hashMap: Map<String, Any?>) {}
        }
        SourceRawShareOperatorImpl.share(SharePlatform.COPY_LINK, TextShareContent(), listener)
        // The refusal arrives through onError once, as an IllegalShareParamsException, instead of
        // being thrown out of share.
        assertEquals(1, errors.size)
        assertTrue(errors[0] is IllegalShareParamsException)
    }
}
