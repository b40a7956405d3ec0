/*
 * Reads the error_times key into errorPwdTimes as a nullable string, not a number.
 */
package cn.belnorex.data.network.entity.errordata

import com.google.gson.annotations.SerializedName

class TradePwdErrorPwdData(
    @SerializedName("error_times")
    val errorPwdTimes: String?
)
