/*
 * An immutable data class holding one item from the ipo response package. Its twenty fields are
 * all Strings except todayIsCf, which is a Boolean, so prices, dates and share counts arrive as
 * text that callers must convert themselves.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

/**
 * Generated equality spans all twenty fields, including both secType and secsType, which are kept
 * as separate values.
 */
data class WaitListingItem(val assetId: String,
                           val cfDate: String,
                           val confidentialChange: String,
                           val confidentialChangePct: String,
                           val confidentialPrice: String,
                           val endDate: String,
                           val entranceMin: String,
                           val listingDate: String,
                           val priceCeiling: String,
                           val priceFloor: String,
                           val secType: String,
                           val secsType: String,
                           val shares: String,
                           val stkName: String,
                           val stkSubType: String,
                           val stkType: String,
                           val subscribed: String,
                           val todayIsCf: Boolean,
                           val resultDate: String,
                           val codesRate: String)
