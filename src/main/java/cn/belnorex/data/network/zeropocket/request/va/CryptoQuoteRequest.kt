/*
 * Holds an asset id and a requested fields string, and inherits from BizParams.
 */
package cn.belnorex.data.network.zeropocket.request.va

import cn.belnorex.data.network.zeropocket.request.BizParams

class CryptoQuoteRequest(
    val assetId: String,
    val fields: String,
) : BizParams()
