/*
 * Gson maps the fund search reply onto these classes, with Data as the BaseResponse payload. Data
 * splits results by what matched: name, ISIN, investment strategy, holding name, or others. Each
 * group is a MatchedItem with its own counts, paging, filter values, fee groups and fund list.
 * Each FundItem holds per-fund details, the terms that matched, and its tags. Every field is
 * nullable with a null default, so an absent key gives null rather than an empty value.
 */
package cn.belnorex.data.network.entity.search

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundSearchResponse : BaseResponse<FundSearchResponse.Data>() {

    /**
     * Each of the five match groups is read from its own key, and a group missing from the reply
     * stays null.
     */
    class Data(
        @SerializedName("all_total_num_funds")
        val totalOfFunds: String? = null,
        @SerializedName("matched_name")
        val matchedName: MatchedItem? = null,
        @SerializedName("matched_isin")
        val matchedIsin: MatchedItem? = null,
        @SerializedName("matched_inv_strategy")
        val matchedStrategy: MatchedItem? = null,
        @SerializedName("matched_holding_name")
        val matchedHoldingName: MatchedItem? = null,
        @SerializedName("matched_others")
        val matchedOthers: MatchedItem? = null,
    )

    /**
     * The two fund counts arrive as strings, while page_num and page_count are typed Int. Gson
     * therefore needs numeric JSON values for those two.
     */
    class MatchedItem(
        @SerializedName("total_num_of_funds")
        val countOfTotalFunds: String? = null,
        @SerializedName("num_of_funds")
        val countOfPageFunds: String? = null,
        @SerializedName("page_num")
        val pageIndex: Int? = null,
        @SerializedName("page_count")
        val pageCount: Int? = null,
        @SerializedName("filters")
        val filters: Filter? = null,
        @SerializedName("fees")
        val fees: List<FeeItem>? = null,
        @SerializedName("funds")
        val funds: List<FundItem>? = null,
    )

    /**
     * Holds the values offered for each filter; the JSON key "regionFocus" fills region.
     */
    class Filter(
        @SerializedName("branding")
        val branding: List<String>? = null,
        @SerializedName("assetClass")
        val assetClass: List<String>? = null,
        @SerializedName("regionFocus")
        val region: List<String>? = null

    )

    /**
     * Groups funds by charge level. Each entry pairs one annual_charge string with the funds that
     * carry it, and each of those funds is given only by its ISIN and name.
     */
    class FeeItem(
        @SerializedName("annual_charge")
        val annualCharge: String? = null,
        @SerializedName("funds")
        val fundInFeeList: List<FundInFee>? = null,
    )

    /**
     * A slim fund reference used only inside fee groups.
     */
    class FundInFee(
        @SerializedName("isin")
        val isin: String? = null,
        @SerializedName("fund_name")
        val fundName: String? = null,
    )

    /**
     * Values that look numeric, such as rating, initialInvAmt and perf_1y, are all kept as
     * strings. The key "perf_1y" fills perfOneYear and "tags" fills fundTags.
     */
    class FundItem(
        @SerializedName("isin")
        val isin: String? = null,
        @SerializedName("productId")
        val productId: String? = null,
        @SerializedName("rating")
        val rating: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("branding")
        val branding: String? = null,
        @SerializedName("divType")
        val divType: String? = null,
        @SerializedName("broadCategory")
        val broadCategory: String? = null,
        @SerializedName("regionFocus")
        val regionFocus: String? = null,
        @SerializedName("assetClass")
        val assetClass: String? = null,
        @SerializedName("subAssetClass")
        val subAssetClass: String? = null,
        @SerializedName("initialInvAmt")
        val initialInvAmt: String? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("strategy")
        val strategy: String? = null,
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("perf_1y")
        val perfOneYear: String? = null,
        @SerializedName("matched_terms")
        val matchedTerm: MatchedTerm? = null,
        @SerializedName("matched_array")
        val matchedArray: List<String>? = null,
        @SerializedName("tags")
        val fundTags: List<FundTag>? = null,
    )

    /**
     * Read from "matched_terms" on a fund. The JSON key "fundName" fills name.
     */
    class MatchedTerm(
        @SerializedName("strategy")
        val strategy: String? = null,
        @SerializedName("fundName")
        val name: String? = null,
        @SerializedName("isin")
        val isin: String? = null,
    )

    /**
     * Pairs a tag's text with its tagId, both as strings.
     */
    class FundTag(
        @SerializedName("tag")
        val tag: String? = null,
        @SerializedName("tagId")
        val tagId: String? = null,

    )

}
