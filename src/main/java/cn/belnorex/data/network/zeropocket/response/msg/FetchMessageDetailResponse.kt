package cn.belnorex.data.network.zeropocket.response.msg

import cn.belnorex.data.network.component.BaseResponse

/**
 * One message of a group, as its list item.
 */
class FetchMessageDetailResponse : BaseResponse<FetchCommonMsgResponse.CommonMsgItem>()
