/*
 * Gson model holding two SpotlightFundItem lists read from the "equity" and "fixedincome" keys;
 * either list may be null.
 */
package cn.belnorex.data.network.entity.fund

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 *
 * 重点关注基金
 */
@Keep
data class FocusedFunds(
    @SerializedName("data") val data: Data?
) {

    @Keep
    data class Data(
        @SerializedName("equity") val equityList: List<SpotlightFundItem>?,
        @SerializedName("fixedincome") val fixedIncomeList: List<SpotlightFundItem>?,
    )
}
