/*
 * Carries one fund's summary fields. Every field is nullable, so readers must handle missing
 * values.
 */
package app.asset.model

class FundSummary(
    val name: String?,
    val currency: String?,
    val riskLevel: Int?,
    val assetClass: String?,
    val oneYearReturn: String?,
    val tags: List<Any>?,
    val fundSize: String?,
    val fundSizeCurrency: String?,
    val promotionText: String?,
    val productId: Int?
)
