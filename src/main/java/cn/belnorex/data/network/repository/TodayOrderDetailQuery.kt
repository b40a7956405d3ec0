/*
 * Fetches today's order details with the partly encrypted flow. The serialized request goes to
 * tradeProvider. A string data field is decrypted with the same serialization's key, while object
 * or array data with code "0" is refused unless the dev switch is enabled. The rebuilt envelope is
 * bound by Gson and passed to mapStrictSuccess. Any failure is logged and rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedResponse
import cn.belnorex.data.network.entity.trade.OrderDetailsReq
import cn.belnorex.data.network.entity.trade.OrderDetailsResp
import cn.belnorex.logger.Logs
import app.debugpanel.DevSwitchProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.GeneralSecurityException
import crypto.AesUtils
import crypto.Serialization

/**
 * 当日委托详情
 * @param req OrderDetailsReq
 */
suspend fun queryTodayOrderDetailCall(
    req: OrderDetailsReq,
): OrderDetailsResp.Data {
    // getOrThrow rethrows whatever the block threw, including cancellation, once onFailure has
    // logged it.
    return runCatching {
        Logs.wtf("start to query today order detail")
        val serialization = Serialization.getInstance()
        val resp: PartlyEncryptedResponse = NetProviderService.tradeProvider.queryTodayOrderDetail(
            serialization.serialize(req),
        )
        var element: JsonElement? = null
        val data = resp.data
        if (data != null && !data.isJsonNull) {
            // A primitive is taken as ciphertext, and an object or array as plaintext.
            element = if (!data.isJsonObject && !data.isJsonArray) {
                // 加密的 data 为字符串，解密后再解析
                JsonUtils.parse(AesUtils.decrypt(data.asString, serialization.key()))
            } else {
                // For example, code "0" with the switch off throws GeneralSecurityException, while
                // other codes, or an enabled switch, pass the plaintext through.
                if (resp.code == "0" && !DevSwitchProvider.isEnabled()) {
                    Logs.debug("PartlyEncryptedResponse data invalid: %s", data)
                    throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                }
                data
            }
        }
        // A null element becomes JsonNull under "data".
        val jsonObject = JsonObject()
        jsonObject.addProperty("code", resp.code)
        jsonObject.add("data", element)
        jsonObject.addProperty("msg", resp.msg)
        // The token keeps OrderDetailsResp.Data through erasure. A null result from fromJson fails
        // the !! check.
        val responseWrapper = JsonUtils.fromJson<BaseResponse<OrderDetailsResp.Data>>(
            jsonObject,
            TodayOrderDetailResponseType().type,
        )!!
        Logs.debug(
            "PartlyEncrypted response=%s",
            jsonObject,
        )
        // Becomes the function's return value on success.
        responseWrapper.mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("query today order detail success")
    }.onFailure {
        Logs.error("query today order detail failed, error = $it")
    }.getOrThrow()
}
