/*
 * Describes the navigation-entrance response: a Data payload holding a list of entries and a
 * release time, where each entry carries a name, a link, an icon link, an identifier and an update
 * time read by Gson.
 */
package cn.belnorex.data.network.entity.cms

import androidx.annotation.DrawableRes
import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 描述：行情分析 继续宫格
 */
class MarketNavigationEntranceResponse : BaseResponse<MarketNavigationEntranceResponse.Data>() {

    /**
     * The property releaseTime is read from the JSON key pushTime, so renaming the property does
     * not change parsing.
     */
    class Data(
            @SerializedName("entrances")
            val entrances: List<EntrancesData>?,

            @SerializedName("pushTime")
            val releaseTime: String?)

    class EntrancesData(
            @SerializedName("entryName")
            val entryName: String?,

            @SerializedName("entryUrl")
            val entryUrl: String?,

            @SerializedName("entryIcon")
            val entryIcon: String?, //图标下载图片链接

            @SerializedName("identifyId")
            val identifyId: String?, //标识ID

            @SerializedName("updateTime")
            val updateTime: String?) {
        //本地图标
        @DrawableRes
        var entryIconNew: Int = -1

    }


}
