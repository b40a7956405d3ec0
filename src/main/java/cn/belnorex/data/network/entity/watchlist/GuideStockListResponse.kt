/*
 * Parses the guide stock list, whose data groups rows by market key: hk, us and hs each map to
 * their own list.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 引导股票列表数据
 */
class GuideStockListResponse : BaseResponse<GuideStockListResponse.Data>() {

    class Data(
        @SerializedName("hk")
        val hkList: List<ListItem>?,
        @SerializedName("us")
        val usList: List<ListItem>?,
        @SerializedName("hs")
        val hsList: List<ListItem>?,
    )

    /**
     * This row shape matches FirstIntroListResponse.Data key for key, but the two are separate
     * classes, so a key change must be made in both.
     */
    class ListItem(
        @SerializedName("0")
        val stockCode: String?,
        @SerializedName("7")
        val changeRate: String?,
        @SerializedName("100")
        val marketCode: String?,
        @SerializedName("101")
        val chineseName: String?,
        @SerializedName("102")
        val englishName: String?,
        @SerializedName("109")
        val stockType: String?,
        @SerializedName("ct")
        val colorType: String?,
        @SerializedName("order_str")
        val desc: String?,
        @SerializedName("delay")
        val delay: String?,
    )
}
