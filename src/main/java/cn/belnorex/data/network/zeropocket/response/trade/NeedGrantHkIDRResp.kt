/*
 * Response extending BaseResponse whose payload is Data, holding two nullable Boolean flags.
 */
package cn.belnorex.data.network.zeropocket.response.trade

import cn.belnorex.data.network.component.BaseResponse

class NeedGrantHkIDRResp:BaseResponse<NeedGrantHkIDRResp.Data>() {

    data class Data(
        val needGrantHkidr:Boolean?,
        val needFini:Boolean?,
    )

}
