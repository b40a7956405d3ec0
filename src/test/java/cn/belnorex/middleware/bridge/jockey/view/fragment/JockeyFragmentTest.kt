package cn.belnorex.middleware.bridge.jockey.view.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.host2.NewsPageHost
import app.resources.ResourceIds
import app.ui.titlesubtitle.AppToolbar
import app.ui.titlesubtitle.TitleSubtitleView
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.middleware.bridge.provider.JockeyBridgeProvider
import cn.belnorex.middleware.bridge.provider.NavigationBridge
import cn.belnorex.middleware.bridge.jockey.view.BelnoRexWebView
import cn.belnorex.middleware.bridge.jockey.view.JockeyActivity
import jockey.JockeyBase
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ui.items.BadgeTextItem
import ui.items.TextItem

/** Job 34 (web container): the fragment loads the configured url, builds each provider for its host, and back goes to the page's interceptor. */
@RunWith(RobolectricTestRunner::class)
class JockeyFragmentTest {

    private class Probe(host: NewsPageHost) : JockeyBase(host)

    @Test
    fun loadsUrlBuildsProvidersAndRoutesBack() {
        val hosts = mutableListOf<NewsPageHost>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = JockeyFragment()
        fragment.applyConfig(
            WebFragmentConfig().setBridgeConfig(
                WebFragmentConfig.BridgeConfig(
                    url = "http://127.0.0.1/page",
                    jockeyProviderGetters = mutableListOf({ host -> hosts.add(host); Probe(host) })
                )
            )
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val webView = fragment.requireView().findViewById<WebView>(cn.belnorex.supery.R.id.webViewJockey) as BelnoRexWebView
        assertEquals("http://127.0.0.1/page", shadowOf(webView).lastLoadedUrl)
        assertEquals(1, hosts.size)
        assertEquals(activity, hosts[0].getActivityHolder()?.getHostActivity())

        assertFalse(fragment.handleBackPressed())
        var backs = 0
        hosts[0].addListener { backs++ }
        assertTrue(fragment.handleBackPressed())
        assertEquals(1, backs)
    }

    /** A second intent to the running web page (as CLEAR_TOP brings one) loads that intent's url in the same page. */
    @Test
    @Config(application = jobs.JobApp::class)
    fun aNewIntentLoadsItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(
            JockeyActivity::class.java,
            Intent(app, JockeyActivity::class.java).putExtra("web.url", "http://127.0.0.1/first")
        ).setup()
        page.pause().newIntent(Intent(app, JockeyActivity::class.java).putExtra("web.url", "http://127.0.0.1/second")).resume()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = page.get().findViewById<WebView>(cn.belnorex.supery.R.id.webViewJockey)
        assertEquals("http://127.0.0.1/second", shadowOf(webView).lastLoadedUrl)
        assertEquals("http://127.0.0.1/second", page.get().intent.getStringExtra("web.url"))
    }

    /** A web page started by an intent without extras saves its state when it stops. */
    @Test
    @Config(application = jobs.JobApp::class)
    fun aPageStartedWithoutExtrasSavesItsState() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(JockeyActivity::class.java, Intent(app, JockeyActivity::class.java)).setup()
        page.pause().stop().saveInstanceState(android.os.Bundle())
        assertFalse(page.get().isFinishing)
    }

    /** The host that a JockeyFragment, added to an activity, hands its providers. */
    private fun hostOfAddedFragment(): NewsPageHost {
        val hosts = mutableListOf<NewsPageHost>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = JockeyFragment()
        fragment.applyConfig(
            WebFragmentConfig().setBridgeConfig(
                WebFragmentConfig.BridgeConfig(
                    url = "http://127.0.0.1/page",
                    jockeyProviderGetters = mutableListOf({ host -> hosts.add(host); Probe(host) })
                )
            )
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return hosts[0]
    }

    /** A page's toast whose background colour Color.parseColor does not read (a CSS rgb()) shows as the plain toast. */
    @Test
    fun toastWithAnUnreadableColourShowsThePlainToast() {
        JockeyBridgeProvider(hostOfAddedFragment()).showToast(JSONObject().put("msg", "Saved").put("backgroundColor", "rgb(73,158,240)"))
        val toast = ShadowToast.getLatestToast()
        assertEquals("Saved", toast.view!!.findViewById<TextView>(ResourceIds.toastText).text.toString())
    }

    /** A page's menu entry whose title colour Color.parseColor does not read (a CSS rgb()) still gives its text item. */
    @Test
    fun menuEntryWithAnUnreadableTitleColourIsStillBuilt() {
        val item = NavigationBridge(hostOfAddedFragment()).createMenuItem("share", "Share", "rgb(73,158,240)", 0, 1, {}, false)
        assertTrue(item is BadgeTextItem)
    }

    /** Toolbar items added together (AppToolbar.addToolbarItems, as a page's setNaviMenu adds its menu) are laid out, and removed by the next menu. */
    @Test
    fun toolbarItemsAddedTogetherAreLaidOutAndRemovable() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val toolbar = CustomToolbar(activity, null)
        val share = TextItem(activity, 1).apply { text = "Share" }
        AppToolbar(activity, toolbar, TitleSubtitleView(activity), null).addToolbarItems(listOf(share))
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        toolbar.layout(0, 0, 1080, 150)

        assertSame(toolbar.getChildAt(0), share.view)
        assertTrue(share.view!!.width > 0)
        toolbar.removeItem(share)
        assertEquals(0, toolbar.childCount)
    }
}
