/*
 * Response whose payload is a list of message center summary items.
 */
package cn.belnorex.data.network.entity.message

import cn.belnorex.data.network.component.BaseResponse

class MessageDetailListResponse : BaseResponse<List<MessageCenterResponse.MessageDetailItemResp>>()
