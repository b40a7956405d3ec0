/*
 * Reads the asset classes as the payload of BaseResponse, each with an id, name and rank. Data
 * classes compare by value.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundAssetClassesResponse : BaseResponse<FundAssetClassesResponse.Data>() {
    /**
     * The count field is read separately and is not derived from the size of assetClasses.
     */
    data class Data(
        @SerializedName("count")
        val count: Int?,
        @SerializedName("assetclasses")
        val assetClasses: List<AssetClass>?
    ) {
        data class AssetClass(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("rank")
            val rank: Int?
        )
    }
}
