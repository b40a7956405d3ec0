/*
 * Queries one page of trade orders and wraps the outcome in RequestWrapperData instead of
 * throwing. The request is encrypted. The reply's data is decrypted if it is a string, or checked
 * if it is plain JSON. Code, data and msg are then rebuilt and decoded through
 * TradeOrderPageResponseType before mapStrictSuccess. Success or failure is logged after the
 * wrapper is built.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.RequestWrapperData
import cn.belnorex.data.network.entity.trade.TradeOrderPageReq
import cn.belnorex.data.network.entity.trade.TradeOrderPageResp
import cn.belnorex.logger.Logs
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.debugpanel.DevSwitchProvider
import crypto.AesUtils
import crypto.Serialization
import java.security.GeneralSecurityException

/**
 * 订单列表查询
 */
internal suspend fun queryTradeOrderPageCall(
    req: TradeOrderPageReq
): RequestWrapperData<TradeOrderPageResp.Data> {
    // Catching Throwable means any error becomes a failure result rather than escaping, whether it
    // comes from the call, decryption, the security check, the !! or mapStrictSuccess.
    val result: RequestWrapperData<TradeOrderPageResp.Data> = try {
        Logs.wtf("start to query trade order page")
        val response = Serialization.create()
            .let { serializer ->
                val encrypted = NetProviderService.tradeProvider
                    .queryTradeOrderPage(
                        json = serializer.encryptRequest(req)
                    )
                val data = encrypted.data as JsonElement?
                var element: JsonElement? = null
                if (data != null && !data.isJsonNull) {
                    // String-like payloads are decrypted with this serializer's secret key and
                    // parsed to JSON.
                    if (!data.isJsonObject && !data.isJsonArray) {
                        // A plain string payload is the encrypted data
                        element = JsonUtils.parse(AesUtils.decrypt(data.asString, serializer.secretKey()))
                    } else {
                        // Unencrypted data on success is only accepted when the switch allows it
                        if (encrypted.code == "0" && !DevSwitchProvider.isEnabled()) {
                            // Reached only when code is "0", the payload is already an object or
                            // array, and the switch is off.
                            Logs.debug("PartlyEncryptedResponse data invalid: %s", data)
                            throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                        }
                        element = data
                    }
                }
                val json = JsonObject()
                json.addProperty("code", encrypted.code)
                json.add("data", element)
                json.addProperty("msg", encrypted.msg)
                val decoded: BaseResponse<TradeOrderPageResp.Data> =
                    JsonUtils.fromJson(json, TradeOrderPageResponseType().type)!!
                Logs.debug("PartlyEncrypted response=%s", json)
                decoded
            }
            .mapStrictSuccess()
        RequestWrapperData.success(response)
    } catch (e: Throwable) {
        RequestWrapperData.failure(e)
    }
    if (result.isSuccess) {
        Logs.wtf("query trade order page success")
    }
    // Runs independently of the success check, so a failure result is logged here and a success
    // one above.
    result.exceptionOrNull()?.let {
        Logs.error("query trade order page failed, error = $it")
    }
    return result
}
