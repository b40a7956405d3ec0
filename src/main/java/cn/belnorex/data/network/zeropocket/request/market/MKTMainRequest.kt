/*
 * Binds BaseRequest to MktMainParams, which fixes the parameter type this request carries.
 */
package cn.belnorex.data.network.zeropocket.request.market

import cn.belnorex.data.network.zeropocket.request.BaseRequest

class MKTMainRequest : BaseRequest<MktMainParams>()
