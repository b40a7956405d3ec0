/*
 * One entry of MarginHis, holding actual and predicted values, rate, latedmargin and creation
 * time, all as strings.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

data class MargininfoX(
    val actualValue: String,
    val createTime: String,
    val latedmargin: String,
    val predValue: String,
    val rate: String
)
