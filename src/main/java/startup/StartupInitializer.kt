package startup

import android.app.Application
import cn.belnorex.base.utils.LocaleUtils

/**
 * The first step of every process after the base init: the app language saved by the user is
 * made the app's locale.
 */
object StartupInitializer {

    lateinit var application: Application
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        LocaleUtils.updateAppLocale(LocaleUtils.loadLocale())
    }
}
