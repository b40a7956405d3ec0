/*
 * Builds query parameters: setSym stores its key under sym and returns this, so calls can be
 * chained.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseQueryRequest

class DeleteStockRemindRequest : BaseQueryRequest() {

    companion object {
        private const val QUERY_SYM = "sym"
    }

    fun setSym(key: String): DeleteStockRemindRequest {
        setParam(QUERY_SYM, key)
        return this
    }
}
