package cn.belnorex.data.network.entity.fund.robo

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 调仓状态返回实体
 */
class PortfolioPurchaseStatusResponse : BaseResponse<PortfolioPurchaseStatusResponse.Data>() {
    /**
     * The JSON key pages maps to itemList.
     */
    data class Data(
        @SerializedName("pages")
        val itemList: List<PurchaseItem>?
    )

    /**
     * One purchase record. amount and createtimestamp stay raw strings, and nothing here parses
     * them into numbers or times.
     */
    data class PurchaseItem(
        @SerializedName("id")
        val id: Int?,

        @SerializedName("modelid")
        val modelId: Int?,

        @SerializedName("status")
        val status: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("amount")
        val amount: String?,

        @SerializedName("currency")
        val currency: String?,

        @SerializedName("createtimestamp")
        val timestamp: String?
    )
}
