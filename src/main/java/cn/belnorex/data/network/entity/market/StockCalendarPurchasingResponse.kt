/*
 * Gson model for the stock calendar's purchasable list. The envelope data is an Item holding an
 * optional list of Data rows and a total count. Each row keys most fields by numeric codes, such
 * as "0" for the code, "101"/"102"/"134" for the three short names and "212" for the purchase
 * deadline. It decodes status into IpoStatusResponse and financing_amount into
 * FinancingAmountItemResponse from the stock package. All properties are nullable, so absent keys
 * leave nulls that callers have to guard against.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.stock.FinancingAmountItemResponse
import cn.belnorex.data.network.entity.stock.IpoStatusResponse

import com.google.gson.annotations.SerializedName

/**
 * 股票日历可申
 */
class StockCalendarPurchasingResponse : BaseResponse<StockCalendarPurchasingResponse.Item>() {

    /**
     * total arrives as a String, so it must be parsed before it can be compared with the number of
     * rows loaded through start and num, and a null or non-numeric value has to be handled there.
     */
    class Item(
        @SerializedName("data") val data: List<Data>?,
        @SerializedName("total") val total: String?,
    )

    /**
     * This row mixes numeric keys with named ones. daylimit and daylimit_data are separate keys,
     * both kept as plain strings, while status and financingAmount are nested objects rather than
     * strings.
     */
    class Data(

        /**
         * 股票代码
         */
        @SerializedName("0") val stockCode: String?,

        /**
         * 中文简称
         */
        @SerializedName("101") val chineseName: String?,

        /**
         * 英文简称
         */
        @SerializedName("102") val englishName: String?,

        /**
         * 繁体简称
         */
        @SerializedName("134") val traditionalName: String?,

        /**
         * 股票类型
         */
        @SerializedName("109") val stockType: String?,

        /**
         * 市场代码
         */
        @SerializedName("100") val marketCode: String?,

        /**
         * 入场费
         */
        @SerializedName("214") val admissionFee: String?,

        @SerializedName("217") val scopeSale: String?,

        /**
         * 利率(%)
         */
        @SerializedName("277") val financingRate: String?,

        @SerializedName("780") val borrowingRatio: String?,

        /**
         * 申购截止
         */
        @SerializedName("212") val purchaseDeadline: String?,

        /**
         * 可融资
         */
        @SerializedName("203") val marginFlag: String?,

        /**
         * 每日申购限额
         */
        @SerializedName("daylimit") val dayLimit: String?,

        /**
         * 股票状态
         */
        @SerializedName("status") val status: IpoStatusResponse?,

        @SerializedName("daylimit_data")
        val dayLimitData: String?,

        /**
         * 融资金额
         */
        @SerializedName("financing_amount")
        val financingAmount: FinancingAmountItemResponse?,

    )
}
