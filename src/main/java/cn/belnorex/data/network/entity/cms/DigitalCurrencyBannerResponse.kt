/*
 * Gson payload holding a list of banner items. Item's iconUrl is read from the JSON key
 * thumbnailUrl, and its other fields use their own property names as keys.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class DigitalCurrencyBannerResponse: BaseResponse<DigitalCurrencyBannerResponse.Data>() {

    class Data(val items: List<Item>?)

    class Item (
        val id: Int?,
        val title: String?,
        val subtitle: String?,
        @SerializedName("thumbnailUrl")
        val iconUrl: String?,
        val contentUrl: String?
    )
}
