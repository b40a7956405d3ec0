/*
 * Plain id and busType pair that is not a BizParams subtype.
 */
package cn.belnorex.data.network.zeropocket.request

data class CustEventClickRequest(
        val id: String,
        val busType: String
)
