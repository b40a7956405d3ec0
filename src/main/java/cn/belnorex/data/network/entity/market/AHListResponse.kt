/*
 * Response holding quoteDataList, a nullable list of AHListData rows.
 */
package cn.belnorex.data.network.entity.market

data class AHListResponse(

        val quoteDataList: ArrayList<AHListData>?
)
