/*
 * Gson reply type whose Data payload returns the updated list as WatchlistUpdateData rows plus a
 * status string. Each row names a stock by its code, market, type and productId. Each row also
 * carries a position instruction that tells the client how to apply that stock to its local list.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * UpdateSyncFundResponse
 */
class UpdateSyncFundResponse : BaseResponse<UpdateSyncFundResponse.Data> () {

    class Data(
        @SerializedName("portfolio")
        val portfolio: List<WatchlistUpdateData>? = null, // 最新列表数据
        @SerializedName("status")
        val status : String? = null, // 0/1 当前是否置顶(1->置顶，2->取消置顶)
    )

    /**
     * Rows use the numeric field keys "0" and "100", the same codes the quote entities use. For
     * example, p=-1 drops the stock, and p=0 on a code not yet listed appends it.
     */
    class WatchlistUpdateData(
        @SerializedName("0")
        val stockCode: String?,// 股票代码
        @SerializedName("100")
        val marketCode: String?,// 市场编码
        @SerializedName("stock_type")
        val stockType: String?,// 证券类型
        @SerializedName("productid")
        val productId: String?,// 标的productId
        @SerializedName("p")
        val position: Int = 0 // 此只股票在列表中的位置（p为-1时，表示需要将该股票从列表中移除， p为0时且该股票为新添加时，表示需要添加到列表的最后 p为0时且该股票存在时，表示不动 大于0的时候，是增加或删除）
    )
}
