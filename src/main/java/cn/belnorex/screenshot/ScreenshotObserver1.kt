/*
 * Singleton function accepting any value, with an empty body.
 */
package cn.belnorex.screenshot

internal object ScreenshotObserver1 : (Any?) -> Unit {

    override fun invoke(value: Any?) {
    }

}
