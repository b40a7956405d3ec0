/*
 * Describes one model card as Gson reads it: its identity, an Int risk score, currency, return
 * text, a dated point series read from the "drs" key into dailyReturn, and start and end dates
 * kept as raw strings. A non-numeric "riskscore" fails the parse.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

class FundModelCardItemResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("riskscore")
    val riskScore: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("samplename")
    val sampleName: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("returnsinceinception")
    val returnSinceInception: String?,
    @SerializedName("returndescription")
    val returnDescription: String?,
    @SerializedName("drs")
    val dailyReturn: List<FundDateAndValueResponse>?,
    @SerializedName("modeldescription")
    val modelDescription: String?,
    @SerializedName("startdate")
    val startDate: String?,
    @SerializedName("enddate")
    val endDate: String?
)
