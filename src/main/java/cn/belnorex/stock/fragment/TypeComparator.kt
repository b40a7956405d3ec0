/*
 * Orders reminder entries ascending by type via compareValues, which puts a null type before any
 * other value.
 */
package cn.belnorex.stock.fragment

import cn.belnorex.data.network.entity.stock.StockInfoReminderResponse

/**
 * 按type对提醒数据排序
 */
class TypeComparator : Comparator<StockInfoReminderResponse.Data> {
    override fun compare(
        first: StockInfoReminderResponse.Data,
        second: StockInfoReminderResponse.Data
    ): Int {
        return compareValues(first.type, second.type)
    }

}
