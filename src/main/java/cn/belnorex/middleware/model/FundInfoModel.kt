/*
 * Holds one fund's descriptive fields as strings, each defaulting to empty, plus a required style
 * resource used to colour the one-year performance value.
 */
package cn.belnorex.middleware.model

import androidx.annotation.StyleRes

/**
 * Only perfOneYearColorRes has no default, so every construction must supply it.
 */
data class FundInfoModel(
    val isin: String = "",
    val productId: String = "",
    val rating: String = "",
    val name: String = "",
    val engName: String = "",
    val traditionalName: String = "",
    val branding: String = "",
    val divType: String = "",
    val broadCategory: String = "",
    val regionFocus: String = "",
    val assetClass: String = "",
    val subAssetClass: String = "",
    val initialInvAmt: String = "",
    val strategy: String = "",
    val category: String = "",
    val currency: String = "",
    val perfOneYear: String = "",
    val perfOneYearFormatted: String = "",
    @StyleRes val perfOneYearColorRes: Int
)
