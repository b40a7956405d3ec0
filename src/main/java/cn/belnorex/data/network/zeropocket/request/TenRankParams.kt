/*
 * TenRankRequest parameters: a required list of market strings, no default.
 */
package cn.belnorex.data.network.zeropocket.request

data class TenRankParams(
        val markets: List<String>
) : BizParams()
