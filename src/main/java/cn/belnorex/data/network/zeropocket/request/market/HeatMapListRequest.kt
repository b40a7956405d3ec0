/*
 * Binds BaseRequest to HeatMapParams, so this request carries those parameters.
 */
package cn.belnorex.data.network.zeropocket.request.market

import cn.belnorex.data.network.zeropocket.request.BaseRequest

class HeatMapListRequest : BaseRequest<HeatMapParams>()
