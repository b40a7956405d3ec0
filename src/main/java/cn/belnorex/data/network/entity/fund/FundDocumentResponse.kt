/*
 * Reads a fund's document list as the payload of BaseResponse. Each entry holds a URL, a name, a
 * language, an effective date and a numeric URL type.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundDocumentResponse : BaseResponse<FundDocumentResponse.Data>() {
    class Data(
            @SerializedName("documents")
            val documents: List<DocumentItem>?
    )

    /**
     * The urlType field is an Int code whose values are not defined in this class.
     */
    class DocumentItem(
            @SerializedName("urltype")
            val urlType: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("language")
            val language: String?,
            @SerializedName("effectivedate")
            val effectiveDate: String?,
            @SerializedName("url")
            val url: String?
    )


}
