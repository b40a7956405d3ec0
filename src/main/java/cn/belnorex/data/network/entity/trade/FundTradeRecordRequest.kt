/*
 * Builds the query for a paged fund trade record lookup by storing each value under a fixed key
 * through the inherited setParam. Callers supply account ids, a start, a count, an ext value and a
 * type. A product id is optional. The companion object holds both the key names and default values
 * for start, count and ext.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseQueryRequest

class FundTradeRecordRequest : BaseQueryRequest() {
    fun setUin(uin: String) {
        setParam(KEY_UIN, uin)
    }

    fun setClientId(clientId: String) {
        setParam(KEY_CLIENT_ID, clientId)
    }

    fun setAccountId(accountId: String) {
        setParam(KEY_ACCOUNT_ID, accountId)
    }

    fun setSubAccountId(subAccountId: String) {
        setParam(KEY_SUB_ACCOUNT_ID, subAccountId)
    }

    /**
     * Start and count go to setParam as Int, while the other setters pass String.
     */
    fun setStart(start: Int) {
        setParam(KEY_START, start)
    }

    fun setCount(count: Int) {
        setParam(KEY_COUNT, count)
    }

    fun setExt(ext: String) {
        setParam(KEY_EXT, ext)
    }

    fun setType(type: String) {
        setParam(KEY_TYPE, type)
    }

    /**
     * A null product id adds no productid parameter at all, rather than storing a null value.
     */
    fun setProductId(productId: String?) {
        productId?.let { setParam(KEY_PRODUCT_ID, it) }
    }

    companion object {
        /**
         * Defaults a caller can pass to setStart, setCount and setExt: start 0, count 15 and ext
         * "2". Nothing in this class applies them on its own.
         */
        const val VALUE_START = 0
        const val VALUE_COUNT = 15
        const val VALUE_EXT = "2"
        const val KEY_UIN = "uin"
        const val KEY_CLIENT_ID = "yfclientid"
        const val KEY_ACCOUNT_ID = "yfaccountid"
        const val KEY_SUB_ACCOUNT_ID = "yfsubacctid"
        const val KEY_START = "start"
        const val KEY_COUNT = "count"
        const val KEY_EXT = "ext"
        const val KEY_TYPE = "type"
        const val KEY_PRODUCT_ID = "productid"
    } 
}
