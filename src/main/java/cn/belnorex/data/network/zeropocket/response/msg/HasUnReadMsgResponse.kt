package cn.belnorex.data.network.zeropocket.response.msg

import cn.belnorex.data.network.component.BaseResponse

/**
 * Whether the device has unread messages.
 */
class HasUnReadMsgResponse : BaseResponse<Boolean>()
