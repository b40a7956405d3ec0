/*
 * Gson model for market data split into equity and fixed income, each with a name and a nullable
 * Float performance; @Keep stops shrinking from stripping these reflection-parsed classes.
 */
package cn.belnorex.data.network.entity.fund

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 *
 * 宏观数据
 */
@Keep
data class ExternalMarketMood(
    @SerializedName("description") val description: String?,
    @SerializedName("data") val data: Data?
) {
    @Keep
    data class Data(
        @SerializedName("equity") val equity: AssetClass?,
        @SerializedName("fixed_income") val fixedIncome: AssetClass?,
    )

    @Keep
    data class AssetClass(
        @SerializedName("name") val name: String?,
        @SerializedName("performance_value") val performance: Float?,
    )

}
