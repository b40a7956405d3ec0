package startup

import android.app.Application
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.utils.android.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The base init of the start chain: BaseApp runs app.startup.AppInitializer, then the saved language is applied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupInitializerTest.TestApp::class)
class StartupInitializerTest {

    class TestApp : BaseApp() {
        override fun initSdk(application: Application) {
            super.initSdk(application)
            StartupInitializer.init(this)
        }
    }

    @Test
    fun baseInitRunsAndTheChosenLanguageBecomesTheAppLocale() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, BaseApp.getInstance())
        assertSame(app, StartupInitializer.application)

        var called = false
        LocaleUtils.changeLanguage(app, "traditional", { called = true })
        assertEquals(LocaleHelper.TRADITIONAL_CHINESE_HK, LocaleUtils.loadLocale())
        assertEquals(LocaleHelper.TRADITIONAL_CHINESE_HK, app.resources.configuration.locales[0])
        assertEquals(true, called)
        assertEquals("zh-hant", LocaleUtils.getLanguageTag())
    }
}
