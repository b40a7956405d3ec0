/*
 * Builds query parameters for a fund holding detail lookup; each setter writes one value through
 * setParam under a companion key.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseQueryRequest

class FundHoldingDetailRequest : BaseQueryRequest() {
    fun setDataType(dataType: String) {
        setParam(KEY_DATA_TYPE, dataType)
    }

    fun setProductId(productId: String) {
        setParam(KEY_PRODUCT_IDS, productId)
    }

    fun setUin(uin: String) {
        setParam(KEY_UIN, uin)
    }

    companion object {
        const val KEY_DATA_TYPE = "datatype"

        /**
         * The key sent is "productids", plural, unlike the pending-count request's "productid".
         */
        const val KEY_PRODUCT_IDS = "productids"

        const val KEY_UIN = "uin"
    }
}
