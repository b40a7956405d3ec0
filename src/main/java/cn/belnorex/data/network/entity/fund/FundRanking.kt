/*
 * Gson fills this fund ranking tree by reflection. A titled FundRanking holds Data, which splits
 * into four PeriodRanking slots, and each slot has its own description and list of Fund rows with
 * per-period return strings and asset classes. Every setter is private, so other code can only
 * read what was parsed.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

class FundRanking {

    /**
     * Gson fills title from the JSON key "description", the same key that PeriodRanking uses for
     * period.
     */
    @SerializedName("description")
    var title: String? = null
        private set

    /**
     * This property has no SerializedName, so Gson fills it from the JSON key "data".
     */
    var data: Data? = null
        private set

    class Data {
        @SerializedName("_1mranking")
        var ranking1m: PeriodRanking? = null
            private set

        @SerializedName("_3mranking")
        var ranking3m: PeriodRanking? = null
            private set

        @SerializedName("_6mranking")
        var ranking6m: PeriodRanking? = null
            private set

        @SerializedName("_1yrranking")
        var ranking1y: PeriodRanking? = null
            private set
    }

    class PeriodRanking {
        @SerializedName("description")
        var period: String? = null
            private set

        @SerializedName("pages")
        var fundList: List<Fund>? = null
            private set
    }

    class Fund {
        @SerializedName("productid")
        var productId: String? = null
            private set

        @SerializedName("name")
        var productName: String? = null
            private set

        @SerializedName("_1mr")
        var product1mrReturn: String? = null
            private set

        @SerializedName("_3mr")
        var product3mrReturn: String? = null
            private set

        @SerializedName("_6mr")
        var product6mrReturn: String? = null
            private set

        @SerializedName("_1yr")
        var product1yrReturn: String? = null
            private set

        @SerializedName("reoassetclass")
        var reoAssetClass: String? = null
            private set

        @SerializedName("reosubassetclass")
        var reoSubAssetClass: String? = null
            private set
    }
}
