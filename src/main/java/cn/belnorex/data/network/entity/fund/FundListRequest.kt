/*
 * Builds the fund list query with chained setters that each store one parameter and return the
 * same request. The list setters pass a comma and the list to ListJoiner.joinWithSeparator, so
 * each list is stored under a single key. The start and count setters pass plain Ints for paging.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseQueryRequest

import utils.ListJoiner

class FundListRequest : BaseQueryRequest() {
    /**
     * ISINs, product codes, product ids, company ids and sub asset class ids each use their own
     * key from the companion object.
     */
    fun setIsins(value: List<String>): FundListRequest {
        setParam(ISIN, ListJoiner.joinWithSeparator(",", value))
        return this
    }

    fun setProductCode(value: List<String>): FundListRequest {
        setParam(PRODUCT_CODE, ListJoiner.joinWithSeparator(",", value))
        return this
    }

    fun setProductIds(value: List<String>): FundListRequest {
        setParam(PRODUCT_IDS, ListJoiner.joinWithSeparator(",", value))
        return this
    }


    fun setCount(value: Int): FundListRequest {
        setParam(COUNT, value)
        return this
    }

    fun setStart(value: Int): FundListRequest {
        setParam(START, value)
        return this
    }

    fun setFundCompanyIds(value: List<String>): FundListRequest {
        setParam(FUND_COMPANY_IDS, ListJoiner.joinWithSeparator(",", value))
        return this
    }

    fun setSubAssetClassId(value: List<String>): FundListRequest {
        setParam(SUB_ASSETCLASS_ID, ListJoiner.joinWithSeparator(",", value))
        return this
    }

    /**
     * These are the lowercase query keys this request writes.
     */
    companion object {
        private const val PRODUCT_CODE = "productcode"
        private const val ISIN = "isin"
        private const val PRODUCT_IDS = "productids"
        private const val FUND_COMPANY_IDS = "fundcompanyids"
        private const val SUB_ASSETCLASS_ID = "subassetclassid"
        private const val START = "start"
        private const val COUNT = "count"
    }
}
