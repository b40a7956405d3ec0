/*
 * Reorders a mutable WatchlistItem list in place, finding items by unique and updating topBox,
 * where "1" marks a pinned item. The moves treat the last "1" item as the boundary between pinned
 * and unpinned items, so they expect pinned items to come first.
 */
package cn.belnorex.watchlist.helper

import watchlist.WatchlistItem

object WatchListOrder {

    @JvmStatic
    fun isSameList(firstList: MutableList<WatchlistItem>, secondList: MutableList<WatchlistItem>): Boolean {
        if (firstList.size != secondList.size) {
            return false
        } else {
            for (index in 0 until firstList.size) {
                if (firstList[index].unique != secondList[index].unique) {
                    return false
                }
                if(firstList[index].unique == secondList[index].unique && firstList[index].topBox!= secondList[index].topBox){
                    return false
                }
            }
        }
        return true
    }

    @JvmStatic
    fun moveStockBetween(list: MutableList<WatchlistItem>, fromStockMark: String, toStockMark: String): Boolean {
        var fromIndex = -1
        var toIndex = -1
        // Scans once, remembering both positions, and stops at the first non-matching item after
        // both are found.
        for (index in 0 until list.size) {
            if (list[index].unique.equals(fromStockMark)) {
                fromIndex = index
            } else if (list[index].unique.equals(toStockMark)) {
                toIndex = index
            } else {
                if (fromIndex > -1 && toIndex > -1) {
                    break
                }
            }
        }
        if (fromIndex < 0 || toIndex < 0) return false
        if (fromIndex == toIndex) return false
        // last pinned item
        val moveLen = list.lastOrNull { it.topBox == "1" }
        // The boundary is taken before the move. Example: [A1, B1, C0, D0] gives 1; moving A from
        // 0 to 3 gives [B, C, D, A] and A becomes "0", while moving D from 3 to 0 gives [D, A, B,
        // C] and D becomes "1".
        val index = list.indexOf(moveLen)
        list.add(toIndex, list.removeAt(fromIndex))
        if (index != -1) {
            if (fromIndex <= index && index < toIndex) {
                list[toIndex].topBox = "0"
            } else if (toIndex <= index && index < fromIndex) {
                list[toIndex].topBox = "1"
            }
        }

        return true
    }

    @JvmStatic
    fun moveStockToTop(list: MutableList<WatchlistItem>, fromStockMark: String) {
        var fromIndex = -1
        for (index in 0 until list.size) {
            if (list[index].unique.equals(fromStockMark)) {
                fromIndex = index
            } else {
                if (fromIndex > -1) {
                    break
                }
            }
        }
        if (fromIndex < 0) return
        if (fromIndex == 0) return
        // An item already at index 0 returns early above, so its topBox is left as it was.
        list.add(0, list.removeAt(fromIndex))
        list[0].topBox = "1"
    }

    //移动到未置顶的第一个位置，
    @JvmStatic
    fun moveStockBeforeUnpinned(list: MutableList<WatchlistItem>, fromStockMark:String){
        var fromIndex = -1
        var toIndex = 0
        for (index in 0 until list.size) {
            if (list[index].unique.equals(fromStockMark)) {
                fromIndex = index
            } else {
                if (fromIndex > -1) {
                    break
                }
            }
        }
        if (fromIndex < 0) return
        // A pinned item keeps target 0 and goes to the very top; an unpinned one goes to where the
        // first unpinned item is, e.g. moving D in [A1, B1, C0, D0] gives [A, B, D, C]; topBox is
        // not changed.
        if (list[fromIndex].topBox != "1"){
            toIndex = list.indexOf(list.find {
                return@find it.topBox != "1"
            })
        }
        list.add(toIndex, list.removeAt(fromIndex))
    }

    // 移动到已置顶的最后一个位置
    @JvmStatic
    fun moveStockToPinnedEnd(list: MutableList<WatchlistItem>, fromStockMark:String){
        val moveLen = list.lastOrNull { it.topBox == "1" }
        // Returns without change when nothing is pinned. Example: [A1, B1, C0] with A moved gives
        // toIndex 1 and [B, A, C], with A now "0" right after the remaining pinned items.
        val toIndex = list.indexOf(moveLen)

        var fromIndex = -1
        for (index in 0 until list.size) {
            if (list[index].unique.equals(fromStockMark)) {
                fromIndex = index
            } else {
                if (fromIndex > -1 && toIndex > -1) {
                    break
                }
            }
        }
        if(fromIndex < 0 || toIndex < 0) return
        list.add(toIndex, list.removeAt(fromIndex))
        list[toIndex].topBox = "0"
    }
}
