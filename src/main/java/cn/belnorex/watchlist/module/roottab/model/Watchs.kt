/*
 * Watchs is one stored watchlist row in the WATCHS table. The constructor fields, extraInfo,
 * isPinned and rowId are persisted, while every @Ignore field is quote or display state held only
 * in memory. Quote fields come from a query response through fillFromQuery or from push messages
 * through applyOptional and applyVaOptional, and copyFrom moves them to another instance. The
 * update methods that take an owner hand it, together with the data, to this row's own
 * WatchItemUpdater, which also supplies liveData. equals and hashCode use assetId alone, so sameAs
 * is what checks whether a row's content changed.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.lifecycle.MutableLiveData
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.chart2.TrendDrawable
import cn.belnorex.data.network.zeropocket.response.stock.WatchListItemModel
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elmeto.nettylib.business.proto.OtherContents
import com.elmeto.nettylib.business.proto.VaOtherContents

@Entity(tableName = "WATCHS")
data class Watchs(
    val assetId: String,
    var isTop: String,
    //市场代码
    var mkt: String,
    var sortNum: Int,
    //类别
    var stockType: String,
    var engName: String,
    var stkName: String,
    var traditionalName: String,
    val isin: String?,
    var isSpecial: Boolean = false,
    var isPosition: Boolean = false,
    var isMargin: Boolean = false,
    var isZht: Boolean = true,
) : MultiItemEntity {

    /**
     * Each row gets its own updater, and liveData plus the owner-taking update methods all go
     * through this one instance.
     */
    @Ignore
    private val repo: WatchItemUpdater = WatchItemUpdater()

    /**
     * The updates list is printed from a copy made while holding the list's monitor, so a writer
     * that locks on the same list cannot change it mid-print.
     */
    override fun toString(): String {
        return "Watchs(assetId='$assetId', isTop='$isTop', stkName='$stkName', change=$change, price=$price, updates=${
            if (updates != null) synchronized(updates!!) {
                ArrayList(updates!!).toString()
            } else null
        } ), isZht=${isZht}, sortNum=${sortNum}"
    }

    @Ignore
    var updates: List<WatchsItem>? = null


    @Ignore
    var checked: Boolean = false

    @Ignore
    var change: String? = null

    @Ignore
    var changePct: String? = null

    @Ignore
    var delay: String? = null

    @Ignore
    var periodType = "0"

    @Ignore
    var price: String? = null

    @Ignore
    var status: Int? = null

    @Ignore
    var totalVal: String? = null

    @Ignore
    var extend: String? = null

    @Ignore
    var usExtendInfo: UsExtend? = null

    var extraInfo: String = ""

    /** The group this row belongs to; stored in the groupId column through extraInfo. */
    var groupId: String
        get() = extraInfo
        set(value) {
            extraInfo = value
        }

    var isPinned: Boolean = false

    /** Tells the row's observers that isTop changed. */
    fun onTopChanged() {
        // postValue can be called from any thread. LiveData delivers the row on the main thread,
        // and if several posts arrive before delivery, observers get only the last one.
        liveData.postValue(this)
    }

    class UsExtend(
        var price: String?,
        var changePct: String?,
        var change: String?
    )

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    var rowId: Int = 0

    @Ignore
    var extraStatus: Int? = null


    @Ignore
    var rank = 0


    @Ignore
    var observer: TrendDrawable = TrendDrawable()


    /**
     * Order matters. A US row with usExtendInfo is type 1 before any other test, FUND rows are 3,
     * any assetId other than "itemItem" is 0, and only an "itemItem" row outside those two cases
     * gets 2. A US row with no usExtendInfo falls through to the later cases, giving for example
     * 0.
     */
    override fun getItemType(): Int {
        return when {
            StockUtils.isUSMarket(mkt) && usExtendInfo != null -> 1
            mkt == "FUND" -> {
                3
            }

            this.assetId != "itemItem" -> 0
            else -> 2
        }
    }

    val displayName: String
        get() = LocaleNameResolver.pickLocalizedName(stkName, traditionalName, engName)

    val liveData: MutableLiveData<Watchs>
        get() = repo.liveData

    fun updateRepository(self: Watchs, queryData: WatchListItemModel) {
        repo.bindQueryData(self, queryData)
    }

    fun updateByOptional(owner: Watchs, optional: OtherContents.Optional?) {
        repo.applyOptional(owner, optional)
    }

    fun updateByVaOptional(owner: Watchs, optional: VaOtherContents.VaOptional?) {
        repo.applyVaOptional(owner, optional)
    }

    /**
     * Returns false at once unless equals holds, that is unless other is a Watchs with the same
     * assetId. It then compares the stored and quote fields, but not checked, updates, observer,
     * extraStatus or isPinned. UsExtend does not override equals, so usExtendInfo is compared by
     * reference, and a fresh UsExtend from fillFromQuery makes two rows differ even when its
     * values are the same.
     */
    fun sameAs(other: Any?): Boolean {
        return if (this == other) {
            other as Watchs
            if (assetId != other.assetId) return false
            if (isTop != other.isTop) return false
            if (mkt != other.mkt) return false
            if (sortNum != other.sortNum) return false
            if (stockType != other.stockType) return false
            if (engName != other.engName) return false
            if (stkName != other.stkName) return false
            if (traditionalName != other.traditionalName) return false
            if (isin != other.isin) return false
            if (rowId != other.rowId) return false
            if (extraInfo != other.extraInfo) return false
            if (change != other.change) return false
            if (changePct != other.changePct) return false
            if (delay != other.delay) return false
            if (periodType != other.periodType) return false
            if (price != other.price) return false
            if (status != other.status) return false
            if (totalVal != other.totalVal) return false
            if (extend != other.extend) return false
            if (usExtendInfo != other.usExtendInfo) return false
            if (rank != other.rank) return false
            if (isSpecial != other.isSpecial) return false
            if (isPosition != other.isPosition) return false
            if (isMargin != other.isMargin) return false
            if (isZht != other.isZht) return false
            return true
        } else {
            false
        }
    }

    fun updateByQuery(owner: Watchs, queryData: WatchListItemModel) {
        repo.applyQueryData(owner, queryData)
    }

    val isAllowedType: Boolean
        get() = StockUtils.isType201(StockUtils.parseStockType(stockType))

    fun fillFromQuery(queryData: WatchListItemModel) {
        queryData.clean()
        change = queryData.change
        changePct = queryData.changePct
        delay = queryData.isDelay
        periodType = queryData.periodType
        price = queryData.price
        // A status that is not a plain integer becomes null: for example, "2" gives 2 and "abc"
        // gives null.
        status = queryData.status.toIntOrNull()
        totalVal = queryData.totalVal
        // Needs at least four "|"-separated parts, but only parts 0 to 2 are used, as
        // price, change and changePct. With fewer parts, usExtendInfo keeps its
        // previous value.
        val usExtendVal = queryData.usExtend.split("|")
        if (usExtendVal.size >= 4) {
            usExtendInfo = UsExtend(
                price = NumberFormatUtils.priceStringOrEmpty(usExtendVal[0], null),
                change = NumberFormatUtils.changeStringOrEmpty(usExtendVal[1], null),
                changePct = NumberFormatUtils.formatChangeRatioStringSigned(usExtendVal[2], true)
            )
        }
        isZht = queryData.isZht
    }

    val isZhtVisible: Boolean
        get() {
            // Only rows of the SZ market use isZht; for every other market the mark is visible.
            return if (StockUtils.isSZMarket(mkt)) {
                isZht
            } else {
                true
            }
        }

    /**
     * Copies quote state only, leaving the stored columns, checked, rank, updates and extraStatus
     * alone. usExtendInfo and observer are taken as the same objects, so both rows then share one
     * TrendDrawable.
     */
    fun copyFrom(watch: Watchs) {
        status = watch.status
        change = watch.change
        changePct = watch.changePct
        price = watch.price
        totalVal = watch.totalVal
        delay = watch.delay
        periodType = watch.periodType
        extend = watch.extend
        usExtendInfo = watch.usExtendInfo
        observer = watch.observer
    }

    /**
     * Overwrites only the five fields carried by the push message. delay, periodType, usExtendInfo
     * and isZht keep their current values.
     */
    fun applyOptional(handicap: OtherContents.Optional) {
        status = handicap.status
        change = handicap.change
        changePct = handicap.changePct
        price = handicap.price
        totalVal = handicap.totalVal
    }

    fun applyVaOptional(handicap: VaOtherContents.VaOptional) {
        status = handicap.status
        change = handicap.change
        changePct = handicap.changePct
        price = handicap.price
        totalVal = handicap.totalVal
    }

    /**
     * Only assetId counts, so the same asset in two groups gives equal rows. Because equals is
     * written out, the data class does not generate its own comparison over the constructor
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Watchs

        if (assetId != other.assetId) return false

        return true
    }

    override fun hashCode(): Int {
        return assetId.hashCode()
    }


}
