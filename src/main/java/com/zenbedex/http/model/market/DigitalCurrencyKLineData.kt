/*
 * Holds one candlestick that Gson decodes from JSON: volume, high, low, open and close as numbers,
 * plus a date-time text and a numeric timestamp.
 */
package com.zenbedex.http.model.market

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DigitalCurrencyKLineData(

    @SerializedName("vol")
    val volume: Double,

    val high: Double,

    val low: Double,

    val open: Double,

    val close: Double,

    @SerializedName("datetime")

    val dateTime: String,

    @SerializedName("ts")

    val timeStamp: Long,
) : Serializable
