/*
 * Chooses which of three caller-supplied actions opens a news item.
 */
package cn.belnorex.middleware.helper

object NewsActionDispatcher {
    fun dispatchNewsAction(
        source: Int,
        url: String,
        zhiTongAction: () -> Unit,
        nativeNewsPageAction: () -> Unit,
        jockeyPageAction: () -> Unit,
    ) {
        // The branches are checked in order, so source 3 wins even when url is empty.
        when {
            source == 3 -> zhiTongAction()
            url.isEmpty() -> nativeNewsPageAction()
            else -> jockeyPageAction()
        }
    }
}
