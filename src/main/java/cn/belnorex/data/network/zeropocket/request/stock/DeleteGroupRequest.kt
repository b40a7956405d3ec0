/*
 * Binds BaseRequest to DeleteGroupParams, so this request carries a groupId and an isDelStock
 * flag.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class DeleteGroupRequest : BaseRequest<DeleteGroupParams>()
