/*
 * Compares two watchlist snapshots for DiffUtil, matching items by equality and contents by
 * sameAs. Both lists must be assigned before the diff runs, or lateinit access throws.
 */
package cn.belnorex.watchlist.module.roottab.view

import androidx.recyclerview.widget.DiffUtil

import cn.belnorex.watchlist.module.roottab.model.Watchs

class NewWatchsFragmentDiffCallback : DiffUtil.Callback() {

    lateinit var oldList: List<Watchs>
    lateinit var newList: List<Watchs>

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].sameAs(newList[newItemPosition])

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size
}
