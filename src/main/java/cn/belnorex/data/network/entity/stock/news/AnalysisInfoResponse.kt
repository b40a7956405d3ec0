/*
 * Models the analysis payload for a stock: one Data object combines rating statistics, rating
 * history, agency rating changes, broker net inflow and outflow, and broker holding ratios. Nested
 * types are plain value holders filled by Gson through SerializedName keys. BrokerNetData.Data is
 * reused from its own response type, so both endpoints share one shape, and AgencyRatingItem is
 * reused by AgencyRatingResponse.
 */
package cn.belnorex.data.network.entity.stock.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class AnalysisInfoResponse : BaseResponse<AnalysisInfoResponse.Data>() {

    /**
     * Only the first three fields are nullable; brokerNetData and brokerRatioData are declared
     * non-null, so code reading them treats them as always present.
     */
    class Data(
        @SerializedName("rating_stats")
        val ratingStats: RatingStats?,
        @SerializedName("his_rating")
        val historyRatingList: List<RatingItem>?,
        @SerializedName("agency_rate_change")
        val agencyRatingList: List<AgencyRatingItem>?,
        @SerializedName("brk_net_int_out")
        val brokerNetData: BrokerNetData.Data,
        @SerializedName("bro_hold_ratio")
        val brokerRatioData: BrokerRatioData
    )

    /**
     * One rating snapshot, with per-level counts in ratingTab plus count, average and month, all
     * as strings; the same type serves as a history entry and as RatingStats.rating.
     */
    class RatingItem(
        val ratingTab: RatingTab,
        val count: String,
        @SerializedName("avg")
        val average: String,
        @SerializedName("mon")
        val month: String
    )

    /**
     * JSON keys 1 to 5 map to the five rating levels in the order listed, from sell to buy.
     */
    class RatingTab(
        /**
         * 卖出
         */
        @SerializedName("1")
        val sale: String,
        /**
         * 减持
         */
        @SerializedName("2")
        val reduceHolding: String,
        /**
         * 中性
         */
        @SerializedName("3")
        val neutral: String,
        /**
         * 增持
         */
        @SerializedName("4")
        val increaseHolding: String,
        /**
         * 买进
         */
        @SerializedName("5")
        val buy: String
    )

    class RatingStats(
        val rating: RatingItem,
        val price: Price
    )

    /**
     * Target-price summary with max, min, current, average and count kept as strings.
     */
    class Price(
        val max: String,
        val min: String,
        @SerializedName("cur")
        val current: String,
        @SerializedName("avg")
        val average: String,
        val count: String
    )

    /**
     * Pairs the last and current rating of one organization; ratingChange and priceChange carry
     * the change text as sent.
     */
    class AgencyRatingItem(
        val last: RatingDetailInfo,
        @SerializedName("cur")
        val current: RatingDetailInfo,
        /**
         * 评级时间
         */
        val date: String,
        /**
         * 机构名称
         */
        @SerializedName("orgName")
        val organizationName: String,
        /**
         * 机构简称
         */
        @SerializedName("orgCode")
        val organizationCode: String,
        /**
         * 机构评级变动
         */
        @SerializedName("chang_str")
        val ratingChange: String,
        @SerializedName("ct")
        val colorType: String,
        /**
         * 价格变动
         */
        @SerializedName("price_change")
        val priceChange: String
    )

    /**
     * Rating, date and price at one point, used for both the last and cur side of
     * AgencyRatingItem.
     */
    class RatingDetailInfo(
        @SerializedName("rating")
        val rating: String,
        val date: String,
        @SerializedName("price")
        val price: String
    )

    /**
     * list holds per-broker ratios; total gives the ratio, broker count and update time for the
     * whole set.
     */
    class BrokerRatioData(
        val list: List<BrokerRatioItem>,
        val total: BrokerRatioTotalData
    )

    class BrokerRatioItem(
        val ratio: String,
        @SerializedName("brkID")
        val brokerId: String,
        @SerializedName("brkName")
        val brokerName: String,
        val recentHoldingChange: String
    )

    class BrokerRatioTotalData(val ratio: String,
        @SerializedName("brkNum") val brokerNumber: String,
        @SerializedName("updTime") val updateTime: String)
}
