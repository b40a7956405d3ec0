/*
 * Models a cash flow reply. Data holds the account's CashBalance plus records grouped into
 * DataGroup buckets by date, and each bucket lists Record entries. Every field is nullable, so
 * readers must handle any missing key or list.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 资金流水
 */
class CashFlowResponse : BaseResponse<CashFlowResponse.Data>() {
    /**
     * total, dailyClearing and currentBalance are strings, as are all amounts below, so they must
     * be parsed before any arithmetic.
     */
    class Data(
        @SerializedName("cashbalance")
        val cashBalance: CashBalance?,
        @SerializedName("records")
        val records: List<DataGroup>?,
        @SerializedName("total")
        val total: String?,
        @SerializedName("dailyClearing")
        val dailyClearing: String?,
        @SerializedName("currentBalance")
        val currentBalance: String?
    )

    /**
     * One date bucket; records may be null or empty.
     */
    class DataGroup(
        @SerializedName("date")
        val date: String?,
        @SerializedName("records")
        val records: List<Record>?
    )

    /**
     * Each Record has its own date next to the group's date, and flowId is read as a string, not a
     * number.
     */
    class Record(
        @SerializedName("flowId")
        val flowId: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("event")
        val event: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("postBalance")
        val postBalance: String?,
        @SerializedName("product")
        val product: String?
    )

    /**
     * Several JSON keys, such as balancefortrading, are all lowercase, while the properties are
     * camelCase. The annotations bridge the two, so renaming a property leaves the wire format
     * unchanged.
     */
    class CashBalance(
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("balance")
        val balance: String?,
        @SerializedName("balanceforunsettlement")
        val balanceForUnsettlement: String?,
        @SerializedName("balancefortrading")
        val balanceForTrading: String?,
        @SerializedName("balanceforwithdrawal")
        val balanceForWithdrawal: String?,
        @SerializedName("billBalance")
        val billBalance: String?,
        @SerializedName("creditLine")
        val creditLine: String?,
        @SerializedName("enableBalance")
        val enableBalance: String?,
        @SerializedName("fetchBalance")
        val fetchBalance: String?,
        @SerializedName("frozenBalance")
        val frozenBalance: String?,
        @SerializedName("maxExposure")
        val maxExposure: String?,
        @SerializedName("tradeDayBalance")
        val tradeDayBalance: String?,
        @SerializedName("uncomeBalance")
        val uncomeBalance: String?,
    )
}
