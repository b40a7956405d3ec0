package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * The server config: its data holds the stock, fund and common sections.
 */
class ServerConfigResponse(
    @SerializedName("data")
    val data: Data?
) {
    class Data(
        @SerializedName("stock")
        val stockConfigData: StockConfigData?,
        @SerializedName("fund")
        val fundConfigData: FundConfigData?,
        @SerializedName("common")
        val commonConfigData: CommonConfigData?
    )
}
