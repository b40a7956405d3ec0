/*
 * Groups integer custom type codes into entrance kinds; the contains operator lets callers test a
 * code with code in Kind.
 */
package cn.belnorex.stock.handler

enum class QuoteCustomType(val customTypes: Array<Int>) {
    Other(arrayOf(0)),
    ToOpenAccount(arrayOf(1)),
    ManualClaim(arrayOf(2, 6)),
    AutoClaim(arrayOf(3, 7)),
    ToDeposit(arrayOf(4, 8)),
    BuyNow(arrayOf(5, 9));

    companion object {
        operator fun QuoteCustomType.contains(customType: Int?): Boolean {
            return customType in customTypes
        }
    }
}
