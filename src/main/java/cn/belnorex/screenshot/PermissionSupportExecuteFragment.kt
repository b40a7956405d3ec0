/*
 * Routes a screenshot result that arrives at an androidx fragment to the callback
 * ScreenshotRequests holds for that request code.
 */
package cn.belnorex.screenshot

import android.content.Intent
import androidx.fragment.app.Fragment

internal class PermissionSupportExecuteFragment : Fragment() {

    var pendingRequestCode: Int = 0

    init {
        retainInstance = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Removing the callback means each one fires at most once, and a result whose code has no
        // registered callback is ignored.
        val callback = ScreenshotRequests.pendingRequests.remove(requestCode) ?: return
        if (requestCode == pendingRequestCode) {
            val imagePath: String? = data?.getStringExtra("image_path")
            if (imagePath.isNullOrEmpty()) callback.onCancel()
            else callback.onResult(imagePath)
        } else {
            callback.onCancel()
        }
    }
}
