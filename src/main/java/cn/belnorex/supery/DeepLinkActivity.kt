/*
 * Receives a deep link, decides from app state whether to open the launcher activity or route the
 * link, and finishes at once so it never stays on screen.
 */
package cn.belnorex.supery

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityStackManager
import app.bootstrap.AppInitializer
import app.margin.RouteNavigator
import cn.belnorex.logger.Logs

class DeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri: String? = intent.dataString
        Logs.wtf("DeepLinkActivity：uri = $uri")

        handleDeepLink(uri)
        finish()
    }

    fun handleDeepLink(uri: String?) {
        // The branches are checked in order. Missing data goes to the launcher; if
        // isExcludedActive is true the link is routed directly; if isMigrated is false the
        // launcher opens instead; otherwise MainActivity is routed first and the link second, so
        // the target opens above it.
        when {
            uri == null -> openLaunchActivity()
            ActivityStackManager.getInstance().isExcludedActive() -> {
                RouteNavigator.navigate(uri)
                Logs.wtf("DeepLinkActivity：MainActivity is opened!")
            }
            !AppInitializer.isMigrated(this) -> {
                openLaunchActivity()
                Logs.wtf("DeepLinkActivity：Protocol not agreed!")
            }
            else -> {
                openTargetPage(uri)
                Logs.wtf("DeepLinkActivity：deepLink is in normal operation")
            }
        }
    }

    fun openLaunchActivity() {
        // When the package has no launch intent, nothing is started.
        packageManager.getLaunchIntentForPackage(packageName)?.apply {
            setPackage(null)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            startActivity(this)
        }
    }

    fun openTargetPage(uri: String) {
        RouteNavigator.navigate("/belnorex_app/MainActivity")
        RouteNavigator.navigate(uri)
    }
}
