package platform

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in an app store: the default market, or Huawei's AppGallery.
 */
object StoreLauncher {

    @JvmStatic
    fun openAppStore(context: Context) {
        open(context, Uri.parse("market://details?id=" + context.packageName), null)
    }

    @JvmStatic
    fun openHuaweiAppStore(context: Context) {
        open(context, Uri.parse("appmarket://details?id=" + context.packageName), "com.huawei.appmarket")
    }

    private fun open(context: Context, uri: Uri, storePackage: String?) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        storePackage?.let { intent.setPackage(it) }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store app installed: nothing to open.
        }
    }
}
