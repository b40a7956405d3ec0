/*
 * Function object that, when called with a callback, registers it under the request code and then
 * starts ScreenshotActivity from the androidx fragment.
 */
package cn.belnorex.screenshot

internal class PermissionSupportExecuteFragmentRequestScreenshotLambda(
        private val fragment: PermissionSupportExecuteFragment,
        private val requestCode: Int,
        private val imagePath: String?
) : (ResultCallback<String>) -> Unit {

    override fun invoke(callback: ResultCallback<String>) {
        ScreenshotRequests.request({ ScreenshotLauncher.startScreenshotSupport(fragment, requestCode, imagePath) }, requestCode, callback)
    }

}
