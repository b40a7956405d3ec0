package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * Request参数
 *
 * 名称        类型        说明
 * clientid    Number      必填, 客户号
 * acctid      Number      必填
 * subacctid   Number      必填, 账号
 * marketCode  String      市场, 默认不填表示所有市场
 * stockCode   String      默认为空, 当填入时查询该股查询
 * startDate   String      开始日期, 形式为: 2021-01-01
 * endDate     String      结束日期, 形式为: 2021-01-01
 * positionStr String      查询位置
 * requestNum  Number      查询笔数, 最大支持 100
 * invalidMapped String    历史记录区分失效与撮合标记, “1”表示失败的, “0”或空表示非失败的
 */
class TradeOrderPageReq(

    @SerializedName("clientid")
    val clientId: Int,

    @SerializedName("acctid")
    val acctId: Int,

    @SerializedName("subacctid")
    val subAcctId: Int,

    @SerializedName("marketCode")
    val marketCode: String,

    @SerializedName("stockCode")
    val stockCode: String,

    @SerializedName("startDate")
    val startDate: String,

    @SerializedName("endDate")
    val endDate: String,

    @SerializedName("positionStr")
    val positionStr: String,

    @SerializedName("requestNum")
    val requestNum: Int,

    @SerializedName("invalidMapped")
    val invalidMapped: String
)
