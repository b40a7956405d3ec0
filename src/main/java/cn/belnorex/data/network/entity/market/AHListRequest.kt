/*
 * Request type binding BaseRequest to AHParams paging and sort parameters.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.zeropocket.request.BaseRequest

class AHListRequest : BaseRequest<AHParams>()
