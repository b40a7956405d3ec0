/*
 * Models a fee-list reply: fees to apply to an order plus optional currency rates. Fee defines
 * equality and hashing over every field except fareType, so fees that differ only in fareType
 * count as duplicates in sets and maps. Fee also parses its fare limits into Doubles for
 * arithmetic.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

class TradeOrderFeeListResponse : BaseResponse<TradeOrderFeeListResponse.Data>() {

    data class Data(
        val fees: List<Fee>,
        val rates: List<Rate>?,
    )

    //汇率
    data class Rate(
        //原币币种
        val fromMoneyType: String,
        //汇率
        val exchangeRate: String,
        //目标币种
        val toMoneyType: String,
        //汇率生效日期
        val initDate: Int,
        //用目标币种折算成原币币种的汇率
        val reverseRate: String,
        //汇率失效日期
        val validDate: Int
    )


    data class Fee(
        val fareType: String,
        val feeCount: String,
        val feeCountFix: String,
        val feeType: String,
        val maxFare: String,
        val minFare: String,
    ) {
        // fareType is not part of equality or the hash code
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null or a different class fails here before the cast on the next line.
            if (Fee::class.java != other?.javaClass) return false
            other as Fee
            if (feeCount != other.feeCount) return false
            if (feeCountFix != other.feeCountFix) return false
            if (feeType != other.feeType) return false
            if (maxFare != other.maxFare) return false
            if (minFare != other.minFare) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash uses the same five fields as equals, so equal fees always hash alike.
            var result = feeCount.hashCode()
            result = 31 * result + feeCountFix.hashCode()
            result = 31 * result + feeType.hashCode()
            result = 31 * result + maxFare.hashCode()
            result = 31 * result + minFare.hashCode()
            return result
        }

        val realMinFare: Double
            get() = minFare.toDouble()
        val realMaxFare: Double
            get() {
                // Only the exact string "0" means no cap and yields Double.MAX_VALUE; "0.00"
                // misses this check and parses to 0.0.
                return if (maxFare == "0") {
                    Double.MAX_VALUE
                } else {
                    maxFare.toDouble()
                }
            }
    }

    data class FeeData(
        val fees: List<Fee>,
        val exchangeRate: String
    )
}
