package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

/**
 * Response参数
 *
 * 名称	    类型	        说明
 * data	    object
 */
class TradeOrderFeeResponse: BaseResponse<TradeOrderFeeResponse.Data>() {

    /**
     * feeRatio is a percentage such as 0.15 unless feeType is AMT, when it is an amount. All
     * amounts arrive as strings and must be parsed before any arithmetic.
     */
    data class Data(

        /***
         * 交易佣金
         *
         * 百分比（%），例如：0.15
         *
         * 当 feeType 为 AMT 时, 表示为金额
         */
        val feeRatio: String,

        /***
         * 最低付费
         */
        val minFare: String,

        /***
         * 费用
         */
        val fee: String,

        /***
         * 费用类型 PCNT( 百分比) ,AMT（按金额）,
         * PCNT_OR_AMT(按百分比或金额,取得值较大者）
         */
        val feeType: String?,

        /***
         * 净值结余
         */
        val netBalance: String?,

        /***
         * 按照平台计算的比例佣金率
         */
        val feeRatioByPlatform: String?,

        /***
         * 按照平台计算的比例最小值佣金
         */
        val fareMinByPlatform: String?
    )
}
