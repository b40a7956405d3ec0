/*
 * Fetches order history with the partly encrypted flow. The request is serialized, and a string
 * data field is decrypted with the serialization key. Plaintext object or array data is refused
 * when code is "0" unless the dev switch is on. Code, data and msg are then rebuilt for Gson.
 * Unlike the margin query, a failure is logged and then rethrown to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedResponse
import cn.belnorex.data.network.entity.trade.TradeOrderHistoryReq
import cn.belnorex.data.network.entity.trade.TradeOrderHistoryResp
import cn.belnorex.logger.Logs
import app.debugpanel.DevSwitchProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.GeneralSecurityException
import crypto.AesUtils
import crypto.Serialization

/**
 * 历史委托
 * @param req TradeOrderHistoryReq
 */
suspend fun queryOrderHistoryCall(
    req: TradeOrderHistoryReq,
): TradeOrderHistoryResp.Data {
    // runCatching also catches CancellationException, and getOrThrow rethrows it, like every other
    // failure, after onFailure logs it.
    return runCatching {
        Logs.wtf("start to query order history")
        val serialization = Serialization.getInstance()
        val resp: PartlyEncryptedResponse = NetProviderService.tradeProvider.queryOrderHistory(
            serialization.serialize(req),
        )
        var element: JsonElement? = null
        val data = resp.data
        if (data != null && !data.isJsonNull) {
            // A primitive is treated as ciphertext, and an object or array as plaintext.
            element = if (!data.isJsonObject && !data.isJsonArray) {
                // 加密的 data 为字符串，解密后再解析
                JsonUtils.parse(AesUtils.decrypt(data.asString, serialization.key()))
            } else {
                // For example, code "0" with the switch off throws, while any other code, or an
                // enabled switch, keeps the plaintext element.
                if (resp.code == "0" && !DevSwitchProvider.isEnabled()) {
                    Logs.debug("PartlyEncryptedResponse data invalid: %s", data)
                    throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                }
                data
            }
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("code", resp.code)
        jsonObject.add("data", element)
        jsonObject.addProperty("msg", resp.msg)
        // OrderHistoryResponseType keeps the generic type so Gson can bind data to
        // TradeOrderHistoryResp.Data. A null result fails the !! check.
        val responseWrapper = JsonUtils.fromJson<BaseResponse<TradeOrderHistoryResp.Data>>(
            jsonObject,
            OrderHistoryResponseType().type,
        )!!
        // Logged only after parsing succeeds.
        Logs.debug(
            "PartlyEncrypted response=%s",
            jsonObject,
        )
        // The block's value, and so the function's return, is what mapStrictSuccess yields from
        // the parsed response.
        responseWrapper.mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("query order history success")
    }.onFailure {
        Logs.error("query order history failed, error = $it")
    }.getOrThrow()
}
