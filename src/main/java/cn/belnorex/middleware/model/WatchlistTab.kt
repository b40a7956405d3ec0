/*
 * Sealed tab events. RefreshTab is a singleton, so its mutable tabId is one shared value.
 */
package cn.belnorex.middleware.model

sealed class WatchlistTab {
    object RefreshTab : WatchlistTab() {
        var tabId: String = ""
    }
    object SpecialFocus : WatchlistTab()
}
