/*
 * Builds a fund performance query; setters store datatype and uin through setParam and return the
 * request so calls can be chained.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseQueryRequest

class FundPerformanceRequest : BaseQueryRequest() {
    /**
     * The Int is sent as text, so VALUE_PROFIT_LOSS_DATA_TYPE becomes "1".
     */
    fun setDataType(dataType: Int): FundPerformanceRequest {
        setParam(KEY_DATA_TYPE, dataType.toString())
        return this
    }

    fun setUin(uin: String): FundPerformanceRequest {
        setParam(KEY_UIN, uin)
        return this
    }

    companion object {
        const val KEY_DATA_TYPE = "datatype"

        const val KEY_UIN = "uin"

        const val VALUE_PROFIT_LOSS_DATA_TYPE = 1
    }
}
