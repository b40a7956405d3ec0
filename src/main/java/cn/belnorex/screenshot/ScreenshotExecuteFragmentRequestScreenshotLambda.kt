/*
 * Function object that registers the callback under its request code, then launches
 * ScreenshotActivity from the platform fragment.
 */
package cn.belnorex.screenshot

internal class ScreenshotExecuteFragmentRequestScreenshotLambda(
        private val fragment: ScreenshotExecuteFragment,
        private val requestCode: Int,
        private val imagePath: String?
) : (ResultCallback<String>) -> Unit {

    override fun invoke(callback: ResultCallback<String>) {
        ScreenshotRequests.request({ ScreenshotLauncher.startScreenshot(fragment, requestCode, imagePath) }, requestCode, callback)
    }

}
