/*
 * Builds query parameters for a pending-count query filtered by product, status and uin; each
 * setter stores one string through setParam.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseQueryRequest

class FundHoldingPendingCountRequest : BaseQueryRequest() {
    companion object {
        /**
         * Despite the constant's name, the key sent is the singular "productid".
         */
        const val KEY_PRODUCT_IDS = "productid"

        const val KEY_STATUS = "status"

        const val KEY_UIN = "uin"
    }

    fun setProductId(productId: String) {
        setParam(KEY_PRODUCT_IDS, productId)
    }

    fun setStatus(status: String) {
        setParam(KEY_STATUS, status)
    }

    fun setUin(uin: String) {
        setParam(KEY_UIN, uin)
    }
}
