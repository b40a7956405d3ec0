/*
 * Carries one listed security's market and issue figures, such as price, issue price and listing
 * date. All 23 fields are required and non-null. Every field except the Boolean isDelay keeps its
 * value as a String, so numbers must be parsed before any arithmetic.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

data class AlreadyListingItem(
    val assetId: String,
    val changePct: String,
    val codesRate: String,
    val confidentialChange: String,
    val confidentialChangePct: String,
    val firstChangePct: String,
    val industry: String,
    val isDelay: Boolean,
    val issuePe: String,
    val issuePrice: String,
    val listingDate: String,
    val pe: String,
    val price: String,
    val raiseCapital: String,
    val secType: String,
    val stkName: String,
    val stkSubType: String,
    val stkType: String,
    val totalChangePct: String,
    val totalVal: String,
    val turnOver: String,
    val unit: String,
    val volume: String
)
