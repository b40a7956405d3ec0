/*
 * Models the CMS payload for the fund page, carried as the type argument of BaseResponse. It has
 * three sections: banners, navigation entries and fund managers. Gson fills each section from its
 * JSON key through SerializedName. Every field is nullable, so a missing key leaves null and
 * callers must check before use.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundCmsDataResponse : BaseResponse<FundCmsDataResponse.Data>() {

    /**
     * Each section may be absent on its own. A payload without "navigation" gives navigation =
     * null while banners and fundManagers still parse.
     */
    class Data(
        @SerializedName("banners")
        val banner: ExternalFundBanner?,
        @SerializedName("navigation")
        val navigation: ExternalNavigation?,
        @SerializedName("fundManagers")
        val fundManager: ExternalFundManager?
    )

    /**
     * Each section puts its items under a JSON "list" key rather than sending a bare array, so
     * callers read banner?.bannerList.
     */
    class ExternalFundBanner(
        @SerializedName("list")
        val bannerList: List<ExternalBannerItem>?
    )

    class ExternalNavigation(
        @SerializedName("list")
        val navList: List<NavigationItem>?
    )

    class ExternalFundManager(
        @SerializedName("list")
        val fundManagerList: List<ExternalFundItemManagerResponse>?
    )


    /**
     * CMS 基金经理信息
     */
    class ExternalFundItemManagerResponse(
        @SerializedName("managerId")
        val managerId: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("imgUrl")
        val imageUrl: String?,
    )

    /**
     * CMS 基金 banner 信息
     */
    class ExternalBannerItem(
        @SerializedName("imgUrl")
        val imageUrl: String?,
        @SerializedName("clickTarget")
        val jumpUrl: String?,

        @SerializedName("linkId")
        val linkId: String?,
        @SerializedName("secId")
        val secId: String?
    )

    //基金模块服务+模块信息
    class NavigationItem(
        @SerializedName("name")
        val name: String?,
        @SerializedName("clickTarget")
        val clickTarget: String?,
        @SerializedName("imgUrl")
        val imageUrl: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("needLogin")
        private val needLoginValue: Int?,
        @SerializedName("bubble")
        val tag: String?
    ) {
        // True only when the JSON needLogin is exactly 1. A null value, 0 or 2 all give false.
        val needLogin: Boolean
            get() = (needLoginValue != null) && needLoginValue == 1
    }
}
