/*
 * Models the digital-currency quote response: Data lists coin types and labels, a K-line unit with
 * its DigitalCurrencyKLineData candles, one main Item and further Items. Every numeric value
 * arrives as a String, so callers must parse prices, volumes and timestamps themselves.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 描述 : 数字货币返回数据
 */
class DigitalCurrencyResponse : BaseResponse<DigitalCurrencyResponse.Data>() {
    /**
     * Gson fills these by JSON key, so coins_type, labels, klinetype, kline, main and list must
     * match the server exactly; any missing key leaves its field null.
     */
    class Data(
            @SerializedName("coins_type")
            val coinList: List<String>?,
            @SerializedName("labels")
            val labelList: List<String>?,
            @SerializedName("klinetype")
            val kLineUnit: String?,
            @SerializedName("kline")
            val kLineList: List<DigitalCurrencyKLineData>?,
            @SerializedName("main")
            val mainItem: Item?,
            @SerializedName("list")
            val itemList: List<Item>?
    )

    /**
     * Properties without SerializedName, such as open, high, bid and ask, are matched by their own
     * names; the rest are renamed, for example where becomes exchange and chgpct becomes
     * changeRatio.
     */
    class Item(
            @SerializedName("where")
            val exchange: String?,
            @SerializedName("last")
            val lastPrice: String?,
            @SerializedName("lasttype")
            val lastPriceType: String?,
            @SerializedName("last2")
            val lastPrice2: String?,
            @SerializedName("last2type")
            val lastPriceType2: String?,
            val open: String?,
            val close: String?,
            val high: String?,
            val low: String?,
            @SerializedName("netchg")
            val changeValue: String?,
            @SerializedName("chgpct")
            val changeRatio: String?,
            @SerializedName("vol")
            val volume: String?,
            val amount: String?,
            @SerializedName("datetime")
            val dateTime: String?,
            @SerializedName("ts")
            val timeStamp: String?,
            val bid: String?,
            val ask: String?

    )

    /**
     * k线数据
     */
    class DigitalCurrencyKLineData(
            @SerializedName("vol")
            val volume: String?,
            val high: String?,
            val low: String?,
            val open: String?,
            val close: String?,
            @SerializedName("datetime")
            val dateTime: String?,
            @SerializedName("ts")
            val timeStamp: String?)
}
