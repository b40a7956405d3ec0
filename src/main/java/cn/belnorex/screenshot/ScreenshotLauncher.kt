/*
 * Starts ScreenshotActivity for a result from either a platform or an androidx fragment, so the
 * result lands in that fragment's onActivityResult, and logs debug messages under the Screenshot
 * tag.
 */
package cn.belnorex.screenshot

import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

internal object ScreenshotLauncher {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun startScreenshot(fragment: android.app.Fragment, requestCode: Int, imagePath: String?) {
        fragment.startActivityForResult(ScreenshotActivity.createIntent(fragment.activity, imagePath), requestCode)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun startScreenshotSupport(fragment: Fragment, requestCode: Int, imagePath: String?) {
        // The androidx fragment's activity is nullable, so the fragment must be attached when this
        // runs.
        fragment.startActivityForResult(ScreenshotActivity.createIntent(fragment.activity!!, imagePath), requestCode)
    }

    // Writes a debug message to the log
    fun perform(message: String) {
        Log.d("Screenshot", message)
    }

}
