/*
 * Room entity for a watchlist group keyed by id, storing display, name and sortNum, while stocks,
 * position and selected live only in memory; groups compare and hash by id alone, and displayName
 * picks a fixed localized label for built-in ids or the stored name otherwise.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.room.Entity
import androidx.room.Ignore
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.watchlist.WatchlistStrings

/**
 *  自选组
 * @param display 是否展示 1-展示
 * @param id 分组id 标准分组 1-持仓分组  2-自定义分组  3-观察分组  4-沪深分组  5-港股组 6-美股组 7-账户通分组8-理财分组
 */
@Entity(
    tableName = "WATCHS_GROUP",
    primaryKeys = ["id"]
)
data class WatchsGroup(val display: String, val id: String) {
    var name: String = ""       // 自选组名称
    var sortNum: Long = 0   // 排序依据

    @Ignore
    var stocks: List<Watchs>? = null

    @Ignore
    var position = 0

    @Ignore
    var selected = false    // 是否被选中

    /**
     * Only id counts, so two instances with different names or sort numbers are equal and collapse
     * in sets or distinct().
     */
    override fun equals(other: Any?): Boolean {
        return if (other is WatchsGroup) {
            id == other.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return id + displayName
    }

    /**
     * 自选组显示的名称
     */
    val displayName: String
        get() {
            // Ids 1 to 8 are all standard or custom per WatchsGroupTypes, so each gets a fixed
            // label; any other id, e.g. "12", shows the user-set name.
            if (id.isStandardType() || id.isCustomType()) {
                when (id) {
                    "1" -> return getStringValue(WatchlistStrings.groupHolding)
                    "2" -> return getStringValue(WatchlistStrings.groupCustom)
                    "3" -> return getStringValue(WatchlistStrings.groupHk)
                    "4" -> return getStringValue(WatchlistStrings.groupUs)
                    "5" -> return getStringValue(WatchlistStrings.groupHs)
                    "6" -> return getStringValue(WatchlistStrings.groupObserve)
                    "7" -> return getStringValue(WatchlistStrings.groupAccount)
                    "8" -> return getStringValue(WatchlistStrings.groupWealth)
                }
                return getStringValue(WatchlistStrings.groupHolding)
            } else {
                return name
            }
        }
}
