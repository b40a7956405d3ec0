/*
 * Builds the fixed list of watchlist root tabs from string resources and answers simple checks on
 * tab and group id strings; the ids are compared as exact strings, so "01" or " 1" never match.
 */
package cn.belnorex.watchlist.helper

import android.content.Context
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import java.util.ArrayList

object RootTabHelper {
    /**
     * Returns a new ArrayList of six models on each call, in this order of ids: "1", "3", "4",
     * "5", "6", "8"; only the first uses 1 as its third argument, and the rest use 2.
     */
    fun createRootTabs(context: Context) = context.let {
        arrayOf(
            FragmentTargetModel(
                it.getString(WatchlistStrings.tab_my_stocks),
                "1",
                1,
                1
            ),
            FragmentTargetModel(
                it.getString(WatchlistStrings.tab_hk),
                "3",
                2,
                1
            ),
            FragmentTargetModel(
                it.getString(WatchlistStrings.tab_us),
                "4",
                2,
                1
            ),
            FragmentTargetModel(
                it.getString(WatchlistStrings.tab_sh),
                "5",
                2,
                1
            ),
            FragmentTargetModel(
                it.getString(WatchlistStrings.tab_sz),
                "6",
                2,
                1
            ),
            FragmentTargetModel(
                it.getString(WatchlistStrings.tab_fund),
                "8",
                2,
                1
            )
        ).toCollection(ArrayList())
    }

    /**
     * Accepts "1" to "8", which includes "2" and "7", ids that createRootTabs does not build.
     */
    fun isValidTabId(tabId: String) = when (tabId) {
        "1", "2", "3", "4",
        "5", "6", "7", "8" -> true
        else -> false
    }

    fun isSecondTab(tabId: String) = "2" == tabId

    fun isSeventhGroup(groupId: String) = groupId == "7"
}
