/*
 * Holds one fixed, ordered array of five trade-type resource ids and returns it under two names.
 */
package app.trade

import app.resources.ResourceIds3

object TradeTypeIds {

    /**
     * 交易类型列表
     */
    private val TYPES = intArrayOf(
        ResourceIds3.TYPE_STANDARD_TRADE, ResourceIds3.TYPE_FOREIGN_EXCHANGE_TRADE, ResourceIds3.TYPE_DEPOSIT_TRADE,
        ResourceIds3.TYPE_CREDIT_TRADE, ResourceIds3.TYPE_FUTURE_TRADE

    )

    /**
     * Returns the backing array itself, so a caller writing into it changes what later calls see.
     */
    fun getTYPES(): IntArray {
        return TYPES
    }

    /** AssetUtils.getStatusLabelRes reads the same list: default, then statuses "4", "3" and "5". */
    fun getStatusLabelResIds(): IntArray = getTYPES()
}
