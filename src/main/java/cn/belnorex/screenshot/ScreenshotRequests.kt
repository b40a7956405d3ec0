/*
 * Keeps callbacks keyed by request code until a fragment's onActivityResult removes them.
 */
package cn.belnorex.screenshot

internal object ScreenshotRequests {

    val pendingRequests: LinkedHashMap<Int, ResultCallback<String>> = LinkedHashMap()

    fun request(performRequest: () -> Unit, requestCode: Int, callback: ResultCallback<String>) {
        register(performRequest, requestCode, callback)
    }

    fun register(performRequest: () -> Unit, requestCode: Int, callback: ResultCallback<String>) {
        // The callback is registered before launching so the result can find it; reusing a code
        // replaces the earlier callback.
        pendingRequests[requestCode] = callback
        performRequest()
    }
}
