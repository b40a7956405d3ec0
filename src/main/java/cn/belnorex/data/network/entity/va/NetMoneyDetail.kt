/*
 * Holds inflow, outflow and net money flow, with price, for a date.
 */
package cn.belnorex.data.network.entity.va

data class NetMoneyDetail(
    //净流入量
    val netInMoneyFlow: String? = null,
    val netOutMoneyFlow: String? = null,
    val netMoneyFlow: String? = null,
    val price: String? = null,
    val date: String? = null
)
