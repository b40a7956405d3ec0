/*
 * Models a versioned table of string rows grouped under numbered JSON keys; updateTime is its only
 * reassignable field.
 */
package cn.belnorex.data.network.zeropocket.response.trade

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The capitalised "SpreadData" key needs SerializedName; version and updateTime map by their own
 * names.
 */
data class SpreadTableResp(
    val version: String,
    @SerializedName("SpreadData")
    val spreadData: SpreadData,
    var updateTime: Long
) {
    /**
     * Keys "01" and "03" to "06" fill partA to partE, with no "02" key; each row is a string list.
     */
    data class SpreadData(
        @SerializedName("01")
        val partA: ArrayList<ArrayList<String>>,
        @SerializedName("03")
        val partB: ArrayList<ArrayList<String>>,
        @SerializedName("04")
        val partC: ArrayList<ArrayList<String>>,
        @SerializedName("05")
        val partD: ArrayList<ArrayList<String>>,
        @SerializedName("06")
        val partE: ArrayList<ArrayList<String>>
    )
}
