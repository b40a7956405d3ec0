package cn.belnorex.watchlist.module.roottab.view

import android.view.View

import bus.StepProperties
import cn.belnorex.middleware.component.bottomsheet.TitleMenuItem

class WatchlistNormalFragment : WatchlistBaseFragment() {
    private val viewCache2 = mutableMapOf<Int, View>()

    override fun onVisible() {
        super.onVisible()
        // Tab ids "4" and "5" map to their own index events. Any other id posts the default index.
        val event = when (tabId) {
            "4" -> TitleMenuItem.FourthTabIndex
            "5" -> TitleMenuItem.FifthTabIndex
            else -> TitleMenuItem.DefaultIndex
        }
        StepProperties.get("EVENT_INDEX_TYPE_CHANGE").post(event)
    }

    /**
     * The cache is cleared after super.onDestroyView, so a recreated view is looked up again.
     */
    override fun findCachedView(id: Int): View? {
        val cacheView: View? = viewCache2[id]
        if (cacheView != null) {
            return cacheView
        }
        return (view?.findViewById<View?>(id))?.also { viewCache2[id] = it }
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
