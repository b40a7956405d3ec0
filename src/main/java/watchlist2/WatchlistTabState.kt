/*
 * Mutable per-tab state that starts with no model, unselected, not editing, position 0, tab type 1
 * and one span.
 */
package watchlist2

import cn.belnorex.watchlist.module.roottab.model.WatchsGroup

class WatchlistTabState {

    var tabModel: WatchsGroup? = null
    var selected: Boolean = false
    var position: Int = 0
    var editing: Boolean = false
    var defaultTips: String = ""
    var tabType: Int = 1
    var title: String = ""
    var spanCount: Int = 1

}
