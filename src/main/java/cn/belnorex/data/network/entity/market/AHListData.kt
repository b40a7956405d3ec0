/*
 * One quoteDataList entry; every field defaults to null when absent.
 */
package cn.belnorex.data.network.entity.market

data class AHListData(

        val hkRankingData: HkRankingData? = null,

        val mlRankingData: MlRankingData? = null,

        val premiumRate: String? = null
)
