/*
 * Same routing as the support fragment, but for the platform android.app.Fragment: the registered
 * callback is removed and gets the returned path, or a cancel if the path is empty or the code
 * differs.
 */
package cn.belnorex.screenshot

import android.app.Fragment
import android.content.Intent

internal class ScreenshotExecuteFragment : Fragment() {

    var pendingRequestCode: Int = 0

    init {
        retainInstance = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = ScreenshotRequests.pendingRequests.remove(requestCode) ?: return
        val imagePath: String? = data?.getStringExtra("image_path")
        if (requestCode == pendingRequestCode) {
            if (imagePath.isNullOrEmpty()) callback.onCancel()
            else callback.onResult(imagePath)
        } else {
            callback.onCancel()
        }
    }
}
