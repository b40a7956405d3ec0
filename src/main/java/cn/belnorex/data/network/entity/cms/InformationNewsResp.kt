/*
 * Gson payload for a news feed: an items list, a stockmove list and a single calendar entry, all
 * typed as InformationNewsItemResp. Each item holds display text, addresses and flags. Every field
 * is nullable, so absent keys give null rather than defaults.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class InformationNewsResp: BaseResponse<InformationNewsResp.Data>() {

    /**
     * calendar is one object, not a list, so it stays null when the key is missing rather than
     * becoming an empty list.
     */
    class Data(
        @SerializedName("items")
        val items: List<InformationNewsItemResp>?,
        @SerializedName("stockmove")
        val stockMoveItems: List<InformationNewsItemResp>?,
        @SerializedName("calendar")
        val calendar: InformationNewsItemResp?,
    )

    /**
     * Times arrive as strings, in updateTime and timeStamp. Flags mix types: isTop is a Boolean,
     * while newFlag and cardsCount are Int. Renaming a property is safe only while its
     * SerializedName key stays the same.
     */
    class InformationNewsItemResp (
        @SerializedName("id")
        val id: String?,
        @SerializedName("contentUrl")
        val contentUrl: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String?,
        @SerializedName("shareImage")
        val shareImage: String?,
        @SerializedName("author")
        val author: String?,
        @SerializedName("updateTime")
        val updateTime: String?,
        @SerializedName("updateFlag")
        val updateFlag: String?,
        @SerializedName("isTop")
        val isTop: Boolean?,
        @SerializedName("subType")
        val subType: String?,
        @SerializedName("goodTo")
        val goodTo: String?,
        @SerializedName("badTo")
        val badTo: String?,
        @SerializedName("stock")
        val stockInfo: NewsStockInfoResp?,
        @SerializedName("newFlag")
        val newFlag: Int?,
        @SerializedName("cardsCount")
        val cardCount: Int?,
        @SerializedName("releaseType")
        val releaseType: String?,
        @SerializedName("timeStamp")
        val timeStamp: String?,

        @SerializedName("stock_info")
        val newsExtraStockList: List<NewsExtraStockResp>?
    )

    /**
     * Fills an item's stockInfo from the JSON key stock. The separate stock_info key fills
     * newsExtraStockList instead. changeRatio is the only Double in this file.
     */
    class NewsStockInfoResp(
        @SerializedName("symbol")
        val symbol: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("changeRatio")
        val changeRatio: Double?
    )
}
