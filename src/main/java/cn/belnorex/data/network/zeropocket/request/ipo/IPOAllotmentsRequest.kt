/*
 * Binds BaseRequest to its own nested parameter type, which holds two nullable account strings.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.BizParams

class IPOAllotmentsRequest : BaseRequest<IPOAllotmentsRequest.IPOAllotmentsParams>() {

    /**
     * This is a plain class, so it has no generated equals or copy.
     */
    class IPOAllotmentsParams(
        val capitalAccount: String?,
        val tradeAccount: String?,
    ) : BizParams()
}
