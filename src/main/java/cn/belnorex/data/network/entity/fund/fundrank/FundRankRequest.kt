/*
 * Collects query parameters for a fund ranking request through the base class's setParam. Each
 * setter writes one named parameter.
 */
package cn.belnorex.data.network.entity.fund.fundrank

import cn.belnorex.data.network.component.BaseQueryRequest

import app.util.StringUtils

class FundRankRequest : BaseQueryRequest() {

    fun setRankingKey(rankingKey: String) {
        setParam("rankingkey", rankingKey)
    }

    fun setCount(count: Int) {
        setParam("count", count)
    }

    fun setStart(start: Int) {
        setParam("start", start)
    }

    fun setDefaultRankingKey() {
        setParam("defaultrankingkey", "youyuscore")
    }

    /**
     * The sort direction is sent as a string, with "0" for descending and "1" for ascending.
     */
    fun setSortDescend() {
        setParam("sortdirection", "0")
    }

    fun setSortAscend() {
        setParam("sortdirection", "1")
    }

    /**
     * Joins the values through StringUtils with a comma separator and stores the nullable result
     * under the caller's key.
     */
    fun setFilter(key: String, values: List<String>) {
        val s: String? = StringUtils.joinIterable(",", "", values)
        setParam(key, s)
    }
}
