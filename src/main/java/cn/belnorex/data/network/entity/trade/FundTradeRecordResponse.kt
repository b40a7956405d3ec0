/*
 * Describes the parsed reply to a trade record lookup. Data holds start and total as strings, plus
 * a list of FundTradeRecord entries read from the pages key. Each record has public getters and
 * private setters, so code outside the class cannot change a field after Gson fills it by
 * reflection. The regular flag is private and is read only through hasRegularFlag.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundTradeRecordResponse : BaseResponse<FundTradeRecordResponse.Data>() {

    class Data(
        val start: String?,
        val total: String?,
        @SerializedName("pages") val recordList: List<FundTradeRecord>?
    )

    class FundTradeRecord {

        /**
         * Every date field is a raw string taken from the lowercase key; no date parsing or format
         * check happens here.
         */
        @SerializedName("createddate")
        var createdDate: String? = null
            private set

        @SerializedName("authoriseddate")
        var authorisedDate: String? = null
            private set

        @SerializedName("tradeamout")
        var tradeAmount: String? = null
            private set

        @SerializedName("completeddate")
        var completedDate: String? = null
            private set

        @SerializedName("cancelleddate")
        var cancelledDate: String? = null
            private set

        @SerializedName("settleddate")
        var settledDate: String? = null
            private set

        @SerializedName("pooleddate")
        var pooledDate: String? = null
            private set

        @SerializedName("faileddate")
        var failedDate: String? = null
            private set

        /**
         * Fields without SerializedName, such as hid, id, status, quantity and sedol, rely on
         * their Kotlin names matching the JSON keys exactly.
         */
        var hid: String? = null
            private set

        var id: String? = null
            private set

        var status: String? = null
            private set

        var quantity: String? = null
            private set

        @SerializedName("bytype")
        var byType: String? = null
            private set

        var sedol: String? = null
            private set

        var amount: String? = null
            private set

        var type: String? = null
            private set

        var isin: String? = null
            private set

        @SerializedName("productcode")
        var productCode: String? = null
            private set

        var name: String? = null
            private set

        var currency: String? = null
            private set

        @SerializedName("productid")
        var productId: String? = null
            private set

        /**
         * This is a nullable Int, so an absent key stays null instead of becoming 0.
         */
        @SerializedName("regularflag")
        private var regularFlag: Int? = null

        /**
         * Returns true only when the flag is exactly 1. Null, 0 or any other number gives false.
         */
        fun hasRegularFlag(): Boolean {
            return regularFlag != null && regularFlag == 1
        }
    }
}
