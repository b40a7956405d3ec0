package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * <h2>条件单列表返回</h2>
 */
class TradeConditionOrderPageResp : BaseResponse<TradeConditionOrderPageResp.Data>() {
    /**
     * <h2>条件单列表数据</h2>
     */
    class Data(
        val funcID: String?,
        val uin: String?,
        val data: OrderInfo?
    )

    /**
     * <h2>条件单分页数据</h2>
     */
    class OrderInfo(
        @SerializedName("hasNextOrder")
        val hasNextOrder: String?,
        @SerializedName("positionStr")
        val position: String?,
        @SerializedName("orderlist")
        val orderList: List<OrderData>?
    )

    /**
     * <h2>条件单信息</h2>
     */
    class OrderData(
        @SerializedName( "stockCode")
        val stockCode: String?,
        @SerializedName( "marketCode")
        val marketCode: String?,
        @SerializedName( "bidAsk")
        val bidAsk: String?,
        @SerializedName( "orderProp")
        val orderProp: String?,
        @SerializedName( "marketPrice")
        val marketPrice: String?,
        @SerializedName( "triggerPrice")
        val triggerPrice: String?,
        @SerializedName( "orderPrice")
        val orderPrice: String?,
        @SerializedName("orderVol")
        val orderVol: String?,
        @SerializedName( "businessVol")
        val businessVol: String?,
        @SerializedName( "expiryDate")
        val expiryDate: String?,
        @SerializedName( "expiryTime")
        val expiryTime: String?,
        @SerializedName( "createDate")
        val createDate: String?,
        @SerializedName( "createTime")
        val createTime: String?,
        @SerializedName( "orderStatus")
        val orderStatus: String?,
        @SerializedName( "moneyType")
        val moneyType: String?,
        @SerializedName( "orderID")
        val orderId: String?,
        @SerializedName( "isthisYear")
        val isThisYear: String?,
        @SerializedName( "stockName")
        val stockName: String?,
        @SerializedName( "stockNameEn")
        val stockNameEn: String?,
        @SerializedName( "stockNameTc")
        val stockNameTc: String?,
        @SerializedName( "orderAmount")
        val amount: String?,
        @SerializedName( "hidden")
        val isHidden: String?
    )
}
