/*
 * Compares an incoming streamed quote snapshot against a cached Watchs row, records which display
 * fields changed, copies the new values onto the row and posts the row through liveData when
 * anything changed. The diff must run before owner.applyOptional or owner.applyVaOptional, because
 * it reads the old cached values that those calls overwrite. For regular snapshots, updateHandicap
 * then adds extended-session changes to the same list. Query results refill a row without posting
 * and clear its update list.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.lifecycle.MutableLiveData

import cn.belnorex.data.network.zeropocket.response.stock.WatchListItemModel
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.getAssetSuffix
import cn.belnorex.middleware.helper.isUSMarket

import com.elmeto.nettylib.business.proto.OtherContents
import com.elmeto.nettylib.business.proto.VaOtherContents

class WatchItemUpdater {

    val liveData = MutableLiveData<Watchs>()

    /**
     * Compares numerically when both strings parse as decimals, so "10.0" against "10" gives 0 and
     * "9.5" against "10" gives -1. Otherwise it uses the sign of a plain string comparison, and a
     * null new price yields 0.
     */
    private fun priceRank(newPrice: String?, oldPrice: String?): Int {
        val n = newPrice?.toBigDecimalOrNull()
        val o = oldPrice?.toBigDecimalOrNull()
        if (n == null || o == null) return newPrice?.compareTo(oldPrice ?: "") ?: 0
        return n.compareTo(o)
    }

    fun diffOptional(mData: Watchs, optional: OtherContents.Optional): MutableList<WatchsItem> {
        val updates = mutableListOf<WatchsItem>()
        if (mData.price != optional.price) {
            // Direction of the price move relative to the cached price
            val rank = priceRank(optional.price, mData.price)
            // The rank is written onto the cached row while diffing, so calling this method alone
            // already changes the row.
            mData.rank = rank
            updates.add(WatchsItem.CLOSE_PRICE)
        }
        // One ONLY flag covers a change in any of change, changePct or totalVal.
        if (mData.change != optional.change ||
            mData.changePct != optional.changePct || mData.totalVal != optional.totalVal) {
            updates.add(WatchsItem.ONLY)
        }
        if (mData.status != optional.status) {
            updates.add(WatchsItem.STATUE)
        }
        return updates
    }

    /**
     * Applies the same field-by-field rules as diffOptional, for the other snapshot type.
     */
    fun diffVaOptional(mData: Watchs, optional: VaOtherContents.VaOptional): MutableList<WatchsItem> {
        val updates = mutableListOf<WatchsItem>()
        if (mData.price != optional.price) {
            // Direction of the price move relative to the cached price
            val rank = priceRank(optional.price, mData.price)
            mData.rank = rank
            updates.add(WatchsItem.CLOSE_PRICE)
        }
        if (mData.change != optional.change ||
            mData.changePct != optional.changePct || mData.totalVal != optional.totalVal) {
            updates.add(WatchsItem.ONLY)
        }
        if (mData.status != optional.status) {
            updates.add(WatchsItem.STATUE)
        }
        return updates
    }

    fun bindQueryData(self: Watchs, queryData: WatchListItemModel) {
        self.fillFromQuery(queryData)
    }

    fun updateHandicap(handicap: OtherContents.Optional, it: Watchs, updates: MutableList<WatchsItem>) {
        // The numeric flag is stored as a string, and any change to it is reported as US_PERIOD.
        val periodType = handicap.baFlag.toString()
        if (it.periodType != periodType) {
            it.periodType = periodType
            updates.add(WatchsItem.US_PERIOD)
        }
        val assetId = handicap.assetId
        // Extended-session figures are tracked only for US-market assets whose flag is 0 or 1.
        if (isUSMarket(assetId.getAssetSuffix())) {
            if (handicap.baFlag == 0 || handicap.baFlag == 1) {
                val usExtend = it.usExtendInfo
                if (usExtend == null) {
                    // On the first extended snapshot, the holder is created and all three extended
                    // fields are flagged.
                    it.usExtendInfo = Watchs.UsExtend(
                        handicap.baPrice.toString(),
                        NumberFormatUtils.formatChangeRatioStringSigned(handicap.baChangePct, true),
                        handicap.baChange.toString()
                    )
                    updates.add(WatchsItem.US_PERIOD_UPDOWN_PRICE)
                    updates.add(WatchsItem.US_PERIOD_UPDOWN)
                    updates.add(WatchsItem.US_PERIOD_PRICE)
                } else {
                    if (usExtend.price != handicap.baPrice) {
                        updates.add(WatchsItem.US_PERIOD_PRICE)
                    }
                    if (usExtend.change != handicap.baChange) {
                        updates.add(WatchsItem.US_PERIOD_UPDOWN_PRICE)
                    }

                    // The percentage is formatted before comparing, so it is checked against the
                    // same formatted form that is stored below.
                    val changePct =
                        NumberFormatUtils.formatChangeRatioStringSigned(handicap.baChangePct, true)
                    if (usExtend.changePct != changePct) {
                        updates.add(WatchsItem.US_PERIOD_UPDOWN)
                    }

                    // The values are written only after every comparison, so each flag reflects
                    // the difference from the previous values.
                    it.usExtendInfo?.changePct = changePct
                    it.usExtendInfo?.price = handicap.baPrice
                    it.usExtendInfo?.change = handicap.baChange
                }
            }
        }
    }

    fun applyOptional(owner: Watchs, optional: OtherContents.Optional?) {
        optional ?: return
        val updates = diffOptional(owner, optional)
        owner.applyOptional(optional)
        owner.updates = updates
        // Runs before the emptiness check, so a change that only affects the period still causes a
        // post.
        updateHandicap(optional, owner, updates)
        if (updates.isNotEmpty()) {
            // postValue hands the row to observers asynchronously on the main thread, so it can be
            // called from a background thread.
            liveData.postValue(owner)
        }
    }

    fun applyVaOptional(owner: Watchs, optional: VaOtherContents.VaOptional?) {
        optional ?: return
        val updates = diffVaOptional(owner, optional)
        // No extended-session step runs for this snapshot type.
        owner.applyVaOptional(optional)
        owner.updates = updates
        if (updates.isNotEmpty()) {
            liveData.postValue(owner)
        }
    }

    fun applyQueryData(owner: Watchs, queryData: WatchListItemModel) {
        // Nothing is posted here, and a null update list marks the row as fully refreshed.
        owner.fillFromQuery(queryData)
        owner.updates = null
    }

    override fun equals(other: Any?): Boolean {
        if (other is WatchItemUpdater) {
            // An updater holding no value equals only itself.
            liveData.value ?: return other === this
            return liveData.value == other.liveData.value
        }
        return false
    }

    override fun hashCode(): Int {
        // Matches equals: updaters with no value all hash to 0.
        return liveData.value?.hashCode() ?: 0
    }


}
