/*
 * Fetches message-center data from the message provider: the group summary, one page of a common
 * message group, and one page of system messages. Each call switches to the IO dispatcher, tags
 * its request with the device code from ZeroUtil, and logs the start, success or failure. Any
 * exception is rethrown through getOrThrow, so callers must handle it. The two list calls unwrap
 * the response with mapStrictSuccess and return only its data, while the group call returns the
 * raw response.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.ZeroUtil
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.msg.FetchCommonMsgParams
import cn.belnorex.data.network.zeropocket.request.msg.FetchMessageGroupParams
import cn.belnorex.data.network.zeropocket.request.msg.FetchSystemMsgParams
import cn.belnorex.data.network.zeropocket.response.msg.FetchCommonMsgResponse
import cn.belnorex.data.network.zeropocket.response.msg.FetchMessageGroupResponse
import cn.belnorex.data.network.zeropocket.response.msg.FetchSystemMsgResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MessageRepository {
    suspend fun getMessageCenterData(): FetchMessageGroupResponse = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            Logs.wtf("start to get message center data")
            val response = InterfaceProviderService.msgCenterProvider
                .fetchMessageGroup(
                    BaseRequest<FetchMessageGroupParams>().apply {
                        // Only the device code is sent, so the result depends on which device
                        // asks, not on any argument.
                        params = FetchMessageGroupParams(
                            deviceCode = ZeroUtil.getDeviceCode()
                        )
                    }
                )
            // return@runCatching hands the response out of the lambda as the Result value rather
            // than returning from getMessageCenterData.
            return@runCatching response
        }.onSuccess {
            Logs.wtf("check message center data success")
        }.onFailure {
            Logs.error("check message center data failed, error = $it")
        }.getOrThrow()
    }

    /**
     * locateVersion and page select which page of the given messageGroup to read. A null
     * locateVersion is sent as an empty string.
     */
    suspend fun getCommonMessageListData(messageGroup: Int, locateVersion: String?, page: Int): FetchCommonMsgResponse.Data =
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                Logs.wtf("start to get message list data")
                return@runCatching InterfaceProviderService.msgCenterProvider.fetchUnReadMessageList(
                    BaseRequest<FetchCommonMsgParams>().apply {
                        params = FetchCommonMsgParams(
                            messageGroup = messageGroup,
                            deviceCode = ZeroUtil.getDeviceCode(),
                            locateVersion = locateVersion ?: "",
                            page = page
                        )
                    }
                ).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("check message list data success")
            }.onFailure {
                Logs.error("check message list data failed, error = $it")
            }.getOrThrow()
        }

    /**
     * Follows the same flow as the common list but takes no group argument. The version is sent in
     * a field named version rather than locateVersion.
     */
    suspend fun getSystemMessageListData(locateVersion: String?, page: Int): FetchSystemMsgResponse.Data =
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                Logs.wtf("start to get message list data")
                return@runCatching InterfaceProviderService.msgCenterProvider.fetchUnReadSystemMessageList(
                    BaseRequest<FetchSystemMsgParams>().apply {
                        params = FetchSystemMsgParams(
                            deviceCode = ZeroUtil.getDeviceCode(),
                            version = locateVersion ?: "",
                            page = page
                        )
                    }
                ).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("check message list data success")
            }.onFailure {
                Logs.error("check message list data failed, error = $it")
            }.getOrThrow()
        }
}
