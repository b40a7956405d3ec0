/*
 * Mutable paging and sorting parameters for a ranked list, passed as a BizParams subclass.
 */
package cn.belnorex.data.network.zeropocket.request.market

import cn.belnorex.data.network.zeropocket.request.BizParams

data class HeatMapParams(
    var rankType: String?,
    var sortField: Int,
    var pageSize: Int,
    var dateType: String,
    var sortDir: Int = 1,
    var pageNum: Int = 1
) : BizParams(){

    companion object{
        /**
         * Only rankType varies here: sortField 38, pageSize 8 and dateType "0" are fixed, and
         * sortDir 1 and pageNum 1 come from the defaults.
         */
        fun rankTypeParams(rankType: String) : HeatMapParams =
            HeatMapParams(rankType, 38, 8, "0")
    }
}
