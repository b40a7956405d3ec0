/*
 * Gson model of the fund tab's content data, with banners and navigation as typed lists. Every
 * field is nullable, so a missing key leaves that field null instead of failing the parse.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Fund Tab -> Cms Data
 */
class FundTabCmsDataResponse : BaseResponse<FundTabCmsDataResponse.Data>() {
    /**
     * Dynamic entries stay as untyped JsonObjects, so whoever consumes them reads their keys; the
     * list and each entry may be null.
     */
    class Data(
        @SerializedName("banners") val banners: BannerResponse?,
        @SerializedName("navigation") val navigation: NavigationResponse?,
        @SerializedName("dynamic") val dynamic: List<JsonObject?>?
    )
    class BannerResponse(
        @SerializedName("list") val list: List<BannerItemResponse?>?
    )

    class BannerItemResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("summary") val summary: String?,
        @SerializedName("clickTarget") val clickTarget: String?,
        @SerializedName("imgUrl") val imgUrl: String?,
        @SerializedName("needLogin") val needLogin: Boolean?
    )

    class NavigationResponse(
        @SerializedName("list") val list: List<NavigationItemResponse?>?
    )

    class NavigationItemResponse(
        @SerializedName("name") val name: String?,
        @SerializedName("imgUrl") val imgUrl: String?,
        @SerializedName("clickTarget") val clickTarget: String?,
        @SerializedName("bubble") val bubble: String?,
        @SerializedName("needLogin") private val needLoginFlag: Int?
    ) {
        /**
         * True only when the flag is exactly 1, so null, 0 or 2 all give false. Banner items
         * instead carry needLogin as a JSON boolean.
         */
        val needLogin: Boolean
            get() = needLoginFlag != null && needLoginFlag == 1
    }
}
