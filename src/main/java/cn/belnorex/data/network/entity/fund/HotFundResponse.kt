/*
 * Response whose Data has no fields, so only the BaseResponse envelope is kept.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

class HotFundResponse : BaseResponse<HotFundResponse.Data>() {
    class Data
}
