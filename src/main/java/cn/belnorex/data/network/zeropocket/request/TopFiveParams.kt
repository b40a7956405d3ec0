/*
 * TopFiveRequest parameters: one required rankType, serialized under its Kotlin field name.
 */
package cn.belnorex.data.network.zeropocket.request

data class TopFiveParams(
        val rankType: Int
) : BizParams()
