package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * <h2>条件单详情返回</h2>
 */
class TradeConditionOrderDetailsResp : BaseResponse<TradeConditionOrderDetailsResp.Data>() {

    /**
     * <h2>条件单详情返回数据</h2>
     */
    class Data(
        val funcID: String?,
        val uin: String?,
        val data: OrderInfo?
    )

    /**
     * <h2>条件单详情数据</h2>
     */
    class OrderInfo(
        @SerializedName("stockCode")
        val stockCode: String?,
        @SerializedName("marketCode")
        val marketCode: String?,
        @SerializedName("stockType")
        val stockType: String?,
        @SerializedName( "bidAsk")
        val bidAsk: String?,
        @SerializedName( "orderProp")
        val orderProp: String?,
        @SerializedName( "moneyType")
        val moneyType: String?,
        @SerializedName( "marketPrice")
        val marketPrice: String?,
        @SerializedName( "triggerPrice")
        val triggerPrice: String?,
        @SerializedName("orderPrice")
        val orderPrice: String?,
        @SerializedName( "orderVol")
        val orderVol: String?,
        @SerializedName( "orderAmount")
        val amount: String?,
        @SerializedName("expiryDate")
        val expiryDate: String?,
        @SerializedName("expiryTime")
        val expiryTime: String?,
        @SerializedName("orderStatus")
        val orderStatus: String?,
        @SerializedName( "orderID")
        val orderId: String?,
        @SerializedName("stockName")
        val stockName: String?,
        @SerializedName("stockNameEn")
        val stockNameEn: String?,
        @SerializedName("stockNameTc")
        val stockNameTc: String?,
        @SerializedName( "isToday")
        val isToday:String?,
        @SerializedName("initDate")
        val initDate: String?,
        @SerializedName( "hsOrderID")
        val hsOrderId: String?,
        @SerializedName("createDate")
        val createDate: String?,
        @SerializedName("createTime")
        val createTime: String?,
        @SerializedName("triggerDate")
        val triggerDate: String?,
        @SerializedName("triggerTime")
        val triggerTime: String?,
        @SerializedName("business_status")
        val businessStatus: String?,
        @SerializedName( "businessVol")
        val businessVol: String?,
        @SerializedName( "businessPrice")
        val businessPrice: String?,
        @SerializedName( "hsOrderPrice")
        val hsOrderPrice: String?,
        @SerializedName( "hsOrderVol")
        val hsOrderVol: String?,
        @SerializedName("tradeErrorMessage")
        val tradeErrorMessage: String?,
        @SerializedName("orderInit")
        val orderInit: String?,
        @SerializedName("usingMarginBalance")
        val usingMarginBalance: String?
    )
}
