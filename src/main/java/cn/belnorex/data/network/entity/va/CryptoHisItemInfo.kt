/*
 * Pairs a period name with its change value, both mutable nullable strings.
 */
package cn.belnorex.data.network.entity.va

data class CryptoHisItemInfo(
    var pctName: String? = null,
    var chPct: String? = null,
)
