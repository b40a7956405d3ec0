/*
 * Binds BaseRequest to AddGroupParams, so this request carries a group name.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class AddGroupRequest : BaseRequest<AddGroupParams>()
