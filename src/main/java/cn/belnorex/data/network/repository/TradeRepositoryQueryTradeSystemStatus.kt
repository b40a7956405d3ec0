/*
 * Queries the trade system status and returns its Data, rethrowing any failure after logging it. A
 * serializer from Serialization.create() encrypts the request. The reply's data is decrypted when
 * it is a string. Plain JSON data is accepted only when the code is not "0" or the switch is on.
 * Code, data and msg are then rebuilt as JSON and decoded with TradeSystemStatusResponseType
 * before mapStrictSuccess.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.trade.TradeSystemStatusReq
import cn.belnorex.data.network.entity.trade.TradeSystemStatusResp
import cn.belnorex.logger.Logs
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.debugpanel.DevSwitchProvider
import crypto.AesUtils
import crypto.Serialization
import java.security.GeneralSecurityException

internal suspend fun queryTradeSystemStatusCall(
    req: TradeSystemStatusReq
): TradeSystemStatusResp.Data {
    return runCatching {
        Logs.wtf("start to query trade system status")
        val response = Serialization.create()
            .let { serializer ->
                val encrypted = NetProviderService.tradeProvider
                    .queryTradeSystemStatus(
                        json = serializer.encryptRequest(req)
                    )
                // Null or JSON-null data skips both branches, so the rebuilt response carries JSON
                // null for data.
                val data = encrypted.data as JsonElement?
                var element: JsonElement? = null
                if (data != null && !data.isJsonNull) {
                    if (!data.isJsonObject && !data.isJsonArray) {
                        // A plain string payload is the encrypted data
                        element = JsonUtils.parse(AesUtils.decrypt(data.asString, serializer.secretKey()))
                    } else {
                        // Unencrypted data on success is only accepted when the switch allows it
                        if (encrypted.code == "0" && !DevSwitchProvider.isEnabled()) {
                            // Example: code "0" with an object payload and the switch off lands
                            // here and fails the whole query.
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
                // Decoding the rebuilt object lets the encrypted and plain paths share one typed
                // result, and a null decode fails through !!.
                val decoded: BaseResponse<TradeSystemStatusResp.Data> =
                    JsonUtils.fromJson(json, TradeSystemStatusResponseType().type)!!
                Logs.debug("PartlyEncrypted response=%s", json)
                decoded
            }
            .mapStrictSuccess()
        response
    }.onSuccess {
        Logs.wtf("query trade system status success")
    }.onFailure {
        Logs.error("query trade system status failed, error = $it")
    }.getOrThrow()
}
