/*
 * Small UI helpers: joining non-empty strings with a separator and applying the shared refresh
 * colours to a SwipeRefreshLayout.
 */
package cn.belnorex.middleware.helper

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.belnorex.middleware.R

object UiHelper {

    /**
     * Empty entries add no separator: ["a","","b"] with "/" gives "a/b", and all-empty input gives
     * "".
     */
    fun joinNonEmpty(elements: Array<String>, symbol: String): String {
        val sb = StringBuilder()
        for (e in elements) {
            if (e.isNotEmpty()) {
                if (sb.isNotEmpty()) {
                    sb.append(symbol).append(e)
                } else {
                    sb.append(e)
                }
            }
        }
        return sb.toString()
    }

    fun applyRefreshColors(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress
        )
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white)
    }
}
