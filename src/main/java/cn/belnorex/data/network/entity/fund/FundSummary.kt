/*
 * Holds one fund's summary fields as Gson reads them; the class is open so subclasses can add
 * fields, and it is marked JsonSerializable. Setters are private, so the values can only be read
 * after parsing. name, type, currency and isin use their property names as JSON keys, and the
 * other fields use the SerializedName keys shown.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.commonentity.JsonSerializable
import com.google.gson.annotations.SerializedName

open class FundSummary : JsonSerializable {

    var name: String? = null
        private set

    var type: String? = null
        private set

    var currency: String? = null
        private set

    var isin: String? = null
        private set

    @SerializedName("tags")
    var fundTags: List<ExternalContentTag>? = null
        private set

    @SerializedName("assetclass")
    var assetClass: String? = null
        private set

    @SerializedName("reoriskscore")
    var reoRiskScore: String? = null
        private set

    @SerializedName("reoassetclass")
    var reoAssetClass: String? = null
        private set

    @SerializedName("reosubassetclass")
    var reoSubAssetClass: String? = null
        private set

    @SerializedName("_1yr")
    var oneYearReturn: String? = null
        private set

    @SerializedName("productid")
    var productId: String? = null
        private set
}
