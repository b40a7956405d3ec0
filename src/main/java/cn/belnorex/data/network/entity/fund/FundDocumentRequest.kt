/*
 * Builds the query for a fund's documents by product id or product code, using chained setters.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseQueryRequest

class FundDocumentRequest : BaseQueryRequest() {
    /**
     * The keys are written in lowercase inline here, not held as constants.
     */
    fun setProductId(productId: String): FundDocumentRequest {
        setParam("productid", productId)
        return this
    }

    fun setProductCode(productCode: String): FundDocumentRequest {
        setParam("productcode", productCode)
        return this
    }
}
