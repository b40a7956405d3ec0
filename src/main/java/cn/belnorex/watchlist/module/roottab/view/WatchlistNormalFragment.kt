/*
 * A watchlist tab page that, each time it becomes visible, posts a market index type chosen from
 * its tab id on a shared event channel. It looks up child views through a cache that is emptied
 * when its view is destroyed.
 */
package cn.belnorex.watchlist.module.roottab.view

import android.view.View

import bus.EventBus
import cn.belnorex.middleware.component.bottomsheet.LoopIndexType

class WatchlistNormalFragment : WatchlistBaseFragment() {
    private val viewCache = mutableMapOf<Int, View>()

    override fun onVisible() {
        super.onVisible()
        // Tab id "4" maps to Cn and "5" to Us; any other id maps to Hk.
        val event = when (tabId) {
            "4" -> LoopIndexType.Cn
            "5" -> LoopIndexType.Us
            else -> LoopIndexType.Hk
        }
        EventBus.get<LoopIndexType>("EVENT_INDEX_TYPE_CHANGE").post(event)
    }

    fun findCachedView(id: Int): View? {
        val cacheView: View? = viewCache[id]
        if (cacheView != null) {
            return cacheView
        }
        // Only views that are found are cached, so a missing id is looked up again on the next
        // call.
        return (view?.findViewById<View?>(id))?.also { viewCache[id] = it }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
