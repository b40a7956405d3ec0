package cn.belnorex.data.network.zeropocket.response.msg

import cn.belnorex.data.network.component.BaseResponse

/**
 * The message centre's groups, each with its newest message and unread count.
 */
class FetchMessageGroupResponse : BaseResponse<List<MessageGroupItem>>()
