/*
 * Holds query fields for a trade BS point lookup by account, asset, date range and ktype.
 */
package cn.belnorex.data.network.zeropocket.request.trade

/**
 * Only fundAccType is required, and all other fields may be null.
 */
class TradeBSPointInfoRequest(
    val capitalAccount: String? ,
    val assetId: String? ,
    val startDate: String? ,
    val endDate: String? ,
    val ktype: String? ,
    //资金账户类型，0核心、2两融
    val fundAccType: String ,
    )
