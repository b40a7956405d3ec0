package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * 订单详情
 * <p>查询单个订单日志信息</p>
 */
class OrderDetailsReq(
        @SerializedName("clientid")
        val clientId: Int,          // 账户ID
        @SerializedName("acctid")
        val acctId: Int,            // 用户编号
        @SerializedName("subacctid")
        val subacctId: Int,         // 2级账户编号
        @SerializedName("marketCode")
        val marketCode: String,     // 市场
        @SerializedName("orderID")
        val orderID: String,        // 场内委托号（uOrderID）
        @SerializedName("orderDate")
        val orderDate: String?=null,// 委托日期
        @SerializedName("invalidMapped")
        val invalidMapped: String?=null // 是否返回已映射数据(为空或者大于0返回已映射数据，否则返回全部数据)
)
