package share2

import android.content.Intent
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
import org.robolectric.RobolectricTestRunner

/** Job 35 (share): the system share intent of a link, and the operator's refusal of text content. */
@RunWith(RobolectricTestRunner::class)
class ShareIntentFactoryTest {

    @Test
    fun linkWithTitleGivesSubjectAndTitleThenUrl() {
        val titled = ShareIntentFactory.createIntent(LinkShareContent("https://127.0.0.1/a").apply { linkUrl = "A" })
        assertEquals("text/plain", titled.type)
        assertEquals("A", titled.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("A\nhttps://127.0.0.1/a", titled.getStringExtra(Intent.EXTRA_TEXT))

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
        assertEquals(1, errors.size)
        assertTrue(errors[0] is IllegalShareParamsException)
    }
}
