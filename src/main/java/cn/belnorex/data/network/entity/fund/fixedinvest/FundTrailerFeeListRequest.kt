/*
 * Query request that sends product IDs as one joined productids parameter.
 */
package cn.belnorex.data.network.entity.fund.fixedinvest

import cn.belnorex.data.network.component.BaseQueryRequest

import app.util.StringUtils

class FundTrailerFeeListRequest : BaseQueryRequest() {
    fun setProductIdList(productIdList: List<String>) {
        // An empty list adds no parameter, and a null join result is sent as an empty string.
        if (productIdList.isNotEmpty()) {
            val joinToString = StringUtils.joinIterable(",", "", productIdList)
            setParam(KEY_PRODUCT_IDS, joinToString ?: "")
        }
    }

    companion object {
        const val KEY_PRODUCT_IDS = "productids"
    }
}
