/*
 * Response whose payload holds one trade ID string, null when absent.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

class TradeIdResponse : BaseResponse<TradeIdResponse.Data>() {
    class Data(val id: String?)
}
