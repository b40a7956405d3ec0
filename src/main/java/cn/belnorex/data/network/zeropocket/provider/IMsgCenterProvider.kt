/*
 * Declares the Retrofit endpoints of the message center: an unread flag, the general and system
 * unread lists, message groups and message detail. Every call is a suspend POST whose body is a
 * BaseRequest wrapping a typed params object. Each call returns its own response type instead of a
 * shared BaseResponse. The paths live in the companion object under the zero-platform service, not
 * the zero-biz-cms service used by the other providers.
 */
package cn.belnorex.data.network.zeropocket.provider

import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.msg.FetchCommonMsgParams
import cn.belnorex.data.network.zeropocket.request.msg.FetchMessageDetailParams
import cn.belnorex.data.network.zeropocket.request.msg.FetchMessageGroupParams
import cn.belnorex.data.network.zeropocket.request.msg.FetchSystemMsgParams
import cn.belnorex.data.network.zeropocket.request.msg.HasUnReadMsgParams
import cn.belnorex.data.network.zeropocket.response.msg.FetchCommonMsgResponse
import cn.belnorex.data.network.zeropocket.response.msg.FetchMessageDetailResponse
import cn.belnorex.data.network.zeropocket.response.msg.FetchMessageGroupResponse
import cn.belnorex.data.network.zeropocket.response.msg.FetchSystemMsgResponse
import cn.belnorex.data.network.zeropocket.response.msg.HasUnReadMsgResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 消息中心
 */
interface IMsgCenterProvider {

    /**
     * Only answers whether unread messages exist; fetchUnReadMessageList returns the messages
     * themselves.
     */
    @POST(API_HAS_UNREAD_MESSAGE)
    suspend fun hasUnReadMsg(@Body request: BaseRequest<HasUnReadMsgParams>): HasUnReadMsgResponse

    @POST(API_FETCH_UN_READ_MESSAGE_LIST)
    suspend fun fetchUnReadMessageList(@Body request: BaseRequest<FetchCommonMsgParams>): FetchCommonMsgResponse

    /**
     * System unread messages use their own params and response types, separate from the general
     * unread list above.
     */
    @POST(API_FETCH_SYSTEM_UN_READ_MESSAGE_LIST)
    suspend fun fetchUnReadSystemMessageList(@Body request: BaseRequest<FetchSystemMsgParams>): FetchSystemMsgResponse

    @POST(API_FETCH_MESSAGE_GROUP)
    suspend fun fetchMessageGroup(@Body request: BaseRequest<FetchMessageGroupParams>): FetchMessageGroupResponse

    @POST(API_FETCH_MESSAGE_DETAIL)
    suspend fun fetchMessageDetail(@Body request: BaseRequest<FetchMessageDetailParams>): FetchMessageDetailResponse

    /**
     * All paths start with a slash, so Retrofit keeps only the host of the base URL and drops any
     * path on it.
     */
    companion object {
        const val API_HAS_UNREAD_MESSAGE = "/api/zero-platform/open/get_is_message_unread"
        const val API_FETCH_UN_READ_MESSAGE_LIST = "/api/zero-platform/open/get_unread_message"
        const val API_FETCH_SYSTEM_UN_READ_MESSAGE_LIST =
            "/api/zero-platform/open/fetch_system_message"
        const val API_FETCH_MESSAGE_GROUP = "/api/zero-platform/open/get_message_group"
        const val API_FETCH_MESSAGE_DETAIL = "/api/zero-platform/open/get_message_detail"
    }
}
