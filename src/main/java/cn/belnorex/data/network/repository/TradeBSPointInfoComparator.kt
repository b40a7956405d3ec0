/*
 * Sorts TradeBSPointInfoResp.Data items by businessTime, with null items or times first; any other
 * object type fails the cast.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp

class TradeBSPointInfoComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val t1 = (o1 as TradeBSPointInfoResp.Data?)?.businessTime
        val t2 = (o2 as TradeBSPointInfoResp.Data?)?.businessTime
        return compareValues(t1, t2)
    }
}
