/*
 * Fetches one history order's details from the trade provider on the IO dispatcher, using the same
 * decrypt-and-rebuild steps as the fare list query. The data field is decrypted with the request's
 * own key when it is a string, and plaintext object or array data is refused on code "0" unless
 * the dev switch is on. The rebuilt envelope is parsed with OrderDetailRespTypeToken and unwrapped
 * by mapStrictSuccess. Unlike the fare list query, failures are logged and then rethrown, so
 * callers must handle the exceptions.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.trade.OrderDetailsReq
import cn.belnorex.data.network.entity.trade.OrderDetailsResp
import cn.belnorex.logger.Logs
import com.google.gson.JsonObject
import crypto.AesUtils
import crypto.RequestSerialization
import app.debugpanel.DevSwitchProvider
import java.security.GeneralSecurityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queryHistoryOrderDetailCall(req: OrderDetailsReq): OrderDetailsResp.Data = withContext(Dispatchers.IO) {
    runCatching {
        Logs.wtf("start to query history order detail")
        val requestSerialization: RequestSerialization = RequestSerialization.create()
        val response = NetProviderService.tradeProvider
            .queryHistoryOrderDetail(requestSerialization.encrypt(req))
        // data 为加密字符串时解密；请求成功却返回明文对象/数组时，仅在开发开关打开时放行
        val data = response.data.let {
            if (it != null && !it.isJsonNull) {
                if (it.isJsonObject || it.isJsonArray) {
                    // A response with any other code and plaintext data skips this check and goes
                    // on to parsing unchanged.
                    if (response.code == "0" && !DevSwitchProvider.instance.isDevSwitchEnabled()) {
                        Logs.debug("PartlyEncryptedResponse data invalid: %s", it)
                        throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                    }
                    it
                } else {
                    JsonUtils.parseJson(
                        AesUtils.decrypt(
                            it.asString,
                            requestSerialization.key(),
                        )
                    )
                }
            } else {
                null
            }
        }
        val newResponse = JsonObject().apply {
            addProperty("code", response.code)
            add("data", data)
            addProperty("msg", response.msg)
        }
        val finalResponse: BaseResponse<OrderDetailsResp.Data> =
            JsonUtils.fromJsonElement(newResponse, OrderDetailRespTypeToken().type)!!
        Logs.debug("PartlyEncrypted response=%s", newResponse)
        finalResponse.mapStrictSuccess()
    }.let {
        it.onSuccess { queryHistoryOrderDetailData ->
            Logs.wtf("query history order detail success")
        }.onFailure { error ->
            Logs.error("query history order detail failed, error = $error")
        }.getOrThrow()
    }
}
