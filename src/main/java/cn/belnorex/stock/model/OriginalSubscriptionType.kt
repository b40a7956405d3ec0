package cn.belnorex.stock.model

/**
 * Kinds of subscription: regular, cash and margin, as noted on each constant.
 */
enum class OriginalSubscriptionType {
    NEW,    // 普通申购
    CASH,   // 现金认购
    MARGIN  // 融资申购

}
