/*
 * Binds BaseRequest to UpdateGroupParams as its parameter type, and is left open for subclassing.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class UpdateGroupRequest : BaseRequest<UpdateGroupParams>()
