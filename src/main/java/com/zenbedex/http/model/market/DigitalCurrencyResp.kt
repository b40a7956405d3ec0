/*
 * Models a market response that Gson decodes from JSON: coin names and labels, a candlestick unit
 * with its series of candles, and one main quote plus a list of further quotes per exchange.
 */
package com.zenbedex.http.model.market

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The serialized names map the JSON keys onto these fields. Gson sets fields without calling this
 * constructor, so a key missing from the JSON leaves its property null despite the non-null type.
 */
data class DigitalCurrencyResp(

    @SerializedName("coins_type")
    val coinList: List<String>,

    @SerializedName("labels")
    val labelList: List<String>,

    @SerializedName("klinetype")
    val kLineUnit: String,

    @SerializedName("kline")
    val kLineList: List<DigitalCurrencyKLineData>,

    @SerializedName("main")
    val mainItem: Item,

    @SerializedName("list")
    val itemList: List<Item>,

) : Serializable {

	/**
	 * Every quote field stays a String, prices and timestamp included, so callers must parse the
	 * numbers themselves. As a data class it compares and copies by value, unlike the candlestick
	 * class.
	 */
	data class Item(


    @SerializedName("where")
    val exchange: String,

    @SerializedName("last")
    val lastPrice: String,

    @SerializedName("lasttype")
    val lastPriceType: String,

    @SerializedName("last2")
    val lastPrice2: String,

    @SerializedName("last2type")
    val lastPriceType2: String,

    val open: String,

    val close: String,

    val high: String,

    val low: String,

    @SerializedName("netchg")
    val changeValue: String,

    @SerializedName("chgpct")
    val changeRatio: String,

    @SerializedName("vol")
    val volume: String,

    val amount: String,

    @SerializedName("datetime")
    val dateTime: String,

    @SerializedName("ts")
    val timeStamp: String,

    val bid: String,

    val ask: String

) : Serializable

}
