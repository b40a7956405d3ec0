/*
 * Binds AdInfosParams to the generic BaseRequest envelope.
 */
package cn.belnorex.data.network.entity.om

import cn.belnorex.data.network.zeropocket.request.BaseRequest

class AdInfosRequest : BaseRequest<AdInfosParams>()
